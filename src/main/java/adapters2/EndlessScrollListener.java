package adapters2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the list is scrolled to within the threshold of its last row. After
 * a request it waits until the list has grown before it asks again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int DEFAULT_THRESHOLD = 5;

    private RecyclerView.LayoutManager layoutManager;
    private final int visibleThreshold;
    private int page = 1;
    private int previousTotalItemCount;
    private boolean loading;
    private boolean loadMoreEnabled = true;
    private boolean ignoreScroll;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this(layoutManager, DEFAULT_THRESHOLD);
    }

    /**
     * @param pageNumber     the page to load, one after the last one loaded
     * @param totalItemCount the rows the list holds now
     */
    public abstract void onLoadMore(int pageNumber, int totalItemCount);

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * The page that the list shows last.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * While set, scrolling asks for no page.
     */
    public void setIgnoreScroll(boolean ignoreScroll) {
        this.ignoreScroll = ignoreScroll;
    }

    /**
     * Starts again from the first page with an empty list.
     */
    public void reset() {
        page = 1;
        previousTotalItemCount = 0;
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (ignoreScroll || !loadMoreEnabled || layoutManager == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisiblePosition() + visibleThreshold >= totalItemCount) {
            loading = true;
            previousTotalItemCount = totalItemCount;
            page++;
            onLoadMore(page, totalItemCount);
        }
    }

    private int lastVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return layoutManager.getChildCount() > 0
                ? layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1))
                : RecyclerView.NO_POSITION;
    }
}
