package workout.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the exercises array of a JSON object to Exercise items.
 */
public class ExerciseList {

    @SerializedName("exercises")
    public List<Exercise> exercises;
}
