/*
 * Adds a Gson-mapped title string to BaseIdModel, and is parcelled through Parceler.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseIdTitleModel extends BaseIdModel {

    @SerializedName("title")
    public String title;

}
