/*
 * Holds a workout reference from the qr package, made of an id and a target, plus three type
 * constants.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class Workout {
    public static final String TYPE_WORKOUT = "online-workout";
    public static final String TYPE_EXERCISE = "ea-exercise-library";
    public static final String TYPE_WORKOUT_NEW = "ea-online-workout";

    @SerializedName("id")
    public String id;

    @SerializedName("target")
    public String target;

    /**
     * A null id and an empty id both count as invalid, while a whitespace-only id such as " "
     * passes.
     */
    public boolean isValid() {
        return this.id != null && !this.id.isEmpty();
    }
}
