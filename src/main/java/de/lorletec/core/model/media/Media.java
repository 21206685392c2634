/*
 * Describes one image or video, stored either as a direct URL or as a Cloudinary id plus account
 * name. It is built from JSON, from several other model types or from an upload result. All
 * getImageUrl overloads taking flags end in the four-flag version. That version returns the direct
 * URL when one is set, otherwise a CloudinaryUrls image URL or a video URL, sized from imageSize
 * or fixed defaults. mediaType decides image versus video, and equality and hashing use only
 * cloudinaryId.
 */
package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

import app.image.MediaImageUrls;
import app.model2.Dimensions;
import app.promo.Banner;
import app.upload2.MediaType;
import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.model.References;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.model.common.Image;

public class Media extends BaseModel implements Parcelable {

    /**
     * Avatar URLs use a 200 by 200 box. The image branch reads only the width constant, for both
     * sides.
     */
    public static final int AVATAR_IMAGE_MAX_WIDTH = 200;
    public static final int AVATAR_IMAGE_MAX_HEIGHT = 200;

    public static final String CROP_FILL = "fill";
    public static final String CROP_FIT = "fit";
    public static final String CROP_LIMIT = "limit";

    /**
     * Value reported by getMediaType when mediaType is null.
     */
    private static final String DEFAULT_MEDIA_TYPE = MediaType.DEFAULT.mediaType;

    @SerializedName("id")
    private String mediaId;
    @SerializedName("cloudinary_id")
    public String cloudinaryId;
    /**
     * Link taken from a banner or upload result. The URL builders here read imageUrl, not this.
     */
    private String defaultUrl;
    @SerializedName("cloudinary_name")
    public String cloudinaryName;
    @SerializedName("media_type")
    public String mediaType;
    /**
     * A non-empty value here takes precedence over the Cloudinary id in getImageUrl and
     * getNewImageUrl.
     */
    public String imageUrl;
    /**
     * Stored as floats. getWidth and getHeight truncate, so 959.7 gives 959.
     */
    public float width;
    public float height;
    public float duration;
    private References references;
    private String title;
    @SerializedName("desc")
    private String description;
    @SerializedName("owner")
    private String ownerId;
    // yes this can be null
    private Dimensions imageSize;

    /**
     * Transient, so Gson neither reads nor writes it. isVideo() derives its answer from mediaType.
     */
    public transient boolean isVideo;

    public Media() {
        super();
    }

    public Media(String cloudinaryId) {
        super();
        this.cloudinaryId = cloudinaryId;
    }

    public Media(String cloudinaryId, String cloudinaryName) {
        super();
        this.cloudinaryId = cloudinaryId;
        this.cloudinaryName = cloudinaryName;
    }

    public Media(String cloudinaryId, String cloudinaryName, String mediaType) {
        super();
        this.cloudinaryId = cloudinaryId;
        this.cloudinaryName = cloudinaryName;
        this.mediaType = mediaType;
    }

    public Media(Image image) {
        super();
        this.cloudinaryId = image.cloudinaryId;
        this.description = image.description;
        this.width = image.width;
        this.height = image.height;
    }

    public Media(MediaSimple ms) {
        super();
        this.cloudinaryName = ms.cloudinary_name;
        this.cloudinaryId = ms.cloudinary_id;
        this.width = ms.width;
        this.height = ms.height;
        this.mediaType = ms.media_type;
        this.imageUrl = ms.url;
    }

    public Media(MediaRequest request) {
        super();
        this.description = request.description;
        this.cloudinaryId = request.cloudinaryId;
        this.cloudinaryName = request.cloudinaryName;
        // The request's width and height are unboxed, so both must be non-null, and they are
        // truncated: 640.8 is stored as 640.0.
        this.width = request.width.intValue();
        this.height = request.height.intValue();
        this.mediaType = request.mediaType;
    }

    public Media(Banner particleEffectBanner) {
        super();
        this.imageUrl = particleEffectBanner.imageUrl;
        this.defaultUrl = particleEffectBanner.url;
    }

    public Media(String title, String description, UploadResult result) {
        // The upload's public id, account and resource type become cloudinaryId, cloudinaryName
        // and mediaType.
        this(result.getPublicId(), result.getApp(), result.getResourceType());
        this.title = title;
        this.description = description;
        this.defaultUrl = result.url;
        this.width = result.width;
        this.height = result.height;
    }

    public Media(UploadResult uploadResult) {
        // Title and description stay null.
        this(null, null, uploadResult);
    }

    public String getCloudinaryId() {
        return cloudinaryId;
    }

    public String getCloudinaryName() {
        // Falls back to the configured account name when none is stored.
        return EmptyUtils.isEmptyString(cloudinaryName) ? Cloudinary.CLOUDINARY_CLOUD_NAME : cloudinaryName;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return (int)height;
    }

    public String getAvatarImageUrl() {
        // Gives the 200 by 200 avatar size for images with a forced .jpg. A video ignores the
        // avatar flag and gets the video sizes.
        return getImageUrl(true, false, false, false);
    }

    public String getOriginalSizeImageUrl() {
        // Uses the original-size defaults of 1080 by 1920 when imageSize is null, with the forced
        // .jpg extension.
        return getImageUrl(true, false);
    }

    public String getImageUrl(boolean avatar, boolean forceVideo, boolean original, boolean noForceJpg) {
        // The direct URL path is taken when imageUrl is set or when there is no Cloudinary id.
        // With neither, the empty imageUrl goes to MediaImageUrls.
        if (!EmptyUtils.isEmptyString(imageUrl) || EmptyUtils.isEmptyString(cloudinaryId)) {
            return MediaImageUrls.withJpgExtension(imageUrl, noForceJpg);
        }
        final int targetWidth, targetHeight;
        // forceVideo sends even an image record through the video URL builder.
        if (!forceVideo && !isVideo()) {
            // cloudinary image
            if (avatar) {
                targetWidth = targetHeight = AVATAR_IMAGE_MAX_WIDTH;
            } else {
                // note that if we cant get the size from imageSize we have to default
                int defW = original ? 1080 : 960;
                int defH = original ? 1920 : 540;
                targetWidth = imageSize != null ? imageSize.width : defW;
                targetHeight = imageSize != null ? imageSize.height : defH;
            }
            return CloudinaryUrls.imageUrl(cloudinaryName, cloudinaryId, targetWidth, targetHeight);
        } else {
            // note that if we cant get the size from imageSize we have to default
            int defW = original ? 1080 : 960;
            int defH = original ? 1920 : 540;
            targetWidth = imageSize != null ? imageSize.width : defW;
            targetHeight = imageSize != null ? imageSize.height : defH;
            // noForceJpg passes null instead of ".jpg" as the extension.
            return CloudinaryUrls.videoUrl(cloudinaryName, cloudinaryId, targetWidth, targetHeight, noForceJpg ? null : ".jpg");
        }
    }

    public String getImageUrl(int width, int height) {
        // The caller picks the size, and MediaImageUrls builds the URL from this media.
        return isVideo() ? MediaImageUrls.getMediaVideoUrl(this, width, height) : MediaImageUrls.getMediaThumbUrlSized(this, width, height);
    }

    /**
     * @param original use the larger default size when no image size is set
     * @param noForceJpg keep the url without a forced .jpg extension
     */
    public String getImageUrl(boolean original, boolean noForceJpg) {
        return getImageUrl(false, false, original, noForceJpg);
    }

    /**
     * The image url in the default (not original) size, with the forced .jpg extension.
     */
    public String getImageUrl() {
        return getImageUrl(false, false);
    }

    public String getImageUrlRaw() {
        return imageUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        // Only null falls back to the default. An empty string is returned as it is.
        return mediaType == null ? DEFAULT_MEDIA_TYPE : mediaType;
    }

    @Deprecated
    public String getNewImageUrl() {
        // Uses the same direct URL rule as getImageUrl, but the URL is passed through toCdnUrl.
        if (EmptyUtils.isEmptyString(cloudinaryId) || !EmptyUtils.isEmptyString(imageUrl)) {
            return MediaImageUrls.toCdnUrl(imageUrl);
        }
        // Caps the size at 960 by 540 and uses the stored size when it is positive and smaller.
        // Width 640 gives 640, while width 1920 or 0 gives 960.
        int w = 960;
        if (width > 0 && width < w) {
            w = (int) width;
        }
        int h = 540;
        if (height > 0 && height < h) {
            h = (int) height;
        }
        return isVideo() ? CloudinaryUrls.videoUrl(cloudinaryName, cloudinaryId, w, h, ".jpg") : CloudinaryUrls.imageUrl(cloudinaryName, cloudinaryId, w, h);
    }

    public String getOwnerId() {
        return ownerId;
    }

    public References getReferences() {
        return references;
    }

    public References getSafeReferences() {
        // The fresh References is not stored, so changes made to it are not kept.
        return references != null ? references : new References();
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return (int)width;
    }

    public boolean isVideo() {
        // Anything other than the VIDEO type string, including null, counts as an image.
        return mediaType != null && mediaType.equals(MediaType.VIDEO.mediaType);
    }

    public void setCloudinaryId(String cloudinaryId) {
        this.cloudinaryId = cloudinaryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setImageSize(Dimensions imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, and the Parcel constructor must read the same fields in this
        // order. imageSize and isVideo are not in the parcel, so a rebuilt media has imageSize
        // null and its URLs use the default sizes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.cloudinaryId);
        dest.writeString(this.defaultUrl);
        dest.writeString(this.cloudinaryName);
        dest.writeString(this.mediaType);
        dest.writeString(this.imageUrl);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.duration);
        dest.writeParcelable(this.references, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.ownerId);
    }

    protected Media(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.cloudinaryId = in.readString();
        this.defaultUrl = in.readString();
        this.cloudinaryName = in.readString();
        this.mediaType = in.readString();
        this.imageUrl = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.duration = in.readFloat();
        // The References class loader is needed to rebuild the nested Parcelable.
        this.references = in.readParcelable(References.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.ownerId = in.readString();
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Equal only when both objects have a non-null cloudinaryId and the ids match. With a null
        // id the result is false, even when compared with itself.
        if (obj instanceof Media && this.cloudinaryId!=null && ((Media) obj).cloudinaryId!=null) {
            return this.cloudinaryId.equals(((Media) obj).cloudinaryId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return cloudinaryId != null ? cloudinaryId.hashCode() : 0;
    }
}
