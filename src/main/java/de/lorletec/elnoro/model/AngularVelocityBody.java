/*
 * Gson body holding gyro XYZ samples read from the ArrayGyro key.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class AngularVelocityBody {

    @SerializedName("ArrayGyro")
    public XYZ[] array;

}
