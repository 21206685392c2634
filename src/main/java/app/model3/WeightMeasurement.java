/*
 * Holds one typed, dated measurement value for Gson, built either directly or from a BodyAnalysis.
 */
package app.model3;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class WeightMeasurement {

    @SerializedName("id")
    public String id;

    @SerializedName("value")
    public Float value;

    @SerializedName("measurement_type")
    public String measurement_type;

    @SerializedName("date")
    public Date date;

    //not serialized!
    public transient boolean fromBodyAnalysis;

    public WeightMeasurement() {
    }

    public WeightMeasurement(String type, Date date, Float value) {
        measurement_type = type;
        this.date = date;
        this.value = value;
    }

    /**
     * Copies the analysis id, its created date and its weight under the type "weight", and marks
     * fromBodyAnalysis; the float weight is boxed into value, so it is never null here.
     */
    public WeightMeasurement(BodyAnalysis body) {
        fromBodyAnalysis = true;

        this.id = body._id;
        date = body.created;
        measurement_type = "weight";
        value = body.weight;
    }
}
