/*
 * Gson model of response metadata, holding the total item count.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

public class ResponseMeta {
    @SerializedName("overall_count")
    public int overall_count;
}
