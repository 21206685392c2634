/*
 * Holds one routine category as mapped from JSON keys and carried through Parcels; its only helper
 * takes a header image from media.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import org.parceler.Parcel;

@Parcel
public class RoutineCategory {
    /** Title */
    @SerializedName("title")
    public String title;

    @SerializedName("media")
    public MediaContainerRoutine media;

    /** Subtitle */
    @SerializedName("sub_title")
    public String sub_title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("id")
    public String id;

    @SerializedName("duration")
    public int duration;

    ///////////
    // helpers
    ///////////


    public String getHeaderUrl() {
        // Asks media for its image URL with null dimensions and index 0, and returns null without
        // media.
        return media == null ? null : media.getImageUrl(null, 0);
    }
}
