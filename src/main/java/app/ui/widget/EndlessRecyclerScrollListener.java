package app.ui.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

@Deprecated
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private final int visibleThreshold; // The minimum amount of items to have below your current scroll position before loading more.
    /**
     * Page 1 is the data already shown, so the first onLoadMore call receives 2.
     */
    private int currentPage = 1;
    private int pageAtLastLoad;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;

    public EndlessRecyclerScrollListener(LinearLayoutManager linearLayoutManager, int visibleThreshold) {
        this.linearLayoutManager = linearLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public EndlessRecyclerScrollListener(StaggeredGridLayoutManager staggeredLayoutManager, int visibleThreshold) {
        this.staggeredLayoutManager = staggeredLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        int lastVisibleItemIndex;
        int totalItemCount;
        // This counts the attached child views and uses that as the number of visible items.
        int visibleItemCount = view.getChildCount();

        if (staggeredLayoutManager != null) {
            totalItemCount = staggeredLayoutManager.getItemCount();
            int[] lastVisibleItemIndexes = new int[staggeredLayoutManager.getSpanCount()];
            staggeredLayoutManager.findFirstVisibleItemPositions(lastVisibleItemIndexes);
            lastVisibleItemIndex = lastVisibleItemIndexes[0];
        } else {
            if (gridLayoutManager != null) {
                totalItemCount = gridLayoutManager.getItemCount();
                lastVisibleItemIndex = gridLayoutManager.findFirstVisibleItemPosition();
            } else {
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItemIndex = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }

        // We are currently in a "loading" state.
        if (loading) {
            // If the total item count is greater than before (previous page was loaded)
            // we want to toggle off the loading flag.
            if (totalItemCount > previousTotal) {
                // Because loading starts true and previousTotal starts at 0, the first scroll with
                // any items lands here. The initial items count as page 1 without triggering a
                // load. The flag stays set until the count exceeds the stored total, so a count
                // that drops keeps it set.
                loading = false;
                previousTotal = totalItemCount;
            }
        } else {
            // No further load when the last loaded page is the one before the current page, from page 2 on.
            if (pageAtLastLoad == currentPage - 1 && pageAtLastLoad >= 2) {
                // nothing to do
            }

            // If it isn't currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            else if ((totalItemCount - visibleItemCount) <= (lastVisibleItemIndex + visibleThreshold)) {
                // Example: with 20 items, 5 visible, last visible index 12 and threshold 3, the
                // check is 15 <= 15. The page advances to 2 and more items are requested.
                currentPage++;

                onLoadMore(currentPage);
                pageAtLastLoad = currentPage;

                // This is set after the callback. Items added even synchronously inside onLoadMore
                // clear the flag only on a later scroll, once the count exceeds previousTotal.
                loading = true;
            }
        }
    }

    public abstract void onLoadMore(int page);

}
