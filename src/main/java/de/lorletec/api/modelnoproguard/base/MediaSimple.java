/*
 * Holds one media item, image or video, as Gson decodes it from JSON and as Parceler moves it
 * between Android components. The url and thumb values are built from cloudinary_name and
 * cloudinary_id through CloudinaryUrls, with media_type choosing between the video and image
 * forms, and width and height feeding the thumbnail sizing.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import app.model2.Dimensions;

import app.util.CloudinaryUrls;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class MediaSimple {

    @SerializedName("id")
    public String id;

    public String url;

    @SerializedName("imageUrl")
    public String imageUrl;

    public String thumb;

    @SerializedName("description")
    public String description;

    @SerializedName("cloudinary_id")
    public String cloudinary_id;

    @SerializedName("cloudinary_name")
    public String cloudinary_name;

    @SerializedName("media_type")
    public String media_type;

    @SerializedName("src")
    public String src;

    @SerializedName("width")
    public float width;

    @SerializedName("height")
    public float height;

    /**
     * Rebuilding an instance field by field needs this no-argument constructor, as
     * MediaSimple$$Parcelable.read shows.
     */
    @SuppressWarnings("unused")
    public MediaSimple() {
    }

    /**
     * Sets both url and imageUrl to the given value, so getUrl returns it without building a
     * Cloudinary URL.
     */
    public MediaSimple(String url) {
        this.url = url;
        this.imageUrl = url;
    }

    /**
     * Equality compares only width, height, cloudinary_id, cloudinary_name, media_type, url and
     * thumb, and ignores id, imageUrl, src and description. hashCode uses the same seven fields.
     * Because getUrl and getThumb assign url and thumb, calling them can change both results.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaSimple that = (MediaSimple) o;

        if (Float.compare(that.width, width) != 0) return false;
        if (Float.compare(that.height, height) != 0) return false;
        if (!Objects.equals(cloudinary_id, that.cloudinary_id)) return false;
        if (!Objects.equals(cloudinary_name, that.cloudinary_name))
            return false;
        if (!Objects.equals(media_type, that.media_type)) return false;
        if (!Objects.equals(url, that.url)) return false;
        return Objects.equals(thumb, that.thumb);
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, cloudinary_id, cloudinary_name, media_type, url, thumb);
    }

    public String getUrl() {
        // The URL is built once and cached in url, so a later change to media_type or the
        // Cloudinary fields does not rebuild it while url is non-null.
        if (url == null) {
            if (isVideo()) {
                url = CloudinaryUrls.getVideoUrl(cloudinary_name, cloudinary_id);
            } else {
                url = CloudinaryUrls.getImageUrl(cloudinary_name, cloudinary_id);
            }
        }
        return url;
    }

    public boolean isVideo() {
        // Comparing from the literal keeps a null media_type false, so null or any other value
        // counts as an image.
        return "video".equals(media_type);
    }

    /**
     * Builds the thumbnail URL for the media stored in {@link #cloudinary_id}, {@link #cloudinary_name},
     * stores it in {@link #thumb} and returns it.
     */
    public String getThumb(Dimensions displayDim, int thumbWidth) {

        if (isVideo()) {
            // Without display dimensions, zeros are passed in their place. Width and height are
            // truncated to int, so a width of 1919.7 becomes 1919. Only the video URL takes
            // thumbWidth.
            if (displayDim == null) {
                thumb = CloudinaryUrls.getVideoThumbUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, 0, 0, thumbWidth);
            } else {
                thumb = CloudinaryUrls.getVideoThumbUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, displayDim.width, displayDim.height, thumbWidth);
            }
        } else {
            if (displayDim == null) {
                thumb = CloudinaryUrls.getImageThumbUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, 0, 0);
            } else {
                thumb = CloudinaryUrls.getImageThumbUrl(cloudinary_name, cloudinary_id, (int) width, (int) height, displayDim.width, displayDim.height);
            }
        }

        return thumb;
    }

}
