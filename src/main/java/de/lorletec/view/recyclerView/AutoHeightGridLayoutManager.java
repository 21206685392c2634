package de.lorletec.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Automatically calculates the child view height based on the recycler view's height.
 * This is useful for cases where the child views should fill the recycler view.
 * <p/>
 * The height passed to the constructor is reserved once per unit; set the number of units via {@link #unitCount}.
 */
public class AutoHeightGridLayoutManager extends GridLayoutManager {

    /**
     * Height subtracted once per unit. The total reserved is this value times unitCount, so it has
     * no effect while unitCount is 0.
     */
    private int reservedPerUnit;
    /**
     * Public and defaults to 0. It is read each time params are built, so a new value applies only
     * to params generated after the change.
     */
    public int unitCount;

    public AutoHeightGridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, 0);
    }

    public AutoHeightGridLayoutManager(Context context, int spanCount, int availableFixedHeight) {
        super(context, spanCount);
        this.reservedPerUnit = availableFixedHeight;
    }

    /**
     * Ceiling of getItemCount() over getSpanCount(). For example, 5 and 2 give 3. The float division keeps the fraction
     * so that ceil can round it up.
     */
    private double getRowCount() {
        return Math.ceil((float) getItemCount() / getSpanCount());
    }

    private int getReservedHeight() {
        return (reservedPerUnit * unitCount);
    }

    /**
     * getHeight() minus the top and bottom padding and the reserved total. For example, 1000 - 20 - 20 - 2 * 100 = 760.
     */
    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom() - getReservedHeight();
    }

    /**
     * Sets a height on the params and records the row count it was based on. With 760 available
     * and 3 rows, the cast truncates 253.3 to 253.
     */
    private RecyclerView.LayoutParams applyAutoHeight(RecyclerView.LayoutParams r_lp) {
        // remember the row count the height was calculated for
        double rowCount = getRowCount();
        // Only this class's params record the row count; other types are never flagged as stale.
        if (r_lp instanceof AutoHeightGridLayoutManager.AutoHeightLayoutParams)
            AutoHeightLayoutParams.setRowHeight((AutoHeightLayoutParams) r_lp, rowCount);

        // divide the available height evenly between the rows
        r_lp.height = (int) (Math.round((double) getAvailableHeight()) / rowCount);
        return r_lp;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Both branches pass through applyAutoHeight, so the height set there replaces the
        // MATCH_PARENT or WRAP_CONTENT given here.
        return applyAutoHeight(getOrientation() == HORIZONTAL ? new AutoHeightLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) : new AutoHeightLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return applyAutoHeight(new AutoHeightLayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // The MarginLayoutParams constructor is used when possible so the source margins are kept.
        return applyAutoHeight(
                lp instanceof ViewGroup.MarginLayoutParams ?
                        new AutoHeightLayoutParams((ViewGroup.MarginLayoutParams) lp) :
                        new AutoHeightLayoutParams(lp)
        );
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Params built for a different row count are rejected, so RecyclerView generates them
        // again and the height is recomputed.
        if (lp instanceof AutoHeightLayoutParams && getRowCount() != AutoHeightLayoutParams.getRowHeight((AutoHeightLayoutParams)lp))
            return false;

        return super.checkLayoutParams(lp);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public static class AutoHeightLayoutParams extends GridLayoutManager.LayoutParams {
        /**
         * Stores the row count the height was computed for, not a pixel height. checkLayoutParams
         * compares it exactly.
         */
        private double rowHeight;

        public AutoHeightLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        static double getRowHeight(AutoHeightLayoutParams lp) {
            return lp.rowHeight;
        }

        static void setRowHeight(AutoHeightLayoutParams lp, double rowHeight) {
            lp.rowHeight = rowHeight;
        }

        public AutoHeightLayoutParams(int width, int height) {
            super(width, height);
        }

        public AutoHeightLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public AutoHeightLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
