/*
 * A reminder with a date, day number, id and a references object, with Gson names and Parceler
 * support.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineReminder {
    @SerializedName("date")
    public Date date;
    @SerializedName("references")
    public RoutineReminderReferences references;
    @SerializedName("id")
    public String id;
    @SerializedName("day")
    public int day;

    /**
     * Transient, so Gson skips it and the parcel wrapper neither writes nor reads it; it starts
     * false on an object built by read.
     */
    public transient boolean done;
}
