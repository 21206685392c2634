/*
 * Holds the last routine's title, short text, media and category as mapped from JSON and carried
 * through Parcels.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import org.parceler.Parcel;

@Parcel
public class RoutineLastRoutine {
    @SerializedName("media")
    public MediaContainerRoutine media;

    @SerializedName("routine_category")
    public RoutineCategory routine_category;

    @SerializedName("title")
    public String title;

    /**
     * Kurzbeschreibung
     */
    @SerializedName("short_desc")
    public String short_desc;

    /**
     * Returns media's image URL for dim at index 0, or null without media.
     */
    public String getImageUrl(Dimensions dim) {
        return media == null ? null : media.getImageUrl(dim, 0);
    }
}
