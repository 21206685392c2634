/*
 * Wraps one Gson-mapped status string; BaseStatusStrModel$$Parcelable.read builds it through the
 * no-argument constructor.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseStatusStrModel {

    @SerializedName("status")
    public String status;

    public BaseStatusStrModel() {
    }

    public BaseStatusStrModel(String status) {
        this.status = status;
    }

}
