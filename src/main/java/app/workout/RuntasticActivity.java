/*
 * Gson model of one activity entry. Its getters delegate to the nested attributes object, so
 * callers never touch a missing attributes block directly.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RuntasticActivity {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("attributes")
    public RuntasticAttributes attributes;

    /**
     * With no attributes, the Integer, String and Date getters return null and the float getters
     * return 0; with attributes present, the Integer getters are never null.
     */
    public Integer getCalories() {
        return (attributes==null)?null:attributes.getCalories();
    }

    public Integer getDistance() {
        return (attributes==null)?null:attributes.getDistance();
    }

    public float getDistanceKm() {
        return (attributes==null)?0:attributes.getDistanceKm();
    }

    public float getDurationMinutes() {
        return (attributes==null)?0:attributes.getDurationMinutes();
    }

    public String getDurationString() {
        return (attributes==null)?null:attributes.getDurationString();
    }

    public Date getEndDate() {
        return (attributes==null)?null:attributes.getEndDate();
    }


    public String getSportType() {
        return (attributes==null)?null:attributes.getSportType();
    }

}
