/*
 * Older helpers that set a controller's hasMore flag from the size of a result's list.
 */
package app.image;

import java.util.List;

import adapters2.RecyclerAdapterController;
import app.util.EmptyUtils;
import feedback.ResultHolder;

@Deprecated
public class ListSizes {

    public static void setHasMore(RecyclerAdapterController adapter, ResultHolder<? extends List> holder, int min) {
        adapter.hasMore = canLoadMore(holder, min);
    }

    public static boolean canLoadMore(ResultHolder<? extends List> holder, int min) {
        return hasMinItems(holder.value, min);
    }

    /**
     * True only when items is non-null and holds at least min entries. For example, 10 items with
     * min 10 gives true, and 9 gives false.
     */
    public static boolean hasMinItems(List items, int min) {
        return !EmptyUtils.isEmptyCollection(items) && items.size() >= min;
    }
}
