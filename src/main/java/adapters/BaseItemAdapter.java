package adapters;

import adapters2.RecyclerAdapterController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter for a paging row that knows which item is current: the one the row has settled
 * on after a swipe.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerAdapterController.BaseViewHolder>
        extends RecyclerAdapterController.BaseListAdapter<T, VH> {

    private int currentPosition;
    private RecyclerView recyclerView;

    /**
     * From now on the current item follows the row: when a swipe settles, it is the first one
     * fully in view.
     */
    public void attachRecyclerView(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        currentPosition = position;
                    }
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Makes the given item current and shows it.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public T getCurrentItem() {
        return getItemAt(currentPosition);
    }
}
