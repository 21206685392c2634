// Stand-in for SublimePicker's SublimeOptions (a fork; not served): which picker to show, the date it starts on, its range and accent color.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Date;

public class SublimeOptions {
    private final Picker picker;
    private final Date date;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;
    private int accentColor;

    /** displayOptions and canPickDateRange are kept by the picker dialog of the fork; a plain dialog picks one date. */
    public SublimeOptions(Picker picker, int displayOptions, boolean canPickDateRange, Date date) {
        this.picker = picker;
        this.date = date;
    }

    public Picker getPicker() {
        return picker;
    }

    public Date getDate() {
        return date;
    }

    public SublimeOptions setAccentColor(int color) {
        accentColor = color;
        return this;
    }

    /** 0 for none. */
    public int getAccentColor() {
        return accentColor;
    }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public enum Picker {
        DATE_PICKER, MONTH_PICKER, YEAR_PICKER
    }
}
