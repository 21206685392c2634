package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * One address of a sensor as newer firmware lists them, such as the BLE MAC.
 */
public class MdsAddressModel {
    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;
}
