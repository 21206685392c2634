/*
 * Holds one routine as mapped from JSON keys and carried through Parcels, and answers display
 * questions with isReminder choosing between two sets of data. When the flag is set, title, texts
 * and media come from the reminder_* fields and notification_media; otherwise they come from
 * title, desc, short_desc and media. Text getters switch without fallback. getImageUrl,
 * getReminderThumbUrl, getVideo, getVideoThumbUrl and getVideoUrl try notification_media first and
 * fall back to media when that gives nothing.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import app.util.EmptyUtils;

import android.text.Html;
import android.text.Spanned;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Routine {
    @SerializedName("media")
    public MediaContainerRoutine media;

    @SerializedName("routine_category")
    public String routine_category;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    /**
     * Id einer Routine
     */
    @SerializedName("id")
    public String id;

    /**
     * Kurzbeschreibung - see {@link #getShortDesc()}
     * */
    @SerializedName("short_desc")
    public String short_desc;

    // reminder
    @SerializedName("reminder")
    public boolean reminder;
    @SerializedName("publish")
    public List<RoutinePublish> publish;
    @SerializedName("reminder_title")
    public String reminder_title;
    @SerializedName("reminder_text")
    public String reminder_text;
    @SerializedName("reminder_interval")
    public List<Integer> reminder_interval;
    @SerializedName("short_reminder_text")
    public String short_reminder_text;
    @SerializedName("notification_media")
    public MediaContainerRoutine notification_media;

    // special params
    public boolean isReminder;

    //// helpers

    public String listThumb;

    /**
     * Routine$$Parcelable.read builds instances through this constructor and then assigns every
     * field itself.
     */
    public Routine() {
    }

    public Routine(String title) {
        this.title = title;
    }

    public String getDesc() {
        return isReminder ? reminder_text : desc;
    }

    public String getIconUrl() {
        return media == null ? null : media.getIconUrl();
    }

    /**
     * Picks the still image, else the video, from notification_media for reminders or from media
     * otherwise. There is no fallback between the two containers, and the result is null when
     * neither an image nor a video is present.
     */
    public MediaSimple getImageForStreams(Dimensions dim) {
        if (isReminder) {
            if (notification_media == null) return null;
            if (notification_media.image != null) return notification_media.image;
            MediaSimple ms = notification_media.video;
            if (ms != null) {
                MediaSimple video_image = notification_media.video_image;
                if (video_image != null) {
                    // When video_image has no thumb of its own, getThumb(dim, 0) on it supplies
                    // one that is copied onto the video object, changing the shared container in
                    // place.
                    if (video_image.thumb == null) {
                        ms.thumb = video_image.getThumb(dim, 0);
                    }
                    // notification_media.video is the same object as ms here, so both return paths
                    // hand back the video.
                    return notification_media.video;
                }
                return ms;
            }
        } else {
            if (media == null) return null;
            if (media.image != null) return media.image;
            MediaSimple ms = media.video;
            if (ms != null) {
                MediaSimple video_image = media.video_image;
                if (video_image != null) {
                    if (video_image.thumb == null) {
                        ms.thumb = video_image.getThumb(dim, 0);
                    }
                    return media.video;
                }
                return ms;
            }
        }
        return null;
    }

    public String getImageUrl(Dimensions dim) {
        // For a reminder whose notification_media yields an empty or null URL, the check below
        // moves on to media.
        String url = isReminder && notification_media != null ? notification_media.getImageUrl(dim, 0) : null;
        if (EmptyUtils.isEmptyString(url) && media != null) {
            url = media.getImageUrl(dim, 0);
        }
        return url;
    }

    public String getReminderThumbUrl(Dimensions dim) {
        // Same fallback as getImageUrl, but both containers are asked with null dimensions.
        String url = isReminder && notification_media != null ? notification_media.getImageUrl(null, 0) : null;
        if (EmptyUtils.isEmptyString(url) && media != null) {
            url = media.getImageUrl(null, 0);
        }
        return url;
    }

    public String getShortDesc() {
        return isReminder ? short_reminder_text : short_desc;
    }

    @Deprecated
    public Spanned getShortDescHtml() {
        // Returns parsed HTML only for a reminder whose short text is empty and whose full text is
        // not; every other case, including non-reminders, yields null.
        return isReminder && EmptyUtils.isEmptyString(short_reminder_text) && !EmptyUtils.isEmptyString(reminder_text) ? Html.fromHtml(reminder_text) : null;
    }

    public String getTitle() {
        return isReminder ? reminder_title : title;
    }

    public MediaSimple getVideo() {
        // A reminder without a notification video falls back to media.video; the result is null
        // when media is absent too.
        return isReminder && notification_media != null && notification_media.video != null ? notification_media.video : (media == null ? null : media.video);
    }

    public String getVideoThumbUrl(Dimensions dim) {
        // The reminder branch also needs a notification video; otherwise media supplies the
        // thumbnail through getVideoThumbUrl(dim, 1).
        String url = isReminder && notification_media != null && notification_media.video != null ?
                notification_media.getVideoThumbUrl(dim, 1) : null;
        if (EmptyUtils.isEmptyString(url) && media != null) {
            url = media.getVideoThumbUrl(dim, 1);
        }
        return url;
    }

    public String getVideoUrl() {
        String url = isReminder && notification_media != null ? notification_media.getVideoUrl() : null;
        if (EmptyUtils.isEmptyString(url) && media != null) {
            url = media.getVideoUrl();
        }
        return url;
    }
}
