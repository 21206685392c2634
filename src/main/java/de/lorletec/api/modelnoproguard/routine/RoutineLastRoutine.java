package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import app.model2.Dimensions;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import org.parceler.Parcel;

/**
 * Summary of the most recent routine with its category; getImageUrl returns null without media.
 */
@Parcel
public class RoutineLastRoutine {
    @c_2("media")
    public MediaContainerRoutine media;

    @c_2("routine_category")
    public RoutineCategory routine_category;

    @c_2("title")
    public String title;

    /**
     * Kurzbeschreibung
     */
    @c_2("short_desc")
    public String short_desc;

    public String getImageUrl(Dimensions dim) {
        return media == null ? null : media.getImageUrl(dim, 0);
    }
}
