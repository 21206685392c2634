package app.stream;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this class on a RecyclerView to get informed of currently visible items.
 * The class calculates how much the item is visible in percent and will inform the item if a video
 * is to start playing.
 */
public class VisibilityScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    /**
     * {@link LinearLayoutManager} used for scrolling
     */
    private final LinearLayoutManager layoutManager;

    /**
     * int[] used to hold the current item location to avoid creation of a new one at each iteration
     */
    private final int[] itemLocation;

    /**
     * int[] used to hold the root view location to avoid creation of a new one at each iteration
     */
    private final int[] rootLocation;
    /**
     * When set, adapter position 0 is never considered for playback.
     */
    private final boolean skipHeader;
    /**
     * When set, items whose viewType is TYPE_FOOTER are never considered.
     */
    private final boolean skipFooter;

    public int screenWidth;

    public int screenHeight;

    /**
     * Screen position of the RecyclerView's start edge along the scroll axis
     */
    private int snapTop;

    /**
     * End of the visible area along the scroll axis
     */
    private int viewportBottom;

    /**
     * True while a finger moves after markUserScrolling; onScrolled ignores scrolls during that
     * time.
     */
    private boolean touchMoving;
    private boolean userScrolling;
    private boolean horizontal;
    private final List<StreamAdapter.Playable> visibleItems;

    /**
     * Creates a new instance of {@link VisibilityScrollListener}
     *
     * @param activity      {@link Activity} containing the {@link RecyclerView} to be scrolled
     * @param layoutManager {@link LinearLayoutManager} used for scrolling
     */
    public VisibilityScrollListener(final Activity activity, final LinearLayoutManager layoutManager, boolean skipHeader, boolean skipFooter) {
        this.layoutManager = layoutManager;
        this.itemLocation = new int[2];
        this.rootLocation = new int[2];
        this.skipHeader = skipHeader;
        this.skipFooter = skipFooter;

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        if (horizontal) {
            viewportBottom = screenWidth;
        } else {
            viewportBottom = screenHeight;
        }
        visibleItems = new ArrayList<>();
    }

    public void markUserScrolling() {
        userScrolling = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Recomputed on every intercepted event, so ACTION_UP or ACTION_CANCEL clears it and fling
        // scrolls are evaluated again. Returning false leaves touch handling to the RecyclerView.
        touchMoving = userScrolling && e.getActionMasked() == MotionEvent.ACTION_MOVE;
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public void setHorizontalMode() {
        horizontal = true;
        viewportBottom = screenWidth;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        if (layoutManager == null || touchMoving || recyclerView.getAdapter() == null) {
            return;
        }
        // only switch when user moves in wanted direction

        if (horizontal && dx == 0 || !horizontal && dy == 0) {
            return;
        }
        StreamAdapter adapter = (StreamAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        boolean rootLocated = false;
        //did we find anything expanded
        boolean foundExpanded = false;
        // 70% of item must be on screen
        final float activationThreshold = 0.7f;
        visibleItems.clear();

        // Both ends of the range are inclusive.
        for (int i = firstPosition; i <= lastPosition; i++) {

            if (skipHeader && i == 0) {
                continue;
            }
            StreamItem content = adapter.getItemAt(i);
            if (content == null || content.isComment) {
                continue;
            }
            if (skipFooter && content.viewType == StreamItemViewType.TYPE_FOOTER) {
                continue;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (!(holder instanceof StreamAdapter.Playable)) {
                continue;
            }
            StreamAdapter.Playable playable = (StreamAdapter.Playable) holder;
            if (!playable.isPlayable()) {
                // skip items that can't play
                continue;
            }

            // Item and RecyclerView positions are both screen coordinates, so they compare
            // directly.
            playable.getView().getLocationOnScreen(itemLocation);
            // get size and position. These are the values we use along the X or Y position
            int size, pos;
            if (horizontal) {
                size = playable.getWidth();
                pos = itemLocation[0];
            } else {
                size = playable.getHeight();
                pos = itemLocation[1];
            }

            // The RecyclerView is located once per pass, and only once a playable item is found.
            if (!rootLocated) {
                recyclerView.getLocationOnScreen(rootLocation);
                rootLocated = true;
                if (horizontal) {
                    snapTop = rootLocation[0];
                } else {
                    snapTop = rootLocation[1];
                }
            }
            // Every playable item is collected, even one outside the viewport, so the selection
            // below can stop it.
            float ratio;
            // remember what has to be paused
            visibleItems.add(playable);

            // item is visible
            if (pos <= viewportBottom && pos + size >= snapTop) {
                // Example: size 400, snapTop 100, pos 20 shows 320 px, ratio 0.8, so the item
                // expands. The last branch clips the bottom the same way: pos 1600, viewportBottom
                // 1920 gives 0.8.
                if (pos < snapTop) {
                    ratio = (float) (pos + size - snapTop) / size;
                } else if (pos + size <= viewportBottom) {
                    ratio = 1f;
                } else {
                    ratio = (float) (viewportBottom - pos) / size;
                }
                // Strictly above 0.7; an item exactly 70% visible does not expand.
                playable.setExpanded(ratio > activationThreshold);
                if (playable.isExpanded()) {
                    foundExpanded = true;
                }
            } else {
                playable.setExpanded(false);
            }


        }
        // pick the item to play by scroll direction
        if (foundExpanded) {
            // Direction cannot be 0 here, since zero movement returned earlier. Down or right
            // plays the last expanded item, up or left the first; only one plays.
            final int scrollDirection = horizontal ? dx : dy;
            if (scrollDirection > 0) {
                //down or right-change
                selectLastVisible();
            } else {
                selectFirstVisible();
            }
        } else {
            // No item is expanded here, so every collected item is set to not playing.
            for (StreamAdapter.Playable playable : visibleItems) {
                playable.setPlaying(playable.isExpanded());
            }
        }
        if (!foundExpanded) {
            // nothing expanded: release the player
            adapter.releasePlayer();
        }

    }

    /**
     * 'select' the first expanded item of the visible items. This sets it to playing and
     * all others to not playing
     */
    private void selectFirstVisible() {
        boolean found = false;
        for (StreamAdapter.Playable playable : visibleItems) {
            if (!found && playable.isExpanded()) {
                found = true;
                playable.setPlaying(true);
            } else {
                playable.setPlaying(false);
            }
        }
    }

    /**
     * Mirror of selectFirstVisible, walking from the end so the last expanded item plays and all
     * others stop.
     */
    private void selectLastVisible() {
        boolean found = false;
        //the last expanded item is set to playing
        for (int i = visibleItems.size() - 1; i >= 0; i--) {
            StreamAdapter.Playable playable = visibleItems.get(i);
            if (!found && playable.isExpanded()) {
                playable.setPlaying(true);
                found = true;
            } else {
                playable.setPlaying(false);
            }
        }
    }

}
