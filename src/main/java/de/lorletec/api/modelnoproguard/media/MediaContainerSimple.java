/*
 * Gson-mapped media bundle with single media slots, media lists and helpers that turn the thumb or
 * header into Cloudinary image URLs via CloudinaryUrls. The getThumb overloads build a URL once
 * and store it in thumb.thumb, so both overloads share that one value.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MediaContainerSimple {

    /**
     * Builds a container whose only set field is thumb, made from thumbUrl.
     */
    public static MediaContainerSimple getMedia(String thumbUrl) {
        MediaContainerSimple mc = new MediaContainerSimple();
        mc.thumb = new MediaSimple(thumbUrl);
        return mc;
    }

    @SerializedName("audio")
    public MediaSimple audio;
    @SerializedName("header")
    public MediaSimple header;
    @SerializedName("headers")
    public List<MediaSimple> headers;
    @SerializedName("image")
    public MediaSimple image;
    @SerializedName("images")
    public List<MediaSimple> images;
    @SerializedName("logo")
    public MediaSimple logo;
    @SerializedName("video")
    public MediaSimple video;
    @SerializedName("videos")
    public List<MediaSimple> videos;

    @SerializedName("thumb")
    public MediaSimple thumb;

    public MediaContainerSimple() {
    }

    public MediaContainerSimple(MediaSimple thumb) {
        this.thumb = thumb;
    }

    /**
     * Returns null without a thumb or without a cloudinary_id. Because the stored URL is checked
     * before size is used, a second call with other Dimensions, or a later getThumb(int), returns
     * the first URL built.
     */
    public String getThumb(Dimensions size) {
        if (thumb == null) {
            return null;
        }
        if (EmptyUtils.isEmptyString(thumb.cloudinary_id)) {
            return null;
        }
        // the built url is cached on the media object
        if (EmptyUtils.isEmptyString(thumb.thumb)) {
            thumb.thumb = CloudinaryUrls.getImageUrlForSize(thumb.cloudinary_name, thumb.cloudinary_id, (int)thumb.width, (int)thumb.height, size);
        }
        return thumb.thumb;
    }

    /**
     * When nothing is stored yet, builds a square thumb with defaultHeight as both sides and a
     * .jpg suffix.
     */
    public String getThumb(int defaultHeight) {
        if (thumb == null) {
            return null;
        }
        if (EmptyUtils.isEmptyString(thumb.cloudinary_id)) {
            return null;
        }
        if (EmptyUtils.isEmptyString(thumb.thumb)) {
            thumb.thumb = CloudinaryUrls.buildThumbUrl(thumb.cloudinary_name, thumb.cloudinary_id, (int)thumb.width, (int)thumb.height, defaultHeight, defaultHeight, ".jpg");
        }
        return thumb.thumb;
    }

    /**
     * Unlike getThumb, this rebuilds the URL on every call and stores nothing; null when header or
     * its cloudinary_id is missing.
     */
    public String getHeader() {
        if (header != null && !EmptyUtils.isEmptyString(header.cloudinary_id)) {
            return CloudinaryUrls.buildUrl(header.cloudinary_name, header.cloudinary_id, (int)header.width, (int)header.height, 0, 0);
        }
        return null;
    }

    /**
     * Fallback order: thumb, then the first entry of headers, then header, which may itself be
     * null.
     */
    public MediaSimple getThumbOrHeaderMedia() {
        if (thumb != null) {
            return thumb;
        } else {
            if (EmptyUtils.isEmptyCollection(headers)) {
                return header;
            } else {
                return headers.get(0);
            }
        }
    }

    /**
     * Reverse preference: header, then the first of headers, then thumb.
     */
    public MediaSimple getHeaderOrThumbMedia() {
        if (header != null) {
            return header;
        } else {
            if (EmptyUtils.isEmptyCollection(headers)) {
                return thumb;
            } else {
                return headers.get(0);
            }
        }
    }
}
