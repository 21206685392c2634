/*
 * Wraps a RecyclerView controller and feeds it pages of list results, either replacing the
 * adapter's items or appending to them. Every load path ends in applyData. It sets the paging flag
 * from the page size, then uses the result's status code to choose between replacing and
 * appending, and to show or hide an optional container view.
 */
package app.image;

import static app.util.EmptyUtils.isEmptyCollection;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters2.RecyclerAdapterController;
import feedback.ResultHolder;

public class DataListAdapter<T, VH extends RecyclerAdapterController.BaseViewHolder> extends RecyclerAdapterController<T, VH> {

    public DataListAdapter(RecyclerView recyclerView, RecyclerAdapterController.BaseListAdapter<T, VH> adapter) {
        super(recyclerView, adapter);
    }

    public DataListAdapter(RecyclerView recyclerView, RecyclerAdapterController.BaseListAdapter<T, VH> adapter, boolean hasFixedSize) {
        super(recyclerView, adapter, hasFixedSize);
    }

    public DataListAdapter(RecyclerView recyclerView, RecyclerAdapterController.BaseListAdapter<T, VH> adapter, boolean useDefaultLoadMore, boolean vibrateOnLoadMore) {
        super(recyclerView, adapter, useDefaultLoadMore, vibrateOnLoadMore);
    }

    public DataListAdapter(RecyclerView recyclerView, RecyclerAdapterController.BaseListAdapter<T, VH> adapter, boolean usesDefaultLoadMore, boolean vibrateOnLoadMore, RecyclerView.LayoutManager lm) {
        super(recyclerView, adapter, usesDefaultLoadMore, vibrateOnLoadMore, lm);
    }

    /*
     * Use this method for loading on RecyclerView.
     */
    public void loadData(ResultHolder<? extends List<T>> waiterResult, int firstPageSize) {
        loadDataIntoView(waiterResult, null, firstPageSize);
    }

    /*
     * Use this method for loading data into the controller (and adapter) and if there are no data, then it will hide the given view.
     */
    public void loadDataIntoView(ResultHolder<? extends List<T>> waiterResult, View view, int firstPageSize) {
        applyData(waiterResult.value, view, waiterResult.statusCode, firstPageSize);
    }

    /**
     * When showErrorIfMatchContext returns true for the RecyclerView's context and the filter,
     * nothing is loaded and the items and view stay as they were.
     */
    public void loadDataIfNeeded(ResultHolder<? extends List<T>> result, View view, String filter, int firstPageSize) {
        Context context = recyclerView.getContext();
        if (result.showErrorIfMatchContext(context, filter)) {
            return;
        }
        loadDataIntoView(result, view, firstPageSize);
    }

    /**
     * Passes data to replaceData together with the holder's status code. Paging and view
     * visibility are not changed on this path.
     */
    public void loadListData(List<T> data, ResultHolder waiterResult) {
        replaceData(data, waiterResult.statusCode);
    }

    public void applyData(List<T> data, View view, int statusCode, int firstPageSize) {
        // Load-more is switched off before the paging flag is recomputed.
        setLoadMoreEnabled(false);
        // A full page means more may follow. With firstPageSize 20, a 20-item page sets hasMore to
        // true, while a 19-item or empty page sets it to false.
        boolean hasMore = !isEmptyCollection(data) && data.size() >= firstPageSize;
        this.hasMore = hasMore;
        adapter.onPagingChanged(hasMore);

        // Status code 1 means the data replaces the current items; any other code appends them.
        boolean isReplacement = statusCode == 1;
        // An empty replacement hides the given view. Without a view, the empty data is still
        // passed to setData instead.
        if (isEmptyCollection(data) && isReplacement) {
            //hide the view completely
            if (view != null) {
                view.setVisibility(View.GONE);
            } else {
                setData(data);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            if (isReplacement) {
                setData(data);
            } else {
                appendItems(data);
            }
        }
    }
}
