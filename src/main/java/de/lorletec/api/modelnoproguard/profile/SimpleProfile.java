/*
 * Compact user profile mapped to JSON field names through Gson and made parcelable by Parceler,
 * with helpers that build a display name and take thumbnails from the optional media container.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import app.util.EmptyUtils;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerThumbSimple;

import org.parceler.Parcel;

@Parcel
public class SimpleProfile extends BaseIdModel {
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("media")
    public MediaContainerThumbSimple media;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("username")
    public String username;

    /**
     * Falls back in steps: when both names are empty it gives username, when only one is empty it
     * gives the other, and otherwise for first "Ann" and last "Lee" it gives "Ann Lee"; emptiness
     * is whatever EmptyUtils.isEmptyString decides.
     */
    public String getFullName() {
        return EmptyUtils.isEmptyString(first_name) && EmptyUtils.isEmptyString(last_name)
                ? username
                : EmptyUtils.isEmptyString(first_name)
                ? last_name
                : EmptyUtils.isEmptyString(last_name)
                ? first_name
                : first_name + " " + last_name;
    }

    public String getThumb(int size) {
        // A profile without media gives null instead of throwing.
        return media == null ? null : media.getThumb(size);
    }

    public MediaSimple getThumb() {
        return media == null ? null : media.thumb;
    }
}
