package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import org.parceler.Parcel;

/**
 * Adds desc to the title and _id from BaseIdTitleModel. Its writer emits desc first.
 */
@Parcel
public class BaseTitleDescIdItem extends BaseIdTitleModel {

    @c_2("desc")
    public String desc;

}
