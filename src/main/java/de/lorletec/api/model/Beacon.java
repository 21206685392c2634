package de.lorletec.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A beacon registered at the backend: the target it stands for and its device.
 */
public class Beacon {

    @SerializedName("target")
    public String target;

    @SerializedName("device")
    public String device;
}
