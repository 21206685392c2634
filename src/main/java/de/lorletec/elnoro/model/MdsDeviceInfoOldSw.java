package de.lorletec.elnoro.model;

import B5.c_2;

public class MdsDeviceInfoOldSw {

    /** Here addressInfo is a plain string; {@link MdsDeviceInfoNewSw} reads the same key as a list.*/
    @c_2("addressInfo")
    private String addressInfoOld;

    @c_2("Serial")
    public String serial;

    public String getAddressInfoOld() {
        return addressInfoOld;
    }
}
