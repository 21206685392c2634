/*
 * Wraps a RecyclerView with a layout manager, an adapter, an optional divider decoration and an
 * endless-scroll listener, and keeps page and hasMore state for paged loading. Every convenience
 * constructor funnels into init, which must run before most other methods because they dereference
 * recyclerView, adapter or layoutManager. Loaded batches reach the list through
 * replaceDataWithPage or replaceDataWithViews. These compute hasMore from the batch size, replace
 * the list on page 1 or append on later pages, and push the page number to the scroll listener.
 * The nested BaseListAdapter owns the item list, routes clicks and binding, and builds view
 * holders by reflection from its generic type arguments; the decoration, diff callback, holders
 * and scroller classes support it.
 */
package adapters2;

import de.lorletec.R;


import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * RecyclerView facade for list setup, pagination state, scrolling and snapping.
 */
public class RecyclerAdapterController<T, VH extends RecyclerAdapterController.BaseViewHolder> {

    /**
     * Set by init; every method that touches the view dereferences it, so a controller built with
     * the no-argument constructor needs init before anything else.
     */
    public RecyclerView recyclerView;
    /**
     * May hold null if init received a null adapter; init then skips attaching it, but the data
     * methods here still dereference it.
     */
    public BaseListAdapter<T, VH> adapter;
    /**
     * Null until initScrollListener, setEndlessScrollListener or setScrollListener creates one;
     * the page and load-more setters forward to it only when it exists.
     */
    public EndlessScrollListener scrollListener;

    /**
     * Mirrors the manager given to the view; the Linear-only helpers check for LinearLayoutManager
     * and do nothing with any other manager.
     */
    public RecyclerView.LayoutManager layoutManager;

    /** Set true to lock RecyclerView to fixed child dimensions and prefer NestedScrollingEnabled=false. */
    public boolean fixedSize;

    /** Last page accepted by the data loader. */
    public int page = 1;

    /** Whether callers still expect another paging request. */
    public boolean hasMore = true;

    /** Cached smooth scroller used by smoothScrollToPosition. */
    private RecyclerView.SmoothScroller smoothScroller;
    private ScrollTask scrollTask;

    /**
     * Leaves every view field null; call init with arguments before using methods that touch the
     * view, adapter or manager.
     */
    public RecyclerAdapterController() {}

    /** Updates whether the list may request another page based on the last fetched item count. */
    public void updateHasMore(List<?> data, int pageSize) {
            // A full batch means more may follow: with pageSize 20, a batch of 20 or more gives
            // true and 19 gives false. A batch that EmptyUtils treats as empty, or a pageSize of 0
            // or less, always gives false.
            hasMore = !EmptyUtils.isEmptyCollection(data) &&
                data.size() >= pageSize &&
                pageSize > 0;
    }

    /**
     * Jumps without animation and only for a LinearLayoutManager; unlike scrollToPositionSafely,
     * it leaves the scroll listener's ignore flag unchanged.
     */
    public void scrollToPosition(int position) {
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPosition(position);
        }
    }

    /** Keeps horizontal swipes inside the recycler instead of letting ViewPager steal them. */
    public void lockPagerOnHorizontalScroll() {
        // The listener only observes: onInterceptTouchEvent always returns false, so the recycler
        // still handles every event itself, and its only effect is the disallow-intercept requests
        // it sends upward.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Id of the tracked pointer, so moves are measured against the finger that last went
            // down; -1 until the first DOWN.
            private int pointerId = -1;
            // X of the tracked pointer at its down event; each move is measured from here, not
            // from the previous move.
            private float lastX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getActionMasked();
                int index = e.getActionIndex();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture always tracks the first pointer.
                        pointerId = e.getPointerId(0);
                        lastX = e.getX();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A further finger takes over tracking, read at its own index from
                        // getActionIndex.
                        pointerId = e.getPointerId(index);
                        lastX = e.getX(index);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // findPointerIndex gives a negative index when the tracked pointer is not
                        // in this event, so the move is skipped.
                        int moveIndex = e.findPointerIndex(pointerId);
                        if (moveIndex < 0) break;
                        float moveX = e.getX(moveIndex);
                        float dx = moveX - lastX;
                        // A finger moving right scrolls content toward the start, so the direction
                        // is the negated delta; e.g. lastX 300 and moveX 280 give dx -20 and
                        // direction 20, a check toward the end.
                        boolean scroll = canScrollHorizontal(rv, (int) -dx);

                        // While the recycler can still scroll that way the direct parent is told
                        // not to intercept; at an edge interception is allowed again, so the
                        // parent can take the drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(scroll);

                        // look for an enclosing ViewPager above the direct parent
                        ViewParent parent = rv.getParent();
                        // The search starts one level above the direct parent, already handled,
                        // and stops at the first ViewPager ancestor or when getParent returns null
                        // at the top.
                        while (parent != null) {
                            parent = parent.getParent();
                            if (parent instanceof ViewPager) {
                                parent.requestDisallowInterceptTouchEvent(scroll);
                                break;
                            }
                        }
                        break;
                }
                return false;
            }
            private boolean canScrollHorizontal(RecyclerView rv, int direction) {
                // Scrollable distance is range minus extent; e.g. range 1000 and extent 400 give
                // 600, so offset 0 can only scroll forward and offset 600 can only scroll back.
                int range = rv.computeHorizontalScrollRange();
                int extent = rv.computeHorizontalScrollExtent();
                int offset = rv.computeHorizontalScrollOffset();
                int scrollable = range - extent;
                // A list that fits entirely has nothing to scroll either way; a direction of 0
                // falls to the forward branch.
                if (scrollable == 0) return false;
                if (direction < 0) return offset > 0;
                else return offset < scrollable;
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}
        });
    }

    /** Swaps the layout manager and hands it to the scroll listener. */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        // Returns early when the same manager is passed again, so the view is not handed its
        // current manager a second time.
        if (layoutManager != null && layoutManager == manager) return;
        layoutManager = manager;
        recyclerView.setLayoutManager(manager);
        if (scrollListener != null) {
            // The scroll listener was built with the previous manager, so it is handed the new one
            // too.
            scrollListener.setLayoutManager(layoutManager);
        }
    }

    /** Replaces adapter-backed list contents while keeping pagination state untouched. */
    public void setData(List<T> items) {
        // Goes through setItems, which swaps the list reference and notifies a full data set
        // change; page and hasMore stay as they are.
        adapter.setItems(items);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // The local flag is written even when a listener exists, because isLoadMoreEnabled falls
        // back to it when there is none.
        loadMoreEnabled = enabled;
        if (scrollListener != null) {
            scrollListener.setLoadMoreEnabled(enabled);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // Writes the adapter field directly; same effect as the adapter's own
        // setOnItemClickListener.
        adapter.itemClickListener = listener;
    }

    public void initScrollListener(int threshold, OnIndexListener listener) {
        // Does nothing if any scroll listener already exists, so repeated calls do not stack
        // listeners on the view.
        if (scrollListener!=null) return;
        setEndlessScrollListener(threshold,listener);
    }

    /**
     * Keeps the controller's page and the scroll listener's page in step.
     */
    public void setPage(int page) {
        this.page = page;
        if (scrollListener != null) {
            scrollListener.setPage(page);
        }
    }

    public void enablePagerSnap() {
        setPagerSnap(true);
    }

    public void setPagerSnap(boolean enabled) {
        // Clearing the fling listener first detaches any installed snap helper;
        // attachToRecyclerView throws if another fling listener is still set.
        recyclerView.setOnFlingListener(null);
        (enabled ? new PagerSnapHelper() : new LinearSnapHelper()).attachToRecyclerView(recyclerView);
    }

    public void enableStackFromEnd() {
        // Only applies to LinearLayoutManager; other managers are left unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        }
    }

    /**
     * Builds a start-snapping scroller only when none is cached, and keeps any cached one, even a
     * bottom scroller, which is why smoothScrollToPosition clears the field before calling this.
     */
    public void initTopSmoothScroller() {
        if (smoothScroller == null) {
            smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
        }

    }

    /**
     * Always replaces the cached scroller, with no null check, so each bottom scroll gets a fresh
     * SNAP_TO_END instance.
     */
    public void initBottomSmoothScroller() {
        smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_END;
            }
        };
    }

    /**
     * Counts adapter rows: the item list size, or 0 while the list is null.
     */
    public int getItemCount2() {
        return adapter.size2();
    }

    /**
     * Both branches leave a fresh scroller in the field, so a target is never set on one from an
     * earlier run; e.g. toBottom false drops the cached scroller and builds a SNAP_TO_START one.
     * layoutManager must be non-null here, unlike in scrollWithScroller.
     */
    public void smoothScrollToPosition(int index, boolean toBottom) {
        if (toBottom) {
            initBottomSmoothScroller();
        } else {
            smoothScroller = null;
            initTopSmoothScroller();
        }
        smoothScroller.setTargetPosition(index);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /** Does nothing while the RecyclerView's layout is suppressed. */
    public void scrollWithScroller(int index, DefaultSmoothScroller scroller) {
        if (recyclerView.isLayoutSuppressed()) return;
        // A null manager also makes the call a no-op; the caller's scroller gets the new target
        // and is started as given.
        if (layoutManager != null) {
            scroller.setTargetPosition(index);
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /** Replaces a single adapter row by matching item equality. */
    public void replaceItem(T newItem) {
        // Matches with equals, so only the first equal row is replaced and an item with no equal
        // row is ignored.
        adapter.replaceItem(newItem);
    }

    public void addDefaultDecoration() {
        // Decorations stack, so each call adds another divider and another top offset per row.
        addItemDecoration(new DividerItemDecoration(recyclerView.getContext()));
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setEndlessScrollListener(int threshold, OnIndexListener onIndex) {
        // Built with the manager current at this call; setLayoutManager later hands it any new
        // manager.
        scrollListener = new EndlessScrollListener(layoutManager, threshold) {
            @Override
            public void onLoadMore(int pageNumber, int totalItemCount) {
                // Only the page number reaches onIndex; the total item count is dropped.
                onIndex.onIndex(pageNumber);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

    }

    public void setScrollListener(OnIndexListener onIndex) {
        // Same as setEndlessScrollListener but built without a threshold argument.
        scrollListener=new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageNumber, int totalItemCount) {
                onIndex.onIndex(pageNumber);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Uses the adapter's own layoutId, a default divider and a vertical LinearLayoutManager.
     */
    public RecyclerAdapterController(RecyclerView rv, BaseListAdapter<T ,VH> adapter) {
        this(rv,adapter.layoutId,adapter,true,true,null);
    }

    /**
     * hasDecor false makes init remove every decoration already on the view; isVertical false
     * builds a horizontal manager.
     */
    public RecyclerAdapterController(RecyclerView rv, BaseListAdapter<T ,VH> adapter, boolean hasDecor, boolean isVertical) {
        this(rv,adapter.layoutId,adapter,hasDecor,isVertical,null);
    }
    /**
     * A non-null lm takes precedence over isVertical.
     */
    public RecyclerAdapterController(RecyclerView rv, BaseListAdapter<T ,VH> adapter, boolean hasDecor, boolean isVertical, RecyclerView.LayoutManager lm) {
        this(rv,adapter.layoutId,adapter,hasDecor,isVertical,lm);
    }
    public RecyclerAdapterController(RecyclerView rv, BaseListAdapter<T ,VH> adapter, boolean hasDecor) {
        this(rv,adapter.layoutId,adapter,hasDecor,true,null);
    }
    /**
     * The given layoutId replaces the adapter's own in init.
     */
    public RecyclerAdapterController(RecyclerView rv, int layoutId, BaseListAdapter<T ,VH> adapter, boolean hasDecor) {
        this(rv,layoutId,adapter,hasDecor,true,null);
    }
    public RecyclerAdapterController(RecyclerView rv, int layoutId, BaseListAdapter<T ,VH> adapter, boolean hasDecor,
                                     boolean isVertical, RecyclerView.LayoutManager lm) {
        // Every convenience constructor ends here; fixedSize is still false at this point, so
        // init's fixed-size branch never runs from a constructor.
        init(rv,layoutId,adapter,hasDecor,isVertical, lm);
    }

    public void appendItem(T item) {
        // Appends at the end: the adapter's appendItem passes start false to addItem, which
        // notifies one inserted row.
        adapter.appendItem(item);
    }
    public void insertItem(T item, boolean notify) {
        // The second argument reaches addItem's start flag: true inserts at position 0, false
        // appends, and the adapter notifies in both cases.
        adapter.addItem(item,notify);
    }

    public void appendItems(List<T> dataList) {
        // The false is the toStart flag, so items go to the end with a range-insert notification;
        // a null list is ignored, and an adapter without a list adopts the given one.
        adapter.addItems(dataList,false);
    }
    public void clearItems() {
        // Notifies a removed range covering every old row; an empty or null list triggers nothing.
        adapter.clear2();
    }

    /** Creates a new scroll task and keeps a reference to it. */
    public ScrollTask newScrollTask() {
        // Set position on the returned task before running it; run smooth-scrolls to that position
        // with end snapping.
        return this.scrollTask = new ScrollTask();
    }
    public void removeItemAnimator() {
        recyclerView.setItemAnimator(null);
    }

    public void setFixedSizeMode(boolean touchSlop) {
        // Unlike the fixedSize field read in init, this applies the settings to the view at once.
        this.fixedSize = true;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Returning true on MOVE makes this listener the target of the rest of that gesture, and
        // its empty onTouchEvent does nothing with it, so drags neither scroll the list nor reach
        // the rows; gestures without a MOVE still reach them.
        if (touchSlop) {
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return e.getActionMasked() == MotionEvent.ACTION_MOVE;
                }
                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){}
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e){}
            });
        }
    }

    public List<T> getData() {
        // Returns the adapter's own list reference, or null when none was set; changing it
        // directly bypasses adapter notifications.
        return adapter.getItems2();
    }
    /**
     * Fallback load-more flag used when no scroll listener exists; starts true.
     */
    private boolean loadMoreEnabled = true;

    /**
     * Page 1 resets hasMore to true so a refresh can page again; for later pages hasMore keeps
     * what updateHasMore last computed. Either way load-more is set to hasMore and returned, e.g.
     * updatePage(3) after a short batch returns false and disables loading.
     */
    public boolean updatePage(int page) {
        this.page = page;
        if (this.page == 1) {
            hasMore = true;
            if (scrollListener != null) {
                scrollListener.setPage(1);
            }
        }
        this.loadMoreEnabled = hasMore;
        if (scrollListener != null) {
            scrollListener.setLoadMoreEnabled(hasMore);
        }
        return hasMore;
    }

    /** Central initialization path so all convenience overloads configure the same RecyclerView contract. */
    public void init (RecyclerView rv, int layoutId, BaseListAdapter<T ,VH> adapter, boolean hasDecor,
                      boolean isVertical, RecyclerView.LayoutManager lm) {
        // The view is stored first because addDefaultDecoration reads its context.
        this.recyclerView = rv;
        // Only true here when the field was set before a later init call.
        if (this.fixedSize) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }
        Context ctx = recyclerView.getContext();
        if (lm == null) {
            this.layoutManager = isVertical ? new LinearLayoutManager(ctx) : new LinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false);
        } else {
            this.layoutManager = lm;
        }
        // A caller-supplied LinearLayoutManager also gets reverse layout switched off.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setReverseLayout(false);
        }
        rv.setLayoutManager(layoutManager);
        if (hasDecor) {
            addDefaultDecoration();
        } else {
            // Without decoration, every existing decoration is removed from the last index down,
            // so removals do not shift the indexes still to remove.
            int count = rv.getItemDecorationCount();
            for (int i = count - 1; i >= 0; i--) {
                rv.removeItemDecorationAt(i);
            }
        }

        this.adapter = adapter;
        // A null adapter is stored but neither given a layout id nor attached.
        if (adapter!=null) {
            // The passed layoutId overrides the adapter's; the adapter-only constructors pass
            // adapter.layoutId, so for them the value stays the same.
            adapter.setLayoutId(layoutId);
            rv.setAdapter(this.adapter);
        }
    }

    /**
     * The form without arguments, for a controller that a constructor has already set up: it only
     * attaches the adapter again when the view no longer holds it.
     */
    public void init() {
        if (recyclerView != null && adapter != null && recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    public boolean isEmpty() {
        // True when the adapter's list is null or empty.
        return adapter.isEmpty2();
    }
    public boolean isLoadMoreEnabled() {
        // The listener's state wins when one exists; the local flag answers only without a
        // listener.
        if (scrollListener!=null) return scrollListener.isLoadMoreEnabled();
        return loadMoreEnabled;
    }

    /** Uses a page size of 20. */
    public void replaceData(List<T> list, Integer pageNumber) {
        replaceDataWithPage(list, pageNumber, 20);
    }

    /**
     * Replace the current list with the specified one.
     * If page is 1, new items will replace all items;
     * otherwise new items will be appended to the existing ones.
     */
    public void replaceDataWithPage(List<T> list, Integer pageNumber,int pageSize) {
        // Load-more is turned off first, and nothing in this method turns it back on; updatePage
        // is the call that sets it from hasMore.
        setLoadMoreEnabled(false);
        // hasMore comes from this batch alone: with pageSize 20, a 20-item page 2 sets true and a
        // 7-item page 3 sets false.
        updateHasMore(list, pageSize);
        // A null page counts as page 1, so the list is replaced rather than appended.
        if (pageNumber==null || pageNumber==1) {
            setData(list);
        } else {
            appendItems(list);
        }
        // Stores 1 when null was given, so page and the listener's page stay numeric.
        setPage(pageNumber != null ? pageNumber : 1);

        if (!hasMore) {
            // On the last page a trailing loading row is removed or rebound, but only for adapters
            // with paging or a loading footer enabled.
            if (adapter.pagingEnabled || adapter.loadingFooterEnabled) {
                adapter.removeLoadingItem();
            }
        }

    }
    /**
     * Same flow as replaceDataWithPage with nextSize as the page size, plus the given views shown
     * when there is data or a later page and hidden on an empty first page.
     */
    public void replaceDataWithViews(List<T> list, Integer pageNumber, int nextSize, View... views) {
        setLoadMoreEnabled(false);
        updateHasMore(list, nextSize);
        if (views!=null) {
            // A later page counts as content even when its batch is empty; e.g. page 1 with no
            // items hides the views, page 2 with no items shows them.
            if (!EmptyUtils.isEmptyCollection(list) || (pageNumber != null && pageNumber != 1)) {
                for (View v : views) v.setVisibility(View.VISIBLE);
            } else {
                for (View v : views) v.setVisibility(View.GONE);
            }
        }
        if (pageNumber==null || pageNumber==1) {
            setData(list);
        } else {
            appendItems(list);
        }
        setPage(pageNumber != null ? pageNumber : 1);

        if (!hasMore) {
            if (adapter.pagingEnabled || adapter.loadingFooterEnabled) {
                // Unlike replaceDataWithPage, the adapter is told paging ended before the loading
                // row is handled.
                adapter.onPagingChanged(false);
                adapter.removeLoadingItem();
            }
        }

    }

    public void resetLoadMore() {
        if (scrollListener != null) {
            scrollListener.reset();
        }
        // layoutManager must be non-null; the list jumps to the top whether or not a listener
        // exists.
        layoutManager.scrollToPosition(0);
    }

    public void removeAllDecorations() {
        // Removes from the last index down so removals do not shift the indexes still to remove.
        for (int i=recyclerView.getItemDecorationCount()-1;i>=0;i--) {
            recyclerView.removeItemDecorationAt(i);
        }
    }
    public void removeScrollListener() {
        // The field keeps its listener afterwards, so initScrollListener still sees one and will
        // not create another.
        if (scrollListener!=null) recyclerView.removeOnScrollListener(scrollListener);
    }

    /** Prevents nested parents from stealing horizontal drags from child carousels. */
    public void interceptParentTouch() {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float lastX;
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A detached recycler has no parent to ask, so events pass through untouched.
                if (rv.getParent() == null) return false;
                int action = e.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        // Every gesture starts by forbidding parent interception, so the parent
                        // cannot take the drag before its direction is known.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float dx = e.getX() - lastX;
                        // dx is measured from the DOWN position, and only horizontal travel over 2
                        // pixels keeps the block; e.g. down at x 100, a move to 101 lets the
                        // parent intercept again while a move to 105 blocks it.
                        rv.getParent().requestDisallowInterceptTouchEvent(Math.abs(dx) > 2);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Up or cancel always releases the block, so the next gesture starts
                        // clean.
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false leaves event handling to the recycler; the listener only adjusts
                // the parent.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
    }

    /**
     * Scrolls to a position while the scroll listener ignores scrolling,
     * until the next posted frame.
     */
    public void scrollToPositionSafely(int position) {
        if (scrollListener != null) {
            scrollListener.setIgnoreScroll(true);
        }
        recyclerView.scrollToPosition(position);
        if (scrollListener != null) {
            // The reset is posted only when a listener existed at this call, so the ignore flag
            // clears on a later message after the scroll was requested; pauseScrollListener checks
            // the field again since it may change before then.
            recyclerView.post(this::pauseScrollListener);
        }
    }

    private void pauseScrollListener() {
        // Clears the listener's ignore flag so it reacts to scrolling again.
        if (scrollListener != null) scrollListener.setIgnoreScroll(false);
    }

    /**
     * Base click reference.
     */
    public interface OnItemClickListener<T> {
        /**
         * position is the holder's binding-adapter position read at click time.
         */
        void onItemClick(T item, int position, View view, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnIndexListener {
         /**
          * Receives the page number the scroll listener asks to load.
          */
         void onIndex(int pageNumber);
    }

    /**
     * Inner class, so each task scrolls this controller's list.
     */
    public class ScrollTask implements Runnable {
       public int position;
       @Override
       public void run() {
             // Always scrolls with end snapping; layoutManager must be set when it runs.
             smoothScrollToPosition(position, true);
       }
    }

    /** Default divider drawn above each row after the first. */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Null when the drawable resource cannot be loaded; getItemOffsets then reserves no space.
         */
        private Drawable divider;
        /**
         * Stays 0, so the first row never gets a divider and rows from position 1 on do.
         */
        private int firstItem;
        /**
         * Always true here, so the last row gets a divider like the others.
         */
        private boolean showLast;
        /**
         * Intrinsic height of the drawable, used both as the reserved top offset and the drawn
         * height; 0 when the drawable is null.
         */
        private int dividerHeight;

        public DividerItemDecoration(Context context) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.divider);
            if (divider != null) {
                dividerHeight = divider.getIntrinsicHeight();
            }
            this.showLast = true;
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = 0;
            int right = 0;
            int height = 0;
            // Only attached children are visited, so dividers are drawn for visible rows only.
            int childCount = parent.getChildCount();
            boolean lastTest = false;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
               // A child with no adapter position gives NO_POSITION, -1, which fails position >
               // firstItem, so it gets no divider.
               if (position > firstItem && (showLast || position != state.getItemCount()-1)) {
                   // Bounds shared by every divider are computed once per draw, on the first row
                   // that needs one; left and right follow the parent's padding.
                   if (!lastTest) {
                       height=dividerHeight;
                       left = parent.getPaddingLeft();
                       right = parent.getWidth() - parent.getPaddingRight();
                       lastTest = true;
                   }
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The divider fills the gap getItemOffsets reserved above the child's top
                    // margin; e.g. child top 120, margin 0 and height 2 give bounds from 118 to
                    // 120.
                    int bottom = child.getTop() - params.topMargin;
                    int top = bottom - height;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (divider == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            // skip non-item view
           if (position != RecyclerView.NO_POSITION && position > firstItem &&
                    (showLast || position != state.getItemCount() - 1)) {
                outRect.top = dividerHeight;
            }
        }
    }

    /**
     * RecyclerView.Adapter Facade
     */
    public static abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

        public boolean emptyViewEnabled;
        /**
         * Read by the controller's replace methods to decide whether to handle a trailing loading
         * row.
         */
        public boolean pagingEnabled;
        /**
         * When true, removeLoadingItem rebinds the loading row instead of removing it.
         */
        public boolean loadingFooterEnabled;
        protected boolean autoNotify = true;
        /**
         * Null until first set, and every accessor treats null as empty; the add methods create an
         * ArrayList on first use, while setItems stores the caller's list itself.
         */
        protected List<T> items;
        /**
         * Layout inflated for every view type unless getLayoutId is overridden.
         */
        public int layoutId;

        /**
         * Which holder constructor was found: 1 takes (adapter, View), 2 takes View, 3 takes
         * (adapter, ViewBinding); 0 until resolved.
         */
        private int viewHolderType;
        protected OnItemClickListener<T> itemClickListener;

        public BaseListAdapter() {}

        public BaseListAdapter(int layoutId) {
            this.layoutId = layoutId;
        }
        /**
         * onCreateViewHolder passes the view type here; the default returns the single layoutId
         * for every type.
         */
        protected int getLayoutId(int position) {
            return layoutId;
        }
        /** Centralized item-click routing so subclasses do not need to wire every row manually. */
        protected void attachClickListener(@NonNull BaseViewHolder holder) {
            // The listener is bound to the holder, not a position, so each click reads the
            // holder's position when it happens.
            holder.itemView.setOnClickListener(createClickListener(holder));
        }
        protected View.OnClickListener createClickListener(RecyclerView.ViewHolder holder) {
            return v -> onItemClick(holder, v);
        }
        public T getItem(RecyclerView.ViewHolder holder) {
            // Uses the binding-adapter position, so inside a concatenated adapter the position is
            // relative to the adapter that bound the holder.
            return resolveItem(holder, holder.getBindingAdapterPosition());
        }
        /**
         * getItem(holder) under the name that the holders' click handlers call.
         */
        public T getItem2(RecyclerView.ViewHolder holder) {
            return getItem(holder);
        }
        /**
         * Hook for rebinding the loading row from removeLoadingItem; does nothing by default.
         */
        protected void bindLoadingItem(T item) {}
        /**
         * Clicks are dropped when no listener is set or the holder's position no longer maps to an
         * item, e.g. a row being removed reports -1.
         */
        private void onItemClick(RecyclerView.ViewHolder holder, View view) {
            if (itemClickListener != null) {
                int position = holder.getBindingAdapterPosition();
                final T item = resolveItem(holder,position);
                if (item == null) return;

                itemClickListener.onItemClick(item, position, view, holder);
            }
        }
        /** Shared string binder that hides blank fields instead of forcing each adapter to repeat emptiness checks. */
        protected void bindText(TextView tv, String text) {
            // Blank text sets GONE, so the view also gives up its space.
            if (EmptyUtils.isEmptyString(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
        }
        public void setOnItemClickListener(OnItemClickListener<T> mListener) {
            this.itemClickListener = mListener;
        }
        public int size2() {
            return getItemCount();
        }
        public void addItemAt(T item, int indexToStart) {
            // Notifying form of insertItem.
            insertItem(item,indexToStart,true);
        }
        /**
         * An index past the end appends instead of failing; e.g. index 9 on a 5-item list adds at
         * position 5.
         */
        public void insertItem(T item, int indexToStart, boolean notification) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                // For the first item the whole set is refreshed rather than one insert.
                if (notification) notifyDataSetChanged();
            } else {
                if (indexToStart > items.size()) {
                    items.add(item);
                    if (notification) notifyItemInserted(items.size() - 1);
                }
                else {
                    items.add(indexToStart, item);
                    if (notification) notifyItemInserted(indexToStart);
                }
            }
        }
        public boolean isEmpty2() {
            return items == null || items.isEmpty();
        }
        public void replaceItem(T item) {
            if (items == null) return;
            // Stored items must be non-null, since equals is called on them, and the element type
            // decides what counts as the same item.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(item)) {
                    items.set(i, item);
                    // Only notify adapter.
                    notifyItemChanged(i);
                    return;
                }
            }
        }
        public void replaceItemAt(T newItem, int index) {
            if (items == null) return;
            // An equal newItem leaves the old one in place with no notification, and a null stored
            // item is never replaced.
            T oldItem = items.get(index);
            if (oldItem == null || oldItem.equals(newItem)) {
                return;
            }
            items.set(index, newItem);
            notifyItemChanged(index);
        }

        public void updateItems(List<T> items) {
            // When objectsEqual reports the lists equal, neither the reference nor the view
            // changes.
            if (EqualityUtils.objectsEqual(this.items,items)) return;
            this.items = items;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            // Rows come only from the item list, so a loading row must itself be an item in it.
            return items == null ? 0 : items.size();
        }
        public void appendItem(T item) {
            // The false selects appending in addItem, which still notifies the insert.
            addItem(item,false);
        }
        public void insertItemAt(T item, int pos) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                notifyDataSetChanged();
            }
            else {
                // A negative pos appends at the end instead of inserting.
                if (pos >= 0) {
                    items.add(pos, item);
                    notifyItemInserted(pos);
                }
                else {
                    int size = items.size();
                    items.add(item);
                    notifyItemInserted(size);
                }
            }
        }
        public void addItem(T item, boolean start) {
            // Always notifies.
            addItemInternal(item,start,true);
        }
        /**
         * The first item replaces a null list with a new ArrayList and refreshes everything; later
         * items notify only the inserted row.
         */
        public void addItemInternal(T item, boolean toStart, boolean notification) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                if (notification) notifyDataSetChanged();
            } else {
                if (toStart) {
                    items.add(0,item);
                    if (notification) notifyItemInserted(0 );
                }
                else {
                    items.add(item);
                    if (notification) notifyItemInserted(items.size()-1);
                }
            }
        }
        public void appendItems(List<T> newItems) {
            addItems(newItems,false);
        }

        public void addItems(List<T> newItems, boolean toStart) {
            addItemsInternal(newItems,toStart,true);
        }
        public void addItemsInternal(List<T> newItems, boolean toStart, boolean notification) {
            // A null batch is ignored.
            if (newItems==null) return;
            // With no list yet the given list itself is adopted and a full change notified,
            // regardless of toStart or notification.
            if (items == null) {
                // initial setting
                setItems(newItems);
            } else {
                if (toStart) {
                    items.addAll(0,newItems);
                    if (notification) notifyItemRangeInserted(0,newItems.size());
                } else {
                    // The old size is the first new position; e.g. 10 items plus 5 new ones notify
                    // range (10, 5).
                    int i = items.size();
                    items.addAll(newItems);
                    if (notification) notifyItemRangeInserted(i, newItems.size());
                }
            }
        }

        /**
         * append list and return new items position
         */
        public int appendItemsReturnStart(List<T> newItems) {
            // Returns -1 for an empty batch.
            if (EmptyUtils.isEmptyCollection(newItems)) return -1;
            if (items==null) {
               // Adopts the list without notifying, and neither branch notifies, so the caller
               // must notify starting from the returned position.
               setItemsNotify(newItems, false);
                return 0;
            } else {
                int start = items.size();
                items.addAll(newItems);
                return start;
            }
        }
        public void clear2() {
            clearItems(true);
        }
        public void clearItems(boolean notification) {
            if (!EmptyUtils.isEmptyCollection(items)) {
                if (notification) {
                    // The count is read before clearing, since the removed range must describe the
                    // old rows.
                    int count = items.size();
                    items.clear();
                    notifyItemRangeRemoved(0,count);
                } else items.clear();
            }
        }

        @Deprecated
        public T getItemAt(int position) {
            // Negative or out-of-range positions and a null list give null instead of throwing.
            return (items != null && position >= 0 && position <= items.size() - 1) ? items.get(position) : null;
        }
        /**
         * Reads from whichever BaseListAdapter bound the holder, which may differ from this one
         * inside a concatenated adapter; a holder bound by any other adapter type, or a negative
         * position, gives null.
         */
        public T resolveItem(RecyclerView.ViewHolder holder, int position) {
            if (position < 0) return null;
            RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = holder.getBindingAdapter();
            if (adapter instanceof BaseListAdapter<?, ?>) {
                List<?> items2 = ((BaseListAdapter<?, ?>) adapter).getItems2();
                if (EmptyUtils.isEmptyCollection(items2)) return null;
                if (position> items2.size()-1) return null;
                //noinspection unchecked
                return (T) items2.get(position);
            }
            return null;
        }
        public void setItems(List<T> items) {
            setItemsNotify(items,true);
        }
        /**
         * The caller's list is kept by reference, not copied.
         */
        public void setItemsNotify(List<T> items, boolean notification) {
            this.items = items;
            if (notification) notifyDataSetChanged();
        }

        /**
         * Triggers a full rebind whatever the value.
         */
        public void setAutoNotify(boolean autoNotify) {
            this.autoNotify = autoNotify;
            notifyDataSetChanged();
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }
        public void onPagingChanged(boolean hasMore) {
        }

        /** Drops or rebinds the trailing loading row (view type 1001). */
        public void removeLoadingItem() {
            // Relies on getItemViewType returning 1001 for the loading row; the default view type
            // is 0, so an adapter that does not override it never matches.
            if (EmptyUtils.isEmptyCollection(items)) return;
            int last = items.size() - 1;
            if (getItemViewType(last) == 1001) {
                if (!loadingFooterEnabled) {
                    items.remove(last);
                    notifyItemRemoved(last);
                } else {
                    bindLoadingItem(items.get(last));
                    // The Boolean.TRUE payload is passed through to the payload form of
                    // onBindViewHolder.
                    notifyItemChanged(last, Boolean.TRUE);
                }
            }
        }


        /**
         * Compares getItemId at each position; the default id is RecyclerView.NO_ID, -1, so real
         * ids must come from an override, and the int argument widens to long for the comparison.
         */
        public int getPositionById(int adapterId) {
            if (items==null) return -1;
            for (int i=0;i<items.size();i++){
                if (getItemId(i)==adapterId) return i;
            }
            return -1;
        }

        public int removeById(int adapterId) {
            return removeByIdNotify(adapterId,true);
        }
        /**
         * Removes only the first match and returns its former position, or -1 when none matches.
         */
        public int removeByIdNotify(int adapterId, boolean notification) {
            if (EmptyUtils.isEmptyCollection(items)) return -1;
            for (int i=0;i<items.size();i++){
                if (getItemId(i)==adapterId){
                    items.remove(i);
                    if (notification) notifyItemRemoved(i);
                    return i;
                }
            }
            return -1;
        }
        public void removeAt(int pos) {
            removeAtNotify(pos,true);
        }
        public void removeAtNotify(int pos, boolean notification) {
            // Out-of-range positions and a null list are ignored.
            if (items!=null && pos >=0 && pos<=items.size()-1) {
                items.remove(pos);
                if (notification) notifyItemRemoved(pos);
            }
        }

        public int getPositionByKey(String keyId) {
            // The base form finds no key and returns -1.
            return -1;
        }
        /**
         * The list as Kotlin subclasses name it ({@code mItems}).
         */
        public List<T> getMItems() {
            return items;
        }

        /**
         * Replaces the list without notifying the adapter.
         */
        public void setMItems(List<T> items) {
            this.items = items;
        }

        public List<T> getItems2() {
            return items;
        }
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // The item is read through the holder's binding adapter, and a null result skips
            // binding.
            final T item = resolveItem(holder,position);
            if (item==null) return;
            // Holders that bind themselves receive the item here; only other holders reach
            // bindItem.
            if (holder instanceof BindableViewHolder<?>) {
                ((BindableViewHolder<T>) holder).bindData(item, position);
                return;
            }
            if (holder instanceof BaseBindingAdapter.BindingViewHolder<?, ?>) {
                //noinspection unchecked
                ((BaseBindingAdapter.BindingViewHolder<?, T>) holder).bindData(item, position);
                return;
            }
            bindItem(holder, position, item);
        }
        /**
         * Called for holders that do not bind themselves; does nothing unless overridden.
         */
        public void bindItem(@NonNull VH holder, int position, T item) {}

        /**
         * Resolved once per adapter and reused along with viewHolderType.
         */
        private Constructor<VH> viewHolderConstructor;
        /**
         * Static inflate method of the binding class, found together with a type-3 constructor.
         */
        private Method inflateMethod;

        public VH createViewHolderByConstructor(View view, int viewType) {
            try {
                if (viewHolderConstructor == null) {
                    ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
                    if (superClass == null) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    Type[] types = superClass.getActualTypeArguments();
                    if (types.length < 2) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    // The holder class is read from the last type argument of the direct generic
                    // superclass, so the concrete adapter must extend this class directly with
                    // concrete type arguments. Any other shape ends in an exception from the catch below.
                    Class<VH> holderClass = (Class<VH>) types[types.length - 1];
                    // find constructor
                    Constructor<?>[] cons = holderClass.getConstructors();
                    if (cons.length == 0) {
                        throw new IllegalStateException("ViewHolder has no constructor");
                    }
                    // Constructors are tried in the order getConstructors returns, taking the
                    // first that fits either shape; the two-argument form must name this exact
                    // adapter class, not a superclass.
                    for (Constructor<?> con : cons) {
                        Class<?>[] params = con.getParameterTypes();
                        if (params.length == 2 && params[0].equals(getClass()) && params[1].equals(View.class)) {
                                 viewHolderConstructor = (Constructor<VH>) con;
                                 viewHolderType = 1;
                                 break;
                        } else  if (params.length == 1 && params[0].equals(View.class)) {
                            viewHolderConstructor = (Constructor<VH>) con;
                            viewHolderType = 2;
                            break;
                        }
                    }
                }
                // viewType is not used, so every view type gets the same holder class.
                if (viewHolderType==1) return viewHolderConstructor.newInstance(BaseListAdapter.this,view);
                else if (viewHolderType==2) return viewHolderConstructor.newInstance(view);
                else throw new IllegalStateException( this.getClass().getName() + " ViewHolder has no acceptable constructor");

            } catch (Throwable e) {
                // Every failure, including the IllegalStateExceptions thrown above, is rethrown
                // here with its cause.
                throw new IllegalStateException(getClass().getName() + " ViewHolder could not be created", e);
            }
        }
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Binding adapters skip getLayoutId; their layout comes from the binding's inflate
            // method.
            if (this instanceof BaseBindingAdapter) {
                return createBindingViewHolder(inflater, viewType,parent);
            }
            else {
                // attachToRoot false lets the RecyclerView add the view itself while parent still
                // supplies layout params.
                View view = inflater.inflate(getLayoutId(viewType), parent, false);
                return createViewHolderByConstructor(view,viewType);
            }

        }
        public  VH createBindingViewHolder(LayoutInflater inflater, int viewType,ViewGroup parent) {
            try {
                if (viewHolderConstructor == null) {
                    ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
                    if (superClass == null) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    Type[] types = superClass.getActualTypeArguments();
                    if (types.length < 2) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    Class<VH> holderClass = (Class<VH>) types[types.length - 1];
                    // find constructor
                    Constructor<?>[] cons = holderClass.getConstructors();
                    if (cons.length == 0) {
                        throw new IllegalStateException("ViewHolder has no constructor");
                    }
                    for (Constructor<?> con : cons) {
                        Class<?>[] params = con.getParameterTypes();
                        // Only two-argument constructors whose first parameter is this exact
                        // adapter class and whose second is not View are considered; the second
                        // must list ViewBinding as its first generic interface.
                        if (params.length == 2 && params[0].equals(getClass()) && !params[1].equals(View.class)) {
                            Class<?> paramClass = params[1];
                            Type[] supers = paramClass.getGenericInterfaces();
                            if (supers.length <=0 || !supers[0].equals(ViewBinding.class)) continue;
                            // getDeclaredMethod looks for the static inflate(LayoutInflater,
                            // ViewGroup, boolean) that generated binding classes have; if it is
                            // absent the call throws and the catch wraps it.
                            inflateMethod = paramClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                            viewHolderConstructor = (Constructor<VH>) con;
                            viewHolderType = 3;
                            break;
                        }
                    }
                }
                if (viewHolderType==3)  {
                    // The receiver is null because inflate is static; attachToParent is false as
                    // in the plain path.
                    Object holderBinding = inflateMethod.invoke(null,inflater,parent,false);
                    return viewHolderConstructor.newInstance(BaseListAdapter.this,holderBinding);
                } else  throw new IllegalStateException( this.getClass().getName() + " ViewHolder has no acceptable constructor");

            } catch (Throwable e) {
                // Prints the stack trace before rethrowing it wrapped, unlike
                // createViewHolderByConstructor.
                e.printStackTrace();
                throw new IllegalStateException(getClass().getName() + " ViewHolder could not be created", e);
            }
        }

    }

    /** Adapter whose view holders are built from a ViewBinding's static inflate method. */
    public abstract static class BaseBindingAdapter<T,VH extends BaseViewHolder> extends BaseListAdapter<T,VH>{

        /**
         * Keeps the binding and hands its root to the base holder as itemView.
         */
        public static class BindingViewHolder<B extends ViewBinding,T> extends BindableViewHolder<T> {
           public B binding;
            public BindingViewHolder(@NonNull B binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

    }

    /**
     * Diff callback comparing items and their string keys.
     */
    public  static abstract class ItemDiffCallback<T> extends DiffUtil.Callback {
        /**
         * Kept by reference; DiffUtil's positions index these lists.
         */
        protected final List<T> oldList;
        protected final List<T> newList;
        public ItemDiffCallback(List<T> oldList, List<T> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }
        protected abstract String getOldKey(int oldItemPosition);
        protected abstract String getNewKey(int newItemPosition);
        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Called by DiffUtil only after areItemsTheSame has matched the keys, to decide
            // whether the row needs a rebind.
            return isSameItem(oldList.get(oldItemPosition),newList.get(newItemPosition));
        }
        public abstract boolean isSameItem(T old,T nu);
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // The old key must be non-null since equals is called on it; equal keys mark the same
            // item, possibly at different positions.
            return getOldKey(oldItemPosition).equals(getNewKey(newItemPosition));
        }


    }

    /**
     * Common base for every holder used by BaseListAdapter, through its VH bound.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public BaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
            // Inflates without attaching, using the parent only for layout params.
            this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        }
        /**
         * Both helpers accept null views and then do nothing.
         */
        protected void hideView(View v) {
            if (v!=null) v.setVisibility(View.GONE);
        }
        protected void showView(View v) {
            if (v!=null) v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View holder that binds a single item.
     */
    public static class BindableViewHolder<T> extends BaseViewHolder {

        public BindableViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public BindableViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
        }
        /**
         * The default ignores the position and forwards to bindValue, which does nothing until
         * overridden.
         */
        public void bindData(T item, int pos) {
            bindValue(item);
        }
        public void bindValue(T item){
        }
        public void onRecycled() {
        }
    }

    /**
     * A plain LinearSmoothScroller with default snapping, for passing to scrollWithScroller.
     */
    public static class DefaultSmoothScroller extends LinearSmoothScroller {
        public DefaultSmoothScroller(Context ctx) {
            super(ctx);
        }
    }

}
