// Stand-in for MPAndroidChart's BarLineChartBase: a chart over x and y axes that shows all its data at once (no zoom or drag); a tap selects the entry nearest in x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private float minOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    /** The space around the content, in dp. */
    public void setMinOffset(float minOffsetDp) {
        minOffset = minOffsetDp;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** All the data is always in view, so there is nowhere to move. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
    }

    /** The x range that the data takes; bars widen it by half a bar on each side. */
    protected float[] xRange(float dataMin, float dataMax) {
        return new float[]{dataMin, dataMax};
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (Object o : mData.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float[] x = xRange(xMin, xMax);
        // The y range is the bare data range or the set minimum; the library also adds space above
        // and below and rounds its labels to even steps.
        yMin = mAxisLeft.getAxisMinimum(yMin);
        // A flat range only raises the top by one here; the library widens it by one on each side.
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float density = getResources().getDisplayMetrics().density;
        boolean leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float offset = minOffset * density;
        float labelHeight = mXAxis.getTextSize() * 2;
        float top = offset + (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : 0);
        float bottom = offset + (xLabels && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? labelHeight : 0);
        float left = offset + (leftLabels ? mAxisLeft.getTextSize() * 3 : 0);
        mViewPortHandler.restrainViewPort(left, top, offset, bottom, getWidth(), getHeight());
        mLeftAxisTransformer.prepareMatrixValuePx(x[0], x[1] - x[0], yMax - yMin, yMin);
        // The right transformer takes the left axis's range, and the right axis is never drawn
        // here; the library draws it from its own range when it is enabled.
        mRightAxisTransformer.prepareMatrixValuePx(x[0], x[1] - x[0], yMax - yMin, yMin);
        mXAxis.computeAxis(x[0], x[1]);
        mAxisLeft.computeAxis(yMin, yMax);
        drawData(canvas);
        if (leftLabels) {
            drawLeftAxisLabels(canvas);
        }
        if (xLabels) {
            mXAxisRenderer.renderAxisLabels(canvas);
        }
    }

    private void drawLeftAxisLabels(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mAxisLeft.getTextColor());
        paint.setTextSize(mAxisLeft.getTextSize());
        paint.setTextAlign(Paint.Align.RIGHT);
        RectF content = mViewPortHandler.getContentRect();
        float[] pts = new float[2];
        for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
            pts[0] = 0;
            pts[1] = mAxisLeft.mEntries[i];
            mLeftAxisTransformer.pointValuesToPixel(pts);
            String label = mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.mEntries[i]);
            canvas.drawText(label, content.left - mAxisLeft.getTextSize() / 2, pts[1] + mAxisLeft.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighLightPerTapEnabled || mSelectionListener == null || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            select(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Tells the listener of the entry nearest to the tap in x, within half a unit, or of none. */
    private void select(float px, float py) {
        float[] value = {px, py};
        mLeftAxisTransformer.pixelsToValue(value);
        Entry nearest = null;
        int nearestSet = -1;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IDataSet<?> set = (IDataSet<?>) mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - value[0]) <= 0.5f
                        && (nearest == null || Math.abs(e.getX() - value[0]) < Math.abs(nearest.getX() - value[0]))) {
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) {
            mIndicesToHighlight = null;
            mSelectionListener.onNothingSelected();
        } else {
            // The highlight is only stored; no chart here draws it, whereas the library marks the
            // selected entry.
            mIndicesToHighlight = new Highlight[]{new Highlight(nearest.getX(), nearest.getY(), nearestSet)};
            mSelectionListener.onValueSelected(nearest, mIndicesToHighlight[0]);
        }
        invalidate();
    }
}
