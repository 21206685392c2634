// Stand-in for MPAndroidChart's BarChart: stacked bars, one a unit of x, each part in its data set's color.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Values are not written on bars here. */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float[] xRange(float dataMin, float dataMax) {
        // Pads the range by half a unit on each side; the library pads it by half the bar width.
        return new float[]{dataMin - 0.5f, dataMax + 0.5f};
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] stack = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                // Negative stack parts go on from the running sum here; the library stacks them
                // down from zero, apart from the positive parts.
                float base = 0f;
                for (int k = 0; k < stack.length; k++) {
                    float[] rect = {e.getX() - BAR_WIDTH / 2, base + stack[k], e.getX() + BAR_WIDTH / 2, base};
                    mLeftAxisTransformer.pointValuesToPixel(rect);
                    mRenderPaint.setColor(set.getColor(k));
                    canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mRenderPaint);
                    base += stack[k];
                }
            }
        }
    }
}
