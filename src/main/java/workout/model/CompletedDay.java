/*
 * A Gson model of one completed entry, identified by its week and day numbers.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

public class CompletedDay {

    @SerializedName("week")
    public int week;

    @SerializedName("day")
    public int day;
}
