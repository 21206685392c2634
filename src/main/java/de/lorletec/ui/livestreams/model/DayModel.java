/*
 * Holds one calendar day: labels for its weekday and day of month, the day after clearTime, the
 * month start and a selection flag. Equality, hashing, ordering and toString all use only dateDay.
 */
package de.lorletec.ui.livestreams.model;

import app.util.EmptyUtils;
import app.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class DayModel implements Comparable<DayModel> {

    public String dayOfWeek;
    public String dayOfMonth;
    public Date dateMonth;
    public Date dateDay;
    public boolean selected;

    public DayModel(Date date, String[] weekDays) {
        // With empty weekDays, every field keeps its default of null or false.
        if (EmptyUtils.isEmptyObjects(weekDays))
            return;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        this.dayOfMonth = c.get(Calendar.DAY_OF_MONTH) + "";
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weekDays needs at least
        // eight entries, with index 0 unused.
        this.dayOfWeek = weekDays[c.get(Calendar.DAY_OF_WEEK)];

        TimeUtils.clearTime(c);
        this.dateDay = c.getTime();

        // dateDay is read before this call because resetToMonthStart changes the same calendar.
        TimeUtils.resetToMonthStart(c);
        this.dateMonth = c.getTime();
    }

    @SuppressWarnings(value = "unused")
    public DayModel() {

    }

    public DayModel(Date date) {
        this.dateDay = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayModel)) return false;

        DayModel dayModel = (DayModel) o;

        if (dateDay != null ? !dateDay.equals(dayModel.dateDay) : dayModel.dateDay != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return dateDay != null ? dateDay.hashCode() : 0;
    }

    @Override
    public String toString() {
        return dateDay+"";
    }

    @Override
    public int compareTo(DayModel o) {
        // If either side is null, or either side's dateDay is null, the result is 0 (equal).
        return dateDay != null && o != null && o.dateDay != null ? dateDay.compareTo(o.dateDay) : 0;
    }
}
