// Stand-in for MPAndroidChart's BarDataSet: stacked bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** No bar shadow is drawn here. */
    public void setBarShadowColor(int color) {
    }
}
