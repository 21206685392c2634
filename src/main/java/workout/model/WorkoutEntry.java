/*
 * A Gson model of a workout entry whose references hold completed exercises. getCompletedExercises
 * returns an empty list when references is absent, otherwise the filtered entries.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class WorkoutEntry {

    @SerializedName("_id")
    public String id;

    @SerializedName("references")
    public CompletedExercises references;

    public List<ExerciseEntry> getCompletedExercises() {
        if (references == null) return Collections.emptyList();
        return references.getCompletedWithSets();
    }
}
