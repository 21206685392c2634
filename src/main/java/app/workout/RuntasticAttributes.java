/*
 * Gson model of an activity's raw numbers, with getters that convert units: meters to kilometers,
 * and duration to minutes.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RuntasticAttributes {

    // how much calories?
    @SerializedName("calories")
    public int calories;

    // in meters
    @SerializedName("distance")
    public int distance;

    @SerializedName("duration")
    public int duration;

    // in milliseconds
    @SerializedName("end_time")
    public long end_time;

    @SerializedName("sport_type")
    public String sport_type;

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Get distance in km
     */
    public float getDistanceKm() {
        return distance / 1000f;
    }

    /**
     * Divides by 60000, so duration is treated as milliseconds: 1800000 becomes 30 minutes.
     */
    public float getDurationMinutes() {
        return duration / 60000f;
    }

    public String getDurationString() {
        return String.valueOf(duration);
    }

    /**
     * When end_time is missing from the JSON it stays 0, and the result is a Date at the epoch.
     */
    public Date getEndDate() {
        return new Date(end_time);
    }

    public String getSportType() {
        return sport_type;
    }

}
