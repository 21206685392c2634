/*
 * Data holder for a point of interest as Gson decodes it, mapping the JSON key loc to location and
 * holding a nested media container. PoiSimple$$Parcelable carries it through parcels.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import org.parceler.Parcel;

@Parcel
public class PoiSimple {

    @SerializedName("_id")
    public String _id;

    @SerializedName("title")
    public String title;

    @SerializedName("loc")
    public double[] location;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("street")
    public String street;

    @SerializedName("media")
    public MediaContainerSimple media;
}
