/*
 * Adds a Gson-mapped desc string to the title and _id of BaseIdTitleModel.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseTitleDescIdItem extends BaseIdTitleModel {

    @SerializedName("desc")
    public String desc;

}
