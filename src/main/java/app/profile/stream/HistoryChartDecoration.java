/*
 * Paints a line chart behind the rows of a RecyclerView. For each visible row except adapter
 * position 0, four BodyAnalysis values (weight, free_fat_mass, skeletal_muscle_mass,
 * percentage_body_fat) are drawn as labelled dots at the row's horizontal centre. Each value sits
 * in its own horizontal band, in rows 2 to 5. Each dot is joined by a line to the next visible
 * row's value. The vertical scales are fixed in the constructor from the adapter's ranges, so
 * later range changes need a new decoration.
 */
package app.profile.stream;

import app.model3.BodyAnalysis;
import app.util.AndroidUtils;
import app.util.StringFormatter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.profile.adapters.HistoryListAdapter;

/**
 * Draws the chart to be used for the {@link HistoryListAdapter}
 */
public class HistoryChartDecoration extends RecyclerView.ItemDecoration {

    private Paint textPaint;
    /**
     * Reused for every label measurement, so drawing allocates no Rect.
     */
    private final Rect textBounds;

    /**
     * Height of one band in pixels. The boundary line of row r lies at r * gridStep - gridOffset.
     */
    private int gridStep;
    private int gridOffset;

    /**
     * Margin kept free at the top and bottom of each band: the label text size plus a corner
     * padding.
     */
    private float padding;

    private float circleRadius;
    private float labelTop;
    private float lineOffset;

    private Paint linePaint;
    private Paint dotFillPaint;
    private Paint dotStrokePaint;

    private Paint gridPaint;
    /**
     * Pixels per unit of value: the band height minus both paddings, divided by the adapter's
     * range for that measure.
     */
    private float scaleWeight;
    private float scaleFatMass;
    private float scaleMuscle;
    private float scaleFat;

    public HistoryChartDecoration(Context context, HistoryListAdapter adapter) {
        Resources res = context.getResources();
        float textSize = res.getDimension(R.dimen.step_item_labels_text_size);
        labelTop = res.getDimension(R.dimen.step_item_labels_offset);
        circleRadius = res.getDimension(R.dimen.step_item_circle_radius);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.header_darker_text));
        textPaint.setTextSize(textSize);
        textBounds = new Rect();

        float lineTh = AndroidUtils.dpToPixelsFloat(res.getDisplayMetrics(), 1);

        //region Point
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineTh);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(context, R.color.stepper_bg_activated));

        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setColor(Color.WHITE);

        lineOffset = (circleRadius + lineTh);

        dotStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotStrokePaint.setStyle(Paint.Style.STROKE);
        dotStrokePaint.setStrokeWidth(lineTh);
        dotStrokePaint.setColor(ContextCompat.getColor(context, R.color.stepper_bg_activated));
        // endregion

        //region Grid
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(lineTh);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(ContextCompat.getColor(context, R.color.lily));
        gridStep = res.getDimensionPixelSize(R.dimen.history_grid_step);
        gridOffset = res.getDimensionPixelSize(R.dimen.history_grid_offset);
        //endregion

        padding = textSize + res.getDimension(R.dimen.history_padding_corner);

        // Example: gridStep 200 and padding 20 leave 160 px. With weightRange 40, that gives 4 px
        // per unit.
        scaleWeight = (gridStep - 2 * padding) / adapter.weightRange;
        scaleFatMass = (gridStep - 2 * padding) / adapter.freeFatMassRange;
        scaleMuscle = (gridStep - 2 * padding) / adapter.skeletalMuscleMassRange;
        scaleFat = (gridStep - 2 * padding) / adapter.bodyFatRange;

        path = new Path();
    }

    /**
     * Simplifies to row*gridStep - gridOffset - padding - (value-min)*scale. With gridStep 200,
     * gridOffset 50, padding 20, min 60, value 70 and scale 4, row 2 gives 350 - 20 - 40 = 290. A
     * value of min+range reaches 170, which is the row-1 line (150) plus padding.
     */
    private float scaleY(float value, float min, float scale, int row){
        return padding + (row * gridStep - gridOffset - 2 * padding) - (value-min)*scale;
    }

    private void drawGridLine(Canvas c, int left, int grid, int right) {
        c.drawLine(left, grid*gridStep - gridOffset, right, grid*gridStep - gridOffset, gridPaint);
    }

    /**
     * Lines at rows 2, 3 and 4 are the boundaries between the four value bands.
     */
    private void drawGrid(Canvas c, RecyclerView parent) {
        int width = parent.getWidth();
        drawGridLine(c, 0, 2, width);
        drawGridLine(c, 0, 3, width);
        drawGridLine(c, 0, 4, width);
    }

    /**
     * A single Path is reused; rewind clears it but keeps its storage for the next segment.
     */
    private Path path;
    /**
     * y1 is the already scaled start point. Only the next item's raw value is scaled here, in the
     * same band and scale.
     */
    private void drawSegment(Canvas c, float x1, float x2, float y1, float value, float min, float scale, int grid) {
        path.rewind();
        path.moveTo(x1, y1);
        path.lineTo(x2, scaleY(value, min, scale, grid));
        c.drawPath(path, linePaint);
    }

    /**
     * Filled white first, then stroked, so the dot is a ring with an opaque centre. The label is
     * shifted by its measured bounds centre.
     */
    private void drawPoint(Canvas c, float x, float y, float value) {
        c.drawCircle(x, y, circleRadius, dotFillPaint);
        c.drawCircle(x, y, circleRadius, dotStrokePaint);

        String text = StringFormatter.formatDecimal(value);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        c.drawText(text, x - textBounds.centerX(), y + textBounds.centerY(), textPaint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        if (childCount == 0) return;
        HistoryListAdapter adapter = (HistoryListAdapter)parent.getAdapter();
        if (adapter == null) return;

        for (int i = 0; i < childCount; i++) {

            final View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            // Position 0 gets no chart point and no outgoing segment.
            if (pos == 0) continue;

            BodyAnalysis h = adapter.getItemAt(pos);

            // horizontal center of the item
            float itemX = view.getLeft() + ((float) view.getRight() - view.getLeft()) / 2.0F;
            //Compute y-coordinates
            float yWeight = scaleY(h.weight, adapter.minWeight, scaleWeight, 2);
            // Each measure uses its own minimum and scale and a fixed band row, from 2 for weight
            // to 5 for body fat.
            float yFree = scaleY(h.free_fat_mass, adapter.minFreeFatMass, scaleFatMass, 3);
            float yMuscle = scaleY(h.skeletal_muscle_mass, adapter.minSkeletalMuscleMass, scaleMuscle, 4);
            float yFat = scaleY(h.percentage_body_fat, adapter.minBodyFat, scaleFat, 5);

            //check bounds in data
            if (pos + 1 < adapter.getItemCount() && i + 1 < childCount) {
                View nextChild = parent.getChildAt(i + 1);
                BodyAnalysis n = adapter.getItemAt(pos + 1);
                float nextX = nextChild.getLeft() + ((float) nextChild.getRight() - nextChild.getLeft()) / 2.0F;

                // Segments are drawn before the dots so that each dot covers the line ends meeting
                // at its centre.
                drawSegment(c, itemX, nextX, yWeight, n.weight, adapter.minWeight, scaleWeight, 2);
                drawSegment(c, itemX, nextX, yFree, n.free_fat_mass, adapter.minFreeFatMass, scaleFatMass, 3);
                drawSegment(c, itemX, nextX, yMuscle, n.skeletal_muscle_mass, adapter.minSkeletalMuscleMass, scaleMuscle, 4);
                drawSegment(c, itemX, nextX, yFat, n.percentage_body_fat, adapter.minBodyFat, scaleFat, 5);
            }

            drawPoint(c, itemX, yWeight, h.weight);
            drawPoint(c, itemX, yFree, h.free_fat_mass);
            drawPoint(c, itemX, yMuscle, h.skeletal_muscle_mass);
            drawPoint(c, itemX, yFat, h.percentage_body_fat);

            // Runs once per drawn child and repaints the same three lines each time.
            drawGrid(c, parent);
        }
    }
}
