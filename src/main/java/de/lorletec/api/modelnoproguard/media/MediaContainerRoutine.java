/*
 * Holds a routine's icon, image and video media and picks which one supplies each URL, preferring
 * a still image over video frames.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

@Parcel
public class MediaContainerRoutine {
    @SerializedName("icon")
    public MediaSimple icon;
    @SerializedName("image")
    public MediaSimple image;
    @SerializedName("video")
    public MediaSimple video;
    @SerializedName("video_image")
    public MediaSimple video_image;


    /**
     * Order of preference: image, then video_image if a video exists, then the video's own thumb;
     * with image null, a video_image without a video yields null.
     */
    public String getImageUrl(Dimensions dimensions, int options) {
        if (image != null)
            return image.getThumb(dimensions, options);
        if (video != null) {
            if (video_image != null)
                return video_image.getThumb(dimensions, options);
            return video.getThumb(dimensions, options);
        }

        return null;
    }

    public String getIconUrl() {
        if (icon != null)
            return icon.getUrl();

        return null;
    }

    /**
     * Null when there is no video; otherwise the plain URL from MediaSimple, not a thumbnail.
     */
    public String getVideoUrl() {
        if (video != null)
            return video.getUrl();

        return null;
    }

    /**
     * Same video branch as getImageUrl, but image is ignored.
     */
    public String getVideoThumbUrl(Dimensions dimensions, int ops) {
        if (video != null) {
            if (video_image != null)
                return video_image.getThumb(dimensions, ops);
            return video.getThumb(dimensions, ops);
        }

        return null;
    }
}
