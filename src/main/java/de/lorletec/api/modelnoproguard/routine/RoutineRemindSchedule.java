/*
 * Describes one reminder entry: its date, whether it is_sent, and a routine string, with Gson
 * names and Parceler support.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineRemindSchedule {
    @SerializedName("date")
    public Date date;
    @SerializedName("is_sent")
    public boolean is_sent;
    @SerializedName("routine")
    public String routine;
}
