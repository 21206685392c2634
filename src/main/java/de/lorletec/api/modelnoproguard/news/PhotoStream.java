/*
 * A News item that also carries a parent News, mapped by Gson from "parent" and made parcelable by
 * Parceler.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PhotoStream extends News {

    @SerializedName("parent")
    public News parent;

    public News getParent() {
        return parent;
    }

    public void setParent(News parent) {
        this.parent = parent;
    }
}
