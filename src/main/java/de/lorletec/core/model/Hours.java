/*
 * Holds opening times for each weekday plus a holiday slot, each as an array of TimeRange, and
 * presents them either as a per-day list of merged ranges or as multi-line text. The Parcel
 * constructor and writeToParcel move the eight arrays in the same fixed order after the BaseModel
 * state, so the two must change together. getHoursString feeds each day through appendWeekday,
 * which looks up localized weekday names and writes one line per day that has at least one
 * complete range.
 */
package de.lorletec.core.model;

import app.util.EmptyUtils;

import app.course.TimeRange;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class Hours extends BaseModel implements Parcelable {

    /**
     * A null array and an empty array both count as no hours for that day in isEmpty and
     * appendWeekday.
     */
    public TimeRange[] monday;
    public TimeRange[] tuesday;
    public TimeRange[] wednesday;
    public TimeRange[] thursday;
    public TimeRange[] friday;
    public TimeRange[] saturday;
    public TimeRange[] sunday;
    public TimeRange[] holiday;

    public Hours() {
    }

    /**
     * Reads the arrays in exactly the order writeToParcel wrote them; a null array written by
     * writeTypedArray comes back as null from createTypedArray.
     */
    protected Hours(Parcel in) {
        super(in);
        monday = in.createTypedArray(TimeRange.CREATOR);
        tuesday = in.createTypedArray(TimeRange.CREATOR);
        wednesday = in.createTypedArray(TimeRange.CREATOR);
        thursday = in.createTypedArray(TimeRange.CREATOR);
        friday = in.createTypedArray(TimeRange.CREATOR);
        saturday = in.createTypedArray(TimeRange.CREATOR);
        sunday = in.createTypedArray(TimeRange.CREATOR);
        holiday = in.createTypedArray(TimeRange.CREATOR);
    }

    /**
     * A day counts as non-empty as soon as one non-null entry has a start or a stop, so a single
     * filled side is enough. For example {start "08:00", stop ""} makes the day non-empty.
     */
    private boolean isEmpty(TimeRange[] r) {
        if (r == null) {
            return true;
        }
        for (TimeRange e: r) {
            // we have an entry
            if (e != null && (!EmptyUtils.isEmptyString(e.start) || !EmptyUtils.isEmptyString(e.stop))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when all eight slots are empty; evaluation stops at the first non-empty day.
     */
    public boolean isEmpty() {
        return isEmpty(monday) && isEmpty(tuesday) && isEmpty(wednesday) && isEmpty(thursday) &&
                isEmpty(friday) && isEmpty(saturday) && isEmpty(sunday) && isEmpty(holiday);
    }

    /**
     * day indexes DateFormatSymbols weekdays, where index 1 is Sunday, 2 is Monday and so on up to
     * 7 for Saturday; an index past the array end falls back to an empty label.
     */
    private void appendWeekday(StringBuilder b, TimeRange[] range, int day) {
        String[] WEEKDAYS = DateFormatSymbols.getInstance().getWeekdays();
        appendWeekday(b, range, WEEKDAYS.length > day ? WEEKDAYS[day] : "");
    }

    /**
     * Appends nothing unless some entry has both start and stop, which is stricter than isEmpty. A
     * day whose only entry has a start but no stop is therefore non-empty there but produces no
     * line here.
     */
    private void appendWeekday(StringBuilder b, TimeRange[] range, String day) {
        if (range == null || range.length == 0) {
            return;
        }

        // Scans for the first complete range; reaching the last index without one returns before
        // the label is written.
        int i = 0;
        while (i < range.length) {
            if (!EmptyUtils.isEmptyString(range[i].getStart()) && !EmptyUtils.isEmptyString(range[i].getStop())) {
                break;
            }
            // we have only empty ranges
            if (i == range.length - 1) {
                return;
            }
            i++;
        }

        b.append(day).append(' ');

        i = 0;
        // Each complete range is written as "start - stop" followed by ", " unless it is at the
        // last index, so incomplete entries after it can leave a dangling separator.
        while (i < range.length) {
            if (!EmptyUtils.isEmptyString(range[i].getStart()) && !EmptyUtils.isEmptyString(range[i].getStop())) {
                b.append(range[i].getStart()).append(" - ").append(range[i].getStop());
                if (i < range.length - 1) {
                    b.append(", ");
                }
            }

            // At the last index the dangling separator is trimmed and the line closed. Example: a
            // complete 08:00 to 12:00 range followed by an incomplete entry gives "Monday 08:00 -
            // 12:00, ", which becomes "Monday 08:00 - 12:00\n". The label, a space and at least
            // one range are already present here, so charAt(length - 2) stays in range.
            if (i == range.length - 1) {
                if (b.charAt(b.length() - 1) == ',') {
                    b.replace(b.length() - 1, b.length(), "");
                }
                if ((b.charAt(b.length() - 2) == ',') && (b.charAt(b.length() - 1) == ' ')) {
                    b.replace(b.length() - 2, b.length(), "");
                }
                b.append('\n');
            }
            i++;
        }
    }


    public TimeRange[] getFriday() {
        return friday;
    }

    public TimeRange[] getMonday() {
        return monday;
    }

    public TimeRange[] getSaturday() {
        return saturday;
    }

    public TimeRange[] getSunday() {
        return sunday;
    }

    public TimeRange[] getThursday() {
        return thursday;
    }

    public TimeRange[] getTuesday() {
        return tuesday;
    }

    public TimeRange[] getWednesday() {
        return wednesday;
    }

    public TimeRange[] getHoliday() {
        return holiday;
    }

    public void setFriday(TimeRange[] friday) {
        this.friday = friday;
    }

    public void setMonday(TimeRange[] monday) {
        this.monday = monday;
    }

    public void setSaturday(TimeRange[] saturday) {
        this.saturday = saturday;
    }

    public void setSunday(TimeRange[] sunday) {
        this.sunday = sunday;
    }

    public void setThursday(TimeRange[] thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(TimeRange[] tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(TimeRange[] wednesday) {
        this.wednesday = wednesday;
    }

    public void setHoliday(TimeRange[] holiday) {
        this.holiday = holiday;
    }

    /**
     * Index 0 is a null placeholder so that schedule.get(n) matches the day number n passed to
     * merge, with 1 for Monday through 7 for Sunday and 8 for the holiday slot.
     */
    public ArrayList<TimeRange> getSchedule() {
        ArrayList<TimeRange> schedule = new ArrayList<>(9);
        schedule.add(null);
        schedule.add(TimeRange.merge(1, getMonday(), R.string.monday_short));
        schedule.add(TimeRange.merge(2, getTuesday(), R.string.tuesday_short));
        schedule.add(TimeRange.merge(3, getWednesday(), R.string.wednesday_short));
        schedule.add(TimeRange.merge(4, getThursday(), R.string.thursday_short));
        schedule.add(TimeRange.merge(5, getFriday(), R.string.friday_short));
        schedule.add(TimeRange.merge(6, getSaturday(), R.string.saturday_short));
        schedule.add(TimeRange.merge(7, getSunday(), R.string.sunday_short));
        schedule.add(TimeRange.merge(8, getHoliday(), R.string.holiday));
        return schedule;
    }

    /**
     * Builds the same nine-slot list but returns null when every merge result is null. Index 0 is
     * always null, so only slots 1 to 8 can keep the list.
     */
    public ArrayList<TimeRange> getScheduleNullable() {
        ArrayList<TimeRange> schedule = new ArrayList<>(9);
        schedule.add(null);
        schedule.add(TimeRange.merge(1, getMonday(), R.string.monday_short));
        schedule.add(TimeRange.merge(2, getTuesday(), R.string.tuesday_short));
        schedule.add(TimeRange.merge(3, getWednesday(), R.string.wednesday_short));
        schedule.add(TimeRange.merge(4, getThursday(), R.string.thursday_short));
        schedule.add(TimeRange.merge(5, getFriday(), R.string.friday_short));
        schedule.add(TimeRange.merge(6, getSaturday(), R.string.saturday_short));
        schedule.add(TimeRange.merge(7, getSunday(), R.string.sunday_short));
        schedule.add(TimeRange.merge(8, getHoliday(), R.string.holiday));
        // check if we have anything at all
        for (TimeRange range: schedule) {
            if (range != null) {
                return schedule;
            }
        }

        return null;
    }

    /**
     * Days are written Monday to Saturday, then Sunday, then the holiday line, so the weekday
     * indices run 2 to 7 and then 1. The holiday label comes from app resources instead of
     * DateFormatSymbols. The final newline is removed, and the result is an empty string when no
     * day has a complete range.
     */
    public String getHoursString(Context context) {
        StringBuilder b = new StringBuilder();
        appendWeekday(b, monday, 2);
        appendWeekday(b, tuesday, 3);
        appendWeekday(b, wednesday, 4);
        appendWeekday(b, thursday, 5);
        appendWeekday(b, friday, 6);
        appendWeekday(b, saturday, 7);
        appendWeekday(b, sunday, 1);
        appendWeekday(b, holiday, context.getString(R.string.holiday_label));
        // remove last \n
        if (b.length() > 0) {
            b.deleteCharAt(b.length() - 1);
        }
        return b.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must match the read order in the Parcel constructor; element flags are passed as 0.
        dest.writeTypedArray(monday, 0);
        dest.writeTypedArray(tuesday, 0);
        dest.writeTypedArray(wednesday, 0);
        dest.writeTypedArray(thursday, 0);
        dest.writeTypedArray(friday, 0);
        dest.writeTypedArray(saturday, 0);
        dest.writeTypedArray(sunday, 0);
        dest.writeTypedArray(holiday, 0);
    }

    /**
     * Recreates Hours through the protected Parcel constructor.
     */
    public static final Creator<Hours> CREATOR = new Creator<Hours>() {
        @Override
        public Hours createFromParcel(Parcel in) {
            return new Hours(in);
        }

        @Override
        public Hours[] newArray(int size) {
            return new Hours[size];
        }
    };
}
