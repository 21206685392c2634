/*
 * A Gson model of the completed-exercises list, plus getCompletedWithSets. That method drops null
 * entries and entries missing a date, sets or exercise, then keeps only those whose computed
 * maximum weight is nonzero.
 */
package workout.model;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompletedExercises {

    @SerializedName("progress_completedExercises")
    public List<ExerciseEntry> completedExercises;

    public List<ExerciseEntry> getCompletedWithSets() {
        if (EmptyUtils.isEmptyCollection(completedExercises)) return Collections.emptyList();

        List<ExerciseEntry> ret = new ArrayList<>();
        for (ExerciseEntry e : completedExercises) {
            if (e == null || EmptyUtils.isEmptyDate(e.date) ||
                    EmptyUtils.isEmptyCollection(e.setData) || e.exercise == null) continue;

            // Mutates the entry in place, and maxWeight is never reset, so repeated calls can only
            // raise it.
            e.refreshFromExercise();

            if (e.maxWeight != 0)
                ret.add(e);
        }
        return ret;
    }
}
