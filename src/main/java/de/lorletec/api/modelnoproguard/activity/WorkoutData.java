/*
 * Holds workout figures as nullable Floats and descriptive strings mapped by Gson. The getters
 * give callers primitive floats and turn a missing figure into 0.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class WorkoutData {

    @SerializedName("distance")
    public Float distance;

    @SerializedName("pace")
    public Float pace;

    @SerializedName("speed")
    public Float speed;

    @SerializedName("calories")
    public Float calories;

    @SerializedName("heartbeat")
    public Float heartbeat;

    @SerializedName("steps")
    public Float steps;

    @SerializedName("sport_type")
    public String sport_type;

    @SerializedName("level")
    public String level;

    @SerializedName("category")
    public String category;

    @SerializedName("activity")
    public String activity;

    @SerializedName("type")
    public String type;

    @SerializedName("workout_type")
    public String workout_type;

    @SerializedName("muscle")
    public String muscle;

    public float getCalories() {
        return calories == null ? 0 : calories;
    }

    /**
     * Returns null both for a missing value and for 0, so a caller can treat either case as
     * nothing to show.
     */
    public Float getNonZeroCalories() {
        return calories == null || calories == 0 ? null : calories;
    }

    public float getDistance() {
        return distance == null ? 0 : distance;
    }

    public float getHeartbeat() {
        return heartbeat == null ? 0 : heartbeat;
    }

    public float getPace() {
        return pace == null ? 0 : pace;
    }

    public float getSpeed() {
        return speed == null ? 0 : speed;
    }

    public float getSteps() {
        return steps == null ? 0 : steps;
    }

    /**
     * Rounds to the nearest whole number, so 1234.6 steps give "1235", while null or 0 steps give
     * null instead of "0".
     */
    public String getStepsText() {
        return steps == null || steps == 0 ? null : String.valueOf(Math.round(steps));
    }
}
