/*
 * Draws a thin line of one colour between the rows of a RecyclerView. getItemOffsets makes room
 * for the line before every row but the first. onDraw paints the line into exactly that room. Both
 * use isHorizontal to pick the side and size as the thickness.
 */
package decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AndroidUtils;

/**
 * A 1 dp divider of one colour between the rows of a list: a horizontal line in a vertical list,
 * a vertical line in a horizontal one. The first row has none.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    public ColorDividerDecoration(Context context, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // At least one pixel, even if the dp conversion comes to zero.
        size = Math.max(1, AndroidUtils.dpToPixels(context, 1));
    }

    /**
     * Only a LinearLayoutManager or a subclass set to HORIZONTAL counts as horizontal; any other
     * manager, or none, gets horizontal lines between vertical rows.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (isHorizontal(parent)) {
            outRect.set(size, 0, 0, 0);
        } else {
            outRect.set(0, size, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the first row and views with no adapter position (-1), which are the same rows
            // that got no offset.
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                int right = child.getLeft() - lp.leftMargin;
                c.drawRect(right - size, child.getTop(), right, child.getBottom(), paint);
            } else {
                // The line sits just above the child's top margin. With size 3 and a child at top
                // 100 with no margin, it fills 97 to 100 across the list's inner width.
                int bottom = child.getTop() - lp.topMargin;
                c.drawRect(parent.getPaddingLeft(), bottom - size, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            }
        }
    }
}
