package de.lorletec.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Automatically calculates the child view width to fit the recycler view
 * when there are only two or less items.
 */
public class AutoWidthLayoutManager extends LinearLayoutManager {

    public AutoWidthLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * getWidth() minus the left and right padding. For example, 1080 - 16 - 16 = 1048.
     */
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private RecyclerView.LayoutParams applyAutoWidth(RecyclerView.LayoutParams r_lp) {
        int rowCount = getItemCount();
        // One or two items share the available width evenly: 1048 over 2 gives 524. With more
        // items, the width from super is kept.
        if(rowCount <= 2) {
            // divide the available width evenly between the items
            r_lp.width = (int) Math.round((double) getAvailableWidth() / rowCount);
        }
        return r_lp;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Every params factory goes through applyAutoWidth, so the width rule applies however the
        // params are created.
        return applyAutoWidth(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return applyAutoWidth(super.generateLayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applyAutoWidth(super.generateLayoutParams(lp));
    }
}
