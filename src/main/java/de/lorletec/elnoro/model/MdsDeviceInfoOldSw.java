package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MdsDeviceInfoOldSw {

    /** Here addressInfo is a plain string; {@link MdsDeviceInfoNewSw} reads the same key as a list.*/
    @SerializedName("addressInfo")
    private String addressInfoOld;

    @SerializedName("Serial")
    public String serial;

    public String getAddressInfoOld() {
        return addressInfoOld;
    }
}
