/*
 * Wraps one WorkoutSource that Gson maps from the workout_import key.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityImports {

    @SerializedName("workout_import")
    public WorkoutSource workout_import;
}
