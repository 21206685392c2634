package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * One three-axis sample of a sensor.
 */
public class XYZ {
    @SerializedName("x")
    public double x;

    @SerializedName("y")
    public double y;

    @SerializedName("z")
    public double z;
}
