/*
 * Lists the kinds of profile tab; each page stores one as its mode, and the adapters look pages up
 * by it.
 */
package app.gyms.schedule;

public enum TabMode {
    MODE_MY_FEED,
    MODE_MY_FEED_GALLERY,
    MODE_FEED,
    MODE_GALLERY,
    MODE_SONGS,
    MODE_INFO_PRO,
    MODE_APPEARANCE,
    MODE_INFO_WORKOUT,
    MODE_INFO_NUTRITION,
    MODE_MAIN_INFO,
    MODE_EVENTS,
    MODE_NEWS,
    MODE_SERVICES,
    MODE_COURSES,
    MODE_RATINGS,
    MODE_BODYSCAN,
    MODE_BODYCHECK,
    MODE_NUTRITION,
    MODE_WORKOUT,
    MODE_SAVED,
    MODE_APPOINTMENTS,
    TYPE_WOYM;

    /**
     * Scans values() for the ordinal: 0 gives MODE_MY_FEED, 21 gives TYPE_WOYM, and -1 or 22
     * return null.
     */
    public static TabMode fromOrdinal(int position) {
        for (TabMode tm : TabMode.values()) {
            if (tm.ordinal() == position) {
                return tm;
            }
        }

        return null;
    }
}
