/*
 * Describes one media item, a picture or a video, that can come from a remote URL, a Cloudinary id
 * and name, a local File or path, or a content Uri, along with owner details and social counters.
 * Factories and constructors set one source, and the MediaSimple constructors also derive
 * previewUrl and url through CloudinaryUrls. getUrl, getThumbUrl and getVideoThumb return the
 * first usable address in a fixed order, and isEmpty and delete check the same sources.
 * copyStatsFrom and updateSocialCounters touch only identity, owner and social fields.
 */
package de.lorletec.model.common;

import app.model.ContentCategory;

import app.model.ObjectType;

import app.model2.Dimensions;

import app.util.EmptyUtils;
import app.util.CloudinaryUrls;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.upload2.StorageFolder;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Image$$Parcelable builds instances with the no-argument constructor and reads and writes these
 * public fields directly, so renaming or retyping a field means changing that class too.
 */
@Parcel
public class Image {

    private static final String TAG = "DBG.Image";
    private static final boolean DEBUG = false;

    public StorageFolder mediaUploadType;
    public String id;
    public String logo;
    public String description;
    public String watermark;
    public String targetId;
    public String created;
    public int width;
    public int height;
    public int jpegOrientation;
    public String url;
    public String onClickUrl;
    public String ownerId;
    public String ownerName;
    public String ownerAvatar;
    public ContentCategory type;
    public int typeInt;
    public int likeCount;
    public int rateCount;
    public int shareCount;
    public int commentCount;
    public int previewCacheW;
    public int previewCacheH;
    public String previewUrl;
    public boolean socialDataLoaded;
    public boolean imagePrefetchFailed;
    public boolean isLiked;
    public boolean isRated;
    public boolean isShared;
    public boolean disableLike;
    public boolean disableSocial;
    public boolean isVideo;
    public boolean isYoutube;
    public String filePath;
    public Uri uri;
    public File file;
    /**
     * Not written by Image$$Parcelable, so it is null after a round trip through a Parcel.
     */
    public Object source;
    public String cloudinaryId;
    public String cloudinaryName;
    public String thumbUrl;
    public boolean deleteFileAfterUpload;

    public Image() {

    }

    public Image(String url) {
        this.url = url;
    }

    public static Image fromUrl(String url) {
        // Null or empty input gives null rather than an Image with no source; onClickUrl stays
        // null.
        if (EmptyUtils.isEmptyString(url)) {
            return null;
        }
        return new Image(url, null);
    }

    public static ArrayList<Image> fromUrlsList(List<String> urls) {
        // Unlike fromUrl, entries are not checked, so an empty or null string still becomes an
        // Image; a null list throws NullPointerException at size().
        ArrayList<Image> list = new ArrayList<Image>(urls.size());
        for (String url : urls) {
            list.add(new Image(url, null));
        }
        return list;
    }

    /**
     * @return Local Uri has priority. So if file is not null, the image will be created form file even if uri is != null.
     */
    public static Image fromFileUri(File file, Uri uri) {
        if (file != null) {
            return new Image(file);
        }

        if (uri != null) {
            return new Image(uri);
        }

        return null;
    }

    public static Image fromMedia(MediaSimple mediaSimple, Dimensions size) {
        if (mediaSimple == null) {
            return null;
        }
        return new Image(mediaSimple, size);
    }

    public Image(String url, String onClickUrl) {
        this.url = url;
        this.onClickUrl = onClickUrl;
    }

    public Image(File file) {
        this.file = file;
    }

    public Image(Uri uri) {
        this.uri = uri;
    }

    public Image(MediaSimple mediaSimple, Dimensions size) {
        // A null size becomes a requested size of 0 by 0, and the video flag comes from
        // mediaSimple.
        this(mediaSimple, size == null ? 0 : size.width, size == null ? 0 : size.height, mediaSimple.isVideo(), 0);
    }

    /**
     * Constructor for a media object that has a cloudinary id and name.
     */
    public Image(MediaSimple mediaSimple, boolean isVideo, int startOffset) {
        this(mediaSimple, 0, 0, isVideo, startOffset);
    }

    /**
     * Constructor for a media object that has a cloudinary id and name.
     */
    public Image(MediaSimple mediaSimple, int width, int height, boolean isVideo, int startOffset) {
        // Here width and height are the requested output size and shadow the fields. this.width
        // and this.height get the source size from mediaSimple, cast to int, and CloudinaryUrls
        // receives both pairs.
        cloudinaryId = mediaSimple.cloudinary_id;
        cloudinaryName = mediaSimple.cloudinary_name;
        this.width = (int) mediaSimple.width;
        this.height = (int) mediaSimple.height;
        this.isVideo = isVideo;
        // previewUrl prefers mediaSimple.thumb; without it, the code builds a Cloudinary video
        // preview at startOffset or an image URL.
        if (mediaSimple.thumb != null) {
            previewUrl = mediaSimple.thumb;
        } else if (isVideo) {
            previewUrl = CloudinaryUrls.videoPreviewUrl(cloudinaryName, cloudinaryId, this.width, this.height, width, height, startOffset);
        } else {
            previewUrl = CloudinaryUrls.imageUrl(cloudinaryName, cloudinaryId, this.width, this.height, width, height, null);
        }
        // url falls back to previewUrl only when cloudinaryId is empty. Example: a MediaSimple
        // with thumb set and no cloudinary_id gets a url equal to that thumb; with an id, a video
        // gets the full video URL and an image gets imageUrl built from the same arguments as its
        // preview.
        if (EmptyUtils.isEmptyString(cloudinaryId)) {
            this.url = previewUrl;
        } else if (isVideo) {
            this.url = CloudinaryUrls.videoUrl(cloudinaryName, cloudinaryId);
        } else {
            this.url = CloudinaryUrls.imageUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, width, height, null);
        }
    }

    /**
     * Constructor for a media object that has a cloudinary id and name.
     * Resized version.
     */
    public Image(MediaSimple mediaSimple, int size) {
        this(mediaSimple, size, size, mediaSimple.isVideo(), 0);
    }

    /**
     * Get the thumb nail version. If that's not available, return the preview url, else the normal url.
     *
     * @return thumb url for this item
     */
    public String getThumbUrl() {
        if (!EmptyUtils.isEmptyString(thumbUrl)) {
            return thumbUrl;
        }
        if (!EmptyUtils.isEmptyString(previewUrl)) {
            return previewUrl;
        }
        return url;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields that equals compares, so equal images hash alike.
        // Counters, flags and local sources are left out, so two images that differ only in
        // likeCount or file are equal.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (cloudinaryName != null ? cloudinaryName.hashCode() : 0);
        result = 31 * result + (cloudinaryId != null ? cloudinaryId.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (isVideo ? 1 : 0);
        return result;
    }

    /**
     * Two images are equal when size, video flag, url, cloudinary name and id, id and type match.
     *
     * @param o object to compare image with
     * @return true, if objects are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }

        Image image = (Image) o;

        if (width != image.width) {
            return false;
        }
        if (height != image.height) {
            return false;
        }
        if (isVideo != image.isVideo) {
            return false;
        }
        if (url != null ? !url.equals(image.url) : image.url != null) {
            return false;
        }
        if (cloudinaryName != null ? !cloudinaryName.equals(image.cloudinaryName) : image.cloudinaryName != null) {
            return false;
        }
        if (cloudinaryId != null ? !cloudinaryId.equals(image.cloudinaryId) : image.cloudinaryId != null) {
            return false;
        }
        if (id != null ? !id.equals(image.id) : image.id != null) {
            return false;
        }
        return type == image.type;

    }

    public void delete(Context context) {
        try {
            // Deletes at most one source. A File that exists wins; a File that is set but missing
            // falls through to filePath; the Uri is removed through the ContentResolver only when
            // neither applies. The boolean from File.delete is ignored, and any exception is
            // logged rather than thrown.
            if (file != null && file.exists()) {
                file.delete();
            } else if (!EmptyUtils.isEmptyString(filePath)) {
                File f = new File(filePath);
                if (f.exists()) {
                    f.delete();
                }
            } else if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        } catch (Exception x) {
            Log.e(TAG, "delete", x);
        }
    }

    /**
     * Returns the URL. Url, file, uri and file path are taken into account, in that order.
     * If none of them is set, null is returned.
     *
     * @return url to use
     */
    public String getUrl() {
        // always prefer url!
        if (!EmptyUtils.isEmptyString(url)) {
            return url;
        }
        if (file != null) {
            return "file://" + file.getAbsolutePath();
        }
        if (uri != null) {
            return uri.toString();
        }
        if (filePath != null) {
            return "file://" + filePath;
        }
        return null;
    }

    /**
     * Returns the preview URL, or the url if there is no preview.
     *
     * @return preview url or url
     */
    public String getVideoThumb() {
        // Unlike getThumbUrl, this does not consult thumbUrl.
        if (!EmptyUtils.isEmptyString(previewUrl)) {
            return previewUrl;
        }
        return url;
    }

    public boolean isEmpty() {
        // Tests the same four sources that getUrl falls back through, and judges url and filePath
        // with isEmptyString.
        return EmptyUtils.isEmptyString(url) && file == null && uri == null && EmptyUtils.isEmptyString(filePath);
    }

    public void copyStatsFrom(Image source) {
        // Copies identity, owner, social and description fields but nothing about the media, so
        // the receiver keeps its own url, file, size and Cloudinary data. Because id and type feed
        // equals and hashCode, calling this on an Image held in a hash-based collection changes
        // its hash.
        type = source.type;
        id = source.id;
        targetId = source.targetId;

        ownerAvatar = source.ownerAvatar;
        ownerName = source.ownerName;
        ownerId = source.ownerId;

        socialDataLoaded = source.socialDataLoaded;
        isLiked = source.isLiked;
        isRated = source.isRated;
        isShared = source.isShared;

        likeCount = source.likeCount;
        rateCount = source.rateCount;
        shareCount = source.shareCount;
        commentCount = source.commentCount;
        description = source.description;
    }

    public void updateSocialCounters(ObjectType type, boolean isCreate) {
        // plus is +1 for a create and -1 for a removal, with no lower bound. Example: RATE with
        // isCreate false on rateCount 5 sets isRated to false and rateCount to 4; the same call at
        // rateCount 0 gives -1.
        int plus = isCreate ? 1 : -1;
        // A null type throws NullPointerException here, and ObjectType values without a case leave
        // the image unchanged.
        switch (type) {
            case LIKE:
                isLiked = isCreate;
                likeCount += plus;
                break;
            case RATE:
                isRated = isCreate;
                rateCount += plus;
                break;
            case SHARE:
                isShared = isCreate;
                shareCount += plus;
                break;
            // Comments change only the count; there is no comment flag to set.
            case COMMENT:
                commentCount += plus;
                break;
        }
    }
}
