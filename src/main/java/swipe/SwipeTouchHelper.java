package swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-reveal for rows that are {@link SwipeableHolder}s: a swiped row stays open by the
 * given part of its width, showing its actions, until {@link #reset()} closes it again.
 */
public class SwipeTouchHelper extends ItemTouchHelper {
    private final TouchCallback callback;

    public SwipeTouchHelper(float openFraction, SwipeCallback swipeCallback) {
        this(new TouchCallback(openFraction, swipeCallback));
    }

    private SwipeTouchHelper(TouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * Closes the row that is swiped open, if any.
     */
    public void reset() {
        callback.closeOpenRow();
    }

    public void closeSwipedItem() {
        reset();
    }

    /**
     * The drag and swipe directions, as ItemTouchHelper flags, and what a finished swipe does
     * besides leaving the row open (nothing, unless overridden).
     */
    public static class SwipeCallback {
        final int dragDirs;
        final int swipeDirs;

        public SwipeCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public void onSwiped(SwipeableHolder holder, int direction) {
        }
    }

    /**
     * Directions only: a swiped row stays open.
     */
    public static class Directions extends SwipeCallback {
        public Directions(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }
    }

    private static class TouchCallback extends ItemTouchHelper.Callback {
        private final float openFraction;
        private final SwipeCallback directions;
        private RecyclerView recyclerView;
        private RecyclerView.ViewHolder openRow;

        TouchCallback(float openFraction, SwipeCallback directions) {
            this.openFraction = openFraction;
            this.directions = directions;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            if (viewHolder instanceof SwipeableHolder && ((SwipeableHolder) viewHolder).isSwipeable()) {
                return makeMovementFlags(directions.dragDirs, directions.swipeDirs);
            }
            return 0;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return openFraction;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A new swipe closes the row left open before.
            if (viewHolder != null && actionState == ACTION_STATE_SWIPE && openRow != null && openRow != viewHolder) {
                closeOpenRow();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            openRow = viewHolder;
            directions.onSwiped((SwipeableHolder) viewHolder, direction);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (!(viewHolder instanceof SwipeableHolder)) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                return;
            }
            // The moving view goes no further than the open width, so the actions under it show.
            float limit = viewHolder.itemView.getWidth() * openFraction;
            float x = Math.max(-limit, Math.min(limit, dX));
            getDefaultUIUtil().onDraw(c, recyclerView, ((SwipeableHolder) viewHolder).getBackgroundView(), x, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof SwipeableHolder) {
                getDefaultUIUtil().clearView(((SwipeableHolder) viewHolder).getBackgroundView());
            } else {
                super.clearView(recyclerView, viewHolder);
            }
        }

        void closeOpenRow() {
            RecyclerView.ViewHolder row = openRow;
            openRow = null;
            if (row == null || recyclerView == null || recyclerView.getAdapter() == null) {
                return;
            }
            int position = row.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Rebinding gives the row back to the list, and clearView puts it in place.
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
