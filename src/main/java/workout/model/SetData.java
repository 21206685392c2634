/*
 * Holds set values as strings; ExerciseEntry parses weight into a float when computing its
 * maximum.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class representing a set value.
 */
public class SetData {

    @SerializedName("weight")
    public String weight;

    @SerializedName("repeats")
    public String repeats;

    public SetData(String weight, String repeats) {
        this.weight = weight;
        this.repeats = repeats;
    }
}
