/*
 * Plain data record for a holiday schedule entry that Gson fills from the named JSON keys.
 * ScheduleHoliday$$Parcelable parcels it, and Schedule's constructor converts it into a Schedule
 * with flattened instructor fields.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ScheduleHoliday {

    @SerializedName("uid")
    public String uid;
    @SerializedName("instructor")
    public SimpleProfile instructor;
    @SerializedName("date")
    public Date date;
    @SerializedName("start")
    public String start;
    @SerializedName("stop")
    public String stop;
    @SerializedName("location")
    public String location;
}
