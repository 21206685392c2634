package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import org.parceler.Parcel;

/**
 * Holds only a status string. The no-arg constructor is the one the generated reader calls.
 */
@Parcel
public class BaseStatusStrModel {

    @c_2("status")
    public String status;

    public BaseStatusStrModel() {
    }

    public BaseStatusStrModel(String status) {
        this.status = status;
    }

}
