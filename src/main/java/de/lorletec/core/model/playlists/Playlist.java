/*
 * Holds one playlist or class and derives its duration, thumbnail and display flags from its
 * fields. An instance is either filled field by field or built from a CategoryDB tree.
 * getDurationSec and getThumb store their results in durationSecCalculated and thumbUrl, so later
 * calls return the stored value unchanged. updateFromFullModel merges detail fields from a fuller
 * Playlist.
 */
package de.lorletec.core.model.playlists;

import app.image.MediaImageUrls;

import app.model2.Dimensions;

import app.util.EmptyUtils;

import de.lorletec.core.db.model.CategoryDB;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Playlist {
    public String name;
    public String _id;
    public String desc_str;
    public Date created;
    public PlaylistClassType class_type;
    public boolean enable_HR;
    public HrSettings leaderboard_settings;
    public float class_duration;
    public String thumbUrl;

    public String class_livestream;
    public boolean enable_livestream;

    public PlaylistMediaContainer media;
    public PlaylistTimer class_timer;
    public PlaylistMedia class_presentation_video;
    public ArrayList<PlaylistClassItem> class_items;

    transient public ArrayList<Playlist> categoryChilds;
    transient public CategoryDB category;

    public Playlist() {
    }

    /**
     * Sets only _id and category, then recurses into every child, so a category tree becomes a
     * Playlist tree; categoryChilds stays null for a leaf.
     */
    public Playlist(CategoryDB category) {
        this._id = category.id;
        this.category = category;
        fillCatChilds(category);
    }

    private void fillCatChilds(CategoryDB category) {
        if (EmptyUtils.isEmptyCollection(category.getChilds())) {
            return;
        }
        this.categoryChilds = new ArrayList<>(category.getChilds().size());
        for (CategoryDB c : category.getChilds()) {
            categoryChilds.add(new Playlist(c));
        }
    }

    /**
     * @return Class duration in minutes
     */
    public float getDurationMin() {
        return getDurationSec() / 60f;
    }

    /**
     * returns duration from "class_timer", or class_duration if there is no timer
     */
    transient public int durationSecCalculated;
    /**
     * Zero means not yet computed, so a result of 0 is recomputed on each call. Without a timer,
     * class_duration is truncated to an int. With a timer, a 20 second base is extended, for each
     * round, by work for every set, rest between sets, and breakBetweenRounds after every round
     * but the last. Example: rounds 2, sets 3, work 30, rest 10, break 60 gives 20 + 2 × (90 + 20)
     * + 60 = 300. If sets <= 0, only 20 is returned.
     */
    public int getDurationSec() {
        if (durationSecCalculated > 0) {
            return durationSecCalculated;
        }

        if (class_timer == null) {
            durationSecCalculated = (int) class_duration;
            return durationSecCalculated;
        }

        int rounds = class_timer.rounds;
        int sets = class_timer.sets;

        // fixed base of seconds added to the timer based duration
        durationSecCalculated = 20;

        if (rounds <= 0) { //no rounds, no calculation
            return durationSecCalculated;
        }

        //calculate round based duration

        for (int r = 0; r < rounds; r++) {
            for (int s = 0; s < sets; s++) {
                durationSecCalculated += class_timer.work;

                if (s == sets - 1) {
                    if (r != rounds - 1) { //not on the last round
                        durationSecCalculated += class_timer.breakBetweenRounds;
                    }
                } else {
                    durationSecCalculated += class_timer.rest;
                }
            }
        }

        return durationSecCalculated;
    }

    /**
     * A non-null thumbUrl is returned as is, so dimensions only matter on the first call. An empty
     * string, not null, means there is no thumbnail.
     */
    public String getThumb(Dimensions dimensions) {
        if (thumbUrl != null) {
            return thumbUrl;
        }

        if (media == null || media.thumb == null || EmptyUtils.isEmptyString(media.thumb.cloudinary_id)) {
            thumbUrl = ""; // empty so the url is not built again
            return thumbUrl;
        }

        PlaylistMedia thumb = media.thumb;
        thumbUrl = MediaImageUrls.buildImageUrlForSize(thumb.cloudinary_name, thumb.cloudinary_id, thumb.width, thumb.height, dimensions);

        return thumbUrl;
    }

    /**
     * Returns true if class type is automatic
     */
    public boolean isClassAutomatic() {
        return class_type != null && class_type.equals(PlaylistClassType.automatic);
    }

    /**
     * Returns true if HR is full screen
     */
    public boolean isClassHrFullScreen() {
        // A null leaderboard_settings on a non-automatic class gives false; any setting other than
        // left gives true.
        return PlaylistClassType.automatic.equals(class_type) || (leaderboard_settings != null && !leaderboard_settings.equals(HrSettings.left));
    }

    /**
     * Assigns references from p, so both Playlists afterwards share class_items, class_timer and
     * class_presentation_video; name, _id, class_type and the other fields stay as they were. From
     * p.media only audio is taken, creating an empty container if needed, so the existing thumb is
     * kept.
     */
    public void updateFromFullModel(Playlist p) {
        if (p == null) {
            return;
        }
        this.desc_str = p.desc_str;
        this.class_timer = p.class_timer;
        this.class_items = p.class_items;
        this.class_livestream = p.class_livestream;
        this.class_presentation_video = p.class_presentation_video;

        if (p.media != null) {
            if (media == null) {
                media = new PlaylistMediaContainer();
            }
            media.audio = p.media.audio;
        }
    }

}
