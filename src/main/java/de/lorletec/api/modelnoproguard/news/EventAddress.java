package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The address where an event takes place.
 */
@Parcel
public class EventAddress {

    @SerializedName("street")
    public String street;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;
}
