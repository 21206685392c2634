// Stand-in for MPAndroidChart's IDataSet: the entries of one data set and their colors.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    boolean addEntry(T e);

    /** The color of the entry or stack part at index, the colors taken in turn. */
    int getColor(int index);

    void setDrawValues(boolean enabled);
}
