/*
 * A Gson model of a completed exercise with its date and set data. refreshFromExercise copies the
 * id and title from the nested exercise into transient fields, which Gson skips. It also raises
 * maxWeight to the largest parsed set weight, and toString reports the copied fields, which are
 * null before that call.
 */
package workout.model;

import app.util.NumberUtils;
import app.day.DayValue;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Class representing completed exercise and its set values.
 */
public class ExerciseEntry {

    @SerializedName("date")
    public Date date;

    @SerializedName("exercise")
    public BaseTitleDescIdItem exercise;

    @SerializedName("set_data")
    public List<SetData> setData;

    @SerializedName("copy_from")
    public String copy_from;

    // unpacked from exercise
    public transient String exerciseId;

    // unpacked from exercise
    public transient String exerciseTitle;

    public transient Map<Date, DayValue> valuesByDate;

    // updated from set data
    public transient float maxWeight;

    public void refreshFromExercise() {
        exerciseId = exercise._id;
        exerciseTitle = exercise.title;

        // Needs exercise and setData to be non-null. Null sets are skipped, and since maxWeight
        // starts at 0, negative weights never lower it.
        for (SetData d : setData) {
            if (d == null) continue;
            final float c = NumberUtils.parseFloat(d.weight);
            if (c > maxWeight) maxWeight = c;
        }
    }

    @Override
    public String toString() {
        return "id=" + exerciseId + ", title=" + exerciseTitle;
    }
}
