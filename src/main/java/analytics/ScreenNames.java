package analytics;

/**
 * Class that defines default implementation of custom fields
 * used in analytics for screens.
 */
@SuppressWarnings("WeakerAccess")
public final class ScreenNames {

    public static boolean defaultShouldTrackScreen(AnalyticsHelper.ScreenSource source) {
        // default implementation is to track
        return true;
    }

    public static boolean defaultIsScreenNameFromExtras(AnalyticsHelper.ScreenSource source) {
        // default implementation is to use the screen name and class given by the ScreenSource
        return false;
    }

    /**
     * Calls source.getScreenName(), so a getScreenName implementation must not delegate back here,
     * or the two calls recurse without end.
     */
    public static String defaultScreenName(AnalyticsHelper.ScreenSource source) {
        // default implementation returns the source's screen name
        return source.getScreenName();
    }

    /**
     * Returns the implementing type's simple name, e.g. HomeFragment.
     */
    public static String defaultScreenClass(AnalyticsHelper.ScreenSource source) {
        // default implementation returns instance class name
        return source.getClass().getSimpleName();
    }
}
