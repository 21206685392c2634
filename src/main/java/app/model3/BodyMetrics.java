/*
 * Holds optional height, weight and fat as boxed Floats that stay null when the JSON omits them;
 * each getter substitutes 0 for null, so callers never receive null.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class BodyMetrics {

  @SerializedName("height")
  public Float height;

  @SerializedName("weight")
  public Float weight;

    @SerializedName("fat")
    public Float fat;


    public Float getFat() {
        return (fat == null) ? 0 : fat;
    }

    public Float getHeight() {
        return (height == null) ? 0 : height;
    }

    public Float getWeight() {
        return (weight == null) ? 0 : weight;
    }
}
