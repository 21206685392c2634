/*
 * Gson-mapped model holding one thumbnail media entry, parcelable through Parceler's @Parcel.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

@Parcel
public class MediaContainerOffer {

    @SerializedName("mobileThumb")
    public MediaSimple mobileThumb;

}
