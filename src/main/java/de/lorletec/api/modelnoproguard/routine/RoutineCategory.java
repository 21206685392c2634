package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import org.parceler.Parcel;

/**
 * Category data for routines; getHeaderUrl gives null when there is no media.
 */
@Parcel
public class RoutineCategory {
    /** Title */
    @c_2("title")
    public String title;

    @c_2("media")
    public MediaContainerRoutine media;

    /** Subtitle */
    @c_2("sub_title")
    public String sub_title;

    @c_2("desc")
    public String desc;

    @c_2("id")
    public String id;

    @c_2("duration")
    public int duration;

    ///////////
    // helpers
    ///////////


    public String getHeaderUrl() {
        // Always passes null dimensions and index 0.
        return media == null ? null : media.getImageUrl(null, 0);
    }
}
