package swipe;

import android.view.View;

/**
 * A list row that a {@link SwipeTouchHelper} can swipe open: the background view slides aside and
 * shows what the foreground holds beneath it.
 */
public interface SwipeableHolder {
    boolean isSwipeable();

    /**
     * The view that moves with the swipe.
     */
    View getBackgroundView();

    /**
     * The row itself, which stays in place.
     */
    View getForegroundView();

    /**
     * The row's position in the adapter (a ViewHolder's own).
     */
    int getAdapterPosition();
}
