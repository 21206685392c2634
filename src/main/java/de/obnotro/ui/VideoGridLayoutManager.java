/*
 * Grid layout manager for a non-scrolling video grid whose span count follows the item count.
 * configure stores the split mode and the span used for larger odd counts, then applies the count;
 * updateSpanCount reapplies it with the stored settings. While forced layout params are set, all
 * three generate methods return that one instance instead of building new params.
 */
package de.obnotro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoGridLayoutManager extends GridLayoutManager {
    private int wideSpanCount;
    private RecyclerView.LayoutParams forcedLayoutParams;
    private boolean splitMode;

    public VideoGridLayoutManager(Context context) {
        // Starts with one span until configure or updateSpanCount picks another.
        super(context, 1);
    }

    public void configure(boolean splitMode, int items, int wideItems) {
        wideSpanCount = wideItems;
        this.splitMode = splitMode;
        applySpanCount(items);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams lp = forcedLayoutParams;
        return lp == null ? super.generateDefaultLayoutParams() : lp;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        RecyclerView.LayoutParams lp = forcedLayoutParams;
        return lp == null ? super.generateLayoutParams(context, attrs) : lp;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams forcedLp = forcedLayoutParams;
        return forcedLp == null ? super.generateLayoutParams(lp) : forcedLp;
    }

    public void setForcedLayoutParams(ViewGroup.LayoutParams forcedLayoutParams) {
        // The cast throws ClassCastException unless the argument is a RecyclerView.LayoutParams;
        // passing null restores normal generation.
        this.forcedLayoutParams = (RecyclerView.LayoutParams) forcedLayoutParams;
    }

    public void updateSpanCount(int items) {
        applySpanCount(items);
    }

    // chooses the span count from the number of items
    private void applySpanCount(int items) {
        // Split mode: 0 to 3 items give 1, 1, 2 or 3 spans, even counts give half (6 gives 3),
        // other odd counts use wideSpanCount; otherwise 1 span up to two items, else 2.
        if (splitMode) {
            if (items <= 3)
                setSpanCount(Math.max(1, items));
            else if (items % 2 == 0)
                setSpanCount(items / 2);
            else
                setSpanCount(wideSpanCount);
        } else {
            if (items <= 2)
                setSpanCount(1);
            else
                setSpanCount(2);
        }
    }
}
