package workout.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class representing a workout and a list of its exercises.
 */
public class WorkoutExercises {

    /**
     * The workout and its exercises are held as plain strings, not model objects.
     */
    @SerializedName("workout")
    public String workout;

    @SerializedName("exercises")
    public List<String> exercises;
}
