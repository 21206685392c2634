package de.lorletec.elnoro.model;

import B5.c_2;

import java.util.List;

/**
 * Unlike MdsDeviceInfoOldSw, addressInfo here is a list.
 */
public class MdsDeviceInfoNewSw  {

    @c_2("addressInfo")
    private List<MdsAddressModel> addressInfoNew;

    @c_2("Serial")
    public String serial;

    public List<MdsAddressModel> getAddressInfoNew() {
        return addressInfoNew;
    }

}
