/*
 * Wraps the pois list of strings for Gson; the list stays null when absent.
 */
package app.model3;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PointsOfInterest {

    @SerializedName("pois")
    public List<String> pois;

}
