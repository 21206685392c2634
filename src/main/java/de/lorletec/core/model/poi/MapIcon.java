/*
 * Holds an image URL with a normal and a selected marker descriptor; equality and hashing look
 * only at the URL.
 */
package de.lorletec.core.model.poi;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class MapIcon {
    public String imgUrl;

    // descriptor for the marker icon
    public BitmapDescriptor descriptor;

    // descriptor for the marker icon when its selected
    public BitmapDescriptor descriptorSelected;

    public MapIcon(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapIcon mapIcon = (MapIcon) o;

        // The descriptors play no part, so two icons with the same URL, or both with a null URL,
        // are equal and hash alike.
        return imgUrl != null ? imgUrl.equals(mapIcon.imgUrl) : mapIcon.imgUrl == null;

    }

    @Override
    public int hashCode() {
        return imgUrl != null ? imgUrl.hashCode() : 0;
    }
}
