/*
 * Holds eight nullable Schedule lists, one for each weekday plus holiday, which Gson maps from the
 * JSON keys named in @SerializedName. It is marked @Parcel so that HoursSchedule$$Parcelable can
 * move it through a Parcel.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import app.util.EmptyUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HoursSchedule {

    @SerializedName("monday")
    public List<Schedule> monday;
    @SerializedName("tuesday")
    public List<Schedule> tuesday;
    @SerializedName("wednesday")
    public List<Schedule> wednesday;
    @SerializedName("thursday")
    public List<Schedule> thursday;
    @SerializedName("friday")
    public List<Schedule> friday;
    @SerializedName("saturday")
    public List<Schedule> saturday;
    @SerializedName("sunday")
    public List<Schedule> sunday;
    @SerializedName("holiday")
    public List<Schedule> holiday;

    /**
     * Maps a Monday-based index to its list: 0 is monday and 6 is sunday. Any other value, such as
     * 7 or -1, returns null, and holiday cannot be reached here. A null result can also mean that
     * day's list is itself null. This is not java.util.Calendar numbering, where MONDAY is 2.
     */
    public List<Schedule> getDay(int dayOfWeek) {
        switch (dayOfWeek) {
            case 0:
                return monday;
            case 1:
                return tuesday;
            case 2:
                return wednesday;
            case 3:
                return thursday;
            case 4:
                return friday;
            case 5:
                return saturday;
            case 6:
                return sunday;
            default:
                return null;
        }
    }

    /**
     * Returns true only when all eight lists, holiday included, pass EmptyUtils.isEmptyCollection.
     * Evaluation stops at the first list that fails the check.
     */
    public boolean isEmpty() {
        return EmptyUtils.isEmptyCollection(monday) && EmptyUtils.isEmptyCollection(tuesday) && EmptyUtils.isEmptyCollection(wednesday) && EmptyUtils.isEmptyCollection(thursday) &&
                EmptyUtils.isEmptyCollection(friday) && EmptyUtils.isEmptyCollection(saturday) && EmptyUtils.isEmptyCollection(sunday) && EmptyUtils.isEmptyCollection(holiday);
    }
}
