/*
 * Holds a publish time string and a day number, with Gson names and Parceler support.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutinePublish {
    @SerializedName("time")
    public String time;
    @SerializedName("day")
    public int day;
}
