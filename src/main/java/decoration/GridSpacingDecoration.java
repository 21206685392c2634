/*
 * Sets each cell's offsets in a grid so that neighbouring cells share the gap between them, and
 * can also paint that gap in one colour. getItemOffsets splits spacing between a cell's left and
 * right sides by its column, so the two parts next to any inner line add up to spacing. onDraw
 * fills the whole list with the colour before the cells are drawn over it, so the colour shows
 * only in the gaps.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns; with includeEdge the outer edges
 * get the same gap.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    /**
     * Null when built without a colour; onDraw then paints nothing.
     */
    private final Paint gapPaint;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.gapPaint = null;
    }

    /**
     * As above, with the gaps painted in gapColor.
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int gapColor) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.gapPaint = new Paint();
        this.gapPaint.setColor(gapColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (gapPaint != null) {
            c.drawRect(0, 0, parent.getWidth(), parent.getHeight(), gapPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes every item fills one span. spanCount must be above zero, because zero throws
        // ArithmeticException here.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so each inner gap is 10+20 = 30, the same as the edges.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
