/*
 * Gson model for gyro samples, whose array sits in an AngularVelocityBody under ArrayGyro; getXYZ
 * returns null without a Body, and toString shows the first sample.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class AngularVelocity implements GetXYZ {

    @SerializedName("Body")
    public AngularVelocityBody body;

    @Override
    public XYZ[] getXYZ() {
        return body == null ? null : body.array;
    }

    @Override
    public String toString() {
        XYZ xyz = body.array[0];
        return String.format(Locale.getDefault(), "X:%.6f | Y:%.6f |Z:%.6f", xyz.x, xyz.y, xyz.z);
    }

}
