/*
 * One scheduled entry of a routine: date, done flag, routine string and day number, with Gson
 * names and Parceler support.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineSchedule {

    @SerializedName("date")
    public Date date;
    @SerializedName("is_done")
    public boolean is_done;
    @SerializedName("routine")
    public String routine;
    @SerializedName("day")
    public int day;

    /**
     * Transient, so Gson ignores it and the parcel wrapper does not write it; after a parcel round
     * trip it is null.
     */
    public transient Routine routineModel;
}
