/*
 * Gson model whose addressInfo key is read as a list of MdsAddressModel, next to the Serial
 * string.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MdsDeviceInfoNewSw  {

    @SerializedName("addressInfo")
    private List<MdsAddressModel> addressInfoNew;

    @SerializedName("Serial")
    public String serial;

    public List<MdsAddressModel> getAddressInfoNew() {
        return addressInfoNew;
    }

}
