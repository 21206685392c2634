// Stand-in for MPAndroidChart's AxisBase: an axis with its labels, laid evenly over its range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** The values at which labels stand, mEntryCount of them. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    private int labelCount = 6;
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** The set minimum, else the data's. */
    public float getAxisMinimum(float dataMin) {
        return mCustomAxisMin ? mAxisMinimum : dataMin;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** The labels always stand evenly from the axis minimum to its maximum, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Lays the labels over [min, max], both ends included. */
    public void computeAxis(float min, float max) {
        mEntryCount = labelCount;
        mEntries = new float[labelCount];
        for (int i = 0; i < labelCount; i++) {
            mEntries[i] = min + (max - min) * i / (labelCount - 1);
        }
    }
}
