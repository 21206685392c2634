package de.lorletec.api.modelnoproguard.media;

import B5.c_2;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

/**
 * Its Parceler counterpart is MediaContainerOffer$$Parcelable, which must write and read each
 * field at the same position.
 */
@Parcel
public class MediaContainerOffer {

    @c_2("mobileThumb")
    public MediaSimple mobileThumb;

}
