package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import org.parceler.Parcel;

/**
 * Adds a title to BaseIdModel. Parceler serializes it through BaseIdTitleModel$$Parcelable.
 */
@Parcel
public class BaseIdTitleModel extends BaseIdModel {

    @c_2("title")
    public String title;

}
