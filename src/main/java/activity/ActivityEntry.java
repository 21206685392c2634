package activity;

import com.google.gson.annotations.SerializedName;

/**
 * An activity of the member reduced to its target (a favorited or watched livestream).
 */
public class ActivityEntry {

    @SerializedName("target")
    public String target;
}
