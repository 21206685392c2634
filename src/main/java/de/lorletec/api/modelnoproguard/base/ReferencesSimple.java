package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import references.ReferenceItem;

import org.parceler.Parcel;

@Parcel
public class ReferencesSimple {

    @SerializedName("poi")
    public PoiSimple poi;

    @SerializedName("category")
    public ReferenceItem category;

    /**
     * Gets the refId of the category, or null if there is no category.
     */
    public String getCategoryRefId() {
        // Returns null when there is no category instead of throwing.
        return category == null ? null : category.refId;
    }
}
