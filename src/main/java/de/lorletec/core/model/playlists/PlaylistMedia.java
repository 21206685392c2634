/*
 * Describes one audio, video or image asset and builds its URLs through MediaImageUrls.
 */
package de.lorletec.core.model.playlists;

import app.image.MediaImageUrls;

import app.util.EmptyUtils;

import org.parceler.Parcel;

@Parcel
public class PlaylistMedia {
    public float duration;
    public String cloudinary_name;
    public String cloudinary_id;
    public String id;
    public String title;
    public String source;
    public int width;
    public int height;
    public String attention;
    public String training_tips;

    /**
     * Audio and video fall back to source via toCdnUrl when cloudinary_id is empty; getThumb
     * returns null in that case instead.
     */
    public String getAudioUrl() {
        return EmptyUtils.isEmptyString(cloudinary_id) ? MediaImageUrls.toCdnUrl(source) : MediaImageUrls.buildAudioUrl(cloudinary_name, cloudinary_id);
    }

    public String getVideoUrl() {
        return EmptyUtils.isEmptyString(cloudinary_id) ? MediaImageUrls.toCdnUrl(source) : MediaImageUrls.buildDefaultVideoUrl(cloudinary_name, cloudinary_id);
    }

    /**
     * width and height are passed as stored, so a media object without them passes 0.
     */
    public String getThumb() {
        return !EmptyUtils.isEmptyString(cloudinary_id) ? MediaImageUrls.buildCloudinaryImageUrl(cloudinary_name, cloudinary_id, width, height) : null;
    }
}
