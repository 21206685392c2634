// Stand-in for MPAndroidChart's ILineDataSet: a line, with or without circles at its points.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    boolean isDrawCirclesEnabled();

    int getCircleColor(int index);
}
