/*
 * Stream row kinds with integer ids usable as RecyclerView view types, converted in both
 * directions by getId and fromId.
 */
package app.stream;

public enum StreamItemViewType {
    TYPE_ITEM_LIST, TYPE_ITEM_LIST_IMAGE, TYPE_ITEM_LIST_VIDEO, TYPE_ITEM_GRID,
    TYPE_ITEM_STAGED, TYPE_IMPORTED, TYPE_COMMENT, TYPE_COMMENT_SHOW_MORE,
    TYPE_PHOTOMISSION_IMAGE,
    TYPE_PHOTOMISSION_VIDEO,



    TYPE_DAILY, TYPE_DAILY_IMAGE, TYPE_DAILY_VIDEO,
    TYPE_SHARE_NEWS, TYPE_SHARE_BODYCHECK,
    TYPE_ROUTINE_IMAGE, TYPE_ROUTINE_VIDEO,
    TYPE_WORKOUT,
    TYPE_AD,
    TYPE_HEADER, TYPE_FOOTER;

    /**
     * Header and footer get fixed ids 1000 and 1001; every other type uses its ordinal, 0 to 18,
     * so the ids stay distinct.
     */
    public int getId() {
        if (TYPE_FOOTER == this) {
            return 1001;
        } else if (TYPE_HEADER == this) {
            return 1000;
        }
        return ordinal();
    }

    /**
     * Linear search over getId, e.g. 1000 gives TYPE_HEADER; 19, 20 or any unknown id falls back
     * to TYPE_ITEM_LIST.
     */
    public static StreamItemViewType fromId(int id) {
        for (StreamItemViewType tid: StreamItemViewType.values()) {
            if (tid.getId() == id) {
                return tid;
            }
        }
        return TYPE_ITEM_LIST;
    }
}
