package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Can be used to increase the prefetch amount
 */
public class PrefetchLayoutManager extends LinearLayoutManager {

    private int prefetchCount;
    private int prefetchPixels;

    public PrefetchLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PrefetchLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The extra space is added on top of the base value at both ends. For example, 3 items of 200
     * px add 600 px before and after.
     */
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        // prefetch items - add the extra space on both sides
        if (prefetchCount > 0) {
            extraLayoutSpace[0] += prefetchPixels * prefetchCount; // left or top (depends if horizontal, or vertical)
            extraLayoutSpace[1] += prefetchPixels * prefetchCount; // right or bottom
        }
    }


    public void setPrefetchCount(int prefetchCount) {
        this.prefetchCount = prefetchCount;
    }

    public void setPrefetchPixels(int prefetchPixels) {
        this.prefetchPixels = prefetchPixels;
    }
}
