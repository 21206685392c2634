/*
 * Gson model of a paged activity list: the activity entries plus a metadata block with their total
 * count.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityResponse {

    @SerializedName("data")
    public List<RuntasticActivity> data;

    @SerializedName("meta")
    public ResponseMeta meta;
}
