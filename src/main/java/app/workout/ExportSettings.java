/*
 * Records which workout metrics to export. The values come from SharedPreferences, from four
 * explicit booleans, or from Gson through the empty constructor. Both filling constructors force
 * start time and sport type on.
 */
package app.workout;

import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

public class ExportSettings {

    @SerializedName("duration")
    public boolean duration;

    @SerializedName("distance")
    public boolean distance;

    @SerializedName("pace")
    public boolean pace;

    @SerializedName("calories")
    public boolean calories;

    @SerializedName("start_time")
    public boolean start_time;

    @SerializedName("sport_type")
    public boolean sport_type;

    /**
     * Marked transient, so Gson leaves it out of serialized output and never fills it from JSON.
     */
    public transient boolean pending;

    /**
     * keys must hold at least four preference names, in the order duration, distance, pace,
     * calories; a key absent from the preferences reads as false.
     */
    public ExportSettings(SharedPreferences sp, String... keys) {
        duration = sp.getBoolean(keys[0], false);
        distance = sp.getBoolean(keys[1], false);
        pace = sp.getBoolean(keys[2], false);
        calories = sp.getBoolean(keys[3], false);
        start_time = true;
        sport_type = true;
    }

    public boolean hasAnyMetric() {
        return duration || distance || pace || calories;
    }

    public boolean hasNoMetric() {
        return !distance && !duration && !pace && !calories;
    }

    public ExportSettings(boolean duration, boolean distance, boolean pace, boolean calories) {
        this.distance = distance;
        this.duration = duration;
        this.pace = pace;
        this.calories = calories;
        this.start_time = true;
        this.sport_type = true;
    }

    public ExportSettings() {
    }
}
