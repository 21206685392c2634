package de.lorletec.api.modelnoproguard.base;

import B5.c_2;

import references.ReferenceItem;

import org.parceler.Parcel;

@Parcel
public class ReferencesSimple {

    @c_2("poi")
    public PoiSimple poi;

    @c_2("category")
    public ReferenceItem category;

    /**
     * Gets the refId of the category, or null if there is no category.
     */
    public String getCategoryRefId() {
        // Returns null when there is no category instead of throwing.
        return category == null ? null : category.refId;
    }
}
