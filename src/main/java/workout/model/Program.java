package workout.model;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Program {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("start_date")
    public Date start_date;

    @SerializedName("progress")
    public ProgressStatus progress;

    @SerializedName("weeks")
    public int weeks;

    @SerializedName("days")
    public int days;

    /**
     * Returns the current week by looking into the progress.completed and returns the week with the highest number.
     *
     * @return Number of current week
     */
    public int getCurrentWeek() {
        //if we are just starting return week 1
        if (progress == null || EmptyUtils.isEmptyCollection(progress.completed)) return 1;

        // Starting at 1 means weeks numbered 0 or below still report week 1.
        int ret = 1;
        //calculate max
        for (CompletedDay i : progress.completed) {
            if (i.week > ret) ret = i.week;
        }
        return ret;
    }

    /**
     * Counts the completed entries
     *
     * @return Number of completed entries, 1 if there are none
     */
    public int countCompletedSets() {
        //if we are just starting return 1
        if (progress == null || EmptyUtils.isEmptyCollection(progress.completed)) return 1;

        //holds a map (week, number of completed entries)
        Map<Integer, Integer> map = new HashMap<>();
        for (CompletedDay i : progress.completed) {

            Integer d = map.get(i.week);
            if (d == null) map.put(i.week, 1);
            else map.put(i.week, d + 1);
        }

        // The map only groups entries by week, so the sum equals the size of progress.completed;
        // weeks 1, 1, 2 give {1:2, 2:1} and 3.
        int ret = 0;
        //sum up
        for (Integer i : map.values()) {
            ret += i;
        }
        return ret;
    }
}
