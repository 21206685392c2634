/*
 * Holds the media attached to one item: images, videos, thumbnail, headers and cover. Gson fills
 * it from JSON, or the static getMedia factories build it, and it moves between Android components
 * as a Parcelable. The getter chains each pick one Media by a fixed preference order. Several of
 * them change the container while reading: getThumb caches the first header into thumb, and the
 * photo and video pickers flag or retype the video they return. writeToParcel and the Parcel
 * constructor must keep the same field order, because values are read back by position.
 */
package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.MediaType;

import java.util.ArrayList;
import java.util.List;

/**
 * Container with video and image urls
 */
public class MediaContainer implements Parcelable {

    public Media thumb;
    public List<Media> headers;
    public List<Media> videos;
    public List<Media> images;
    public Media video;
    public Media photo;

    /**
     * No constructor or setter assigns this; it only travels through the parcel.
     */
    private String parent;

    private Media target;

    /**
     * Gson fills this from the JSON key "source". It is also the last thing isEmpty checks,
     * deciding the result when every other checked field is empty.
     */
    @SerializedName("source")
    private String mainMediaUrl;

    private Media cover;

    public Media logo;

    public Media advertisement;

    public Media image;

    public Media body_before;

    public Media body_after;

    public MediaContainer() {
    }

    /**
     * Wraps one URL as the thumb of a new container with no headers or images. A null or empty URL
     * gives null rather than an empty container, so callers must null-check.
     */
    public static MediaContainer getMedia(String url) {
        if (!EmptyUtils.isEmptyString(url)) {
            Media media = new Media();
            media.setImageUrl(url);
            return new MediaContainer(media, null, null);
        }
        return null;
    }

    /**
     * Builds a container from up to three URLs and skips each one that is empty. The third
     * argument lands in images, not in the logo field: getMedia("c", "h", "l") gives thumb c,
     * headers [h] and images [l], and logo stays null. Unlike the one-argument form this never
     * returns null; with all three empty it returns a container whose isEmpty is true.
     */
    public static MediaContainer getMedia(String cover, String header, String logo) {
        Media media = null;
        if (!EmptyUtils.isEmptyString(cover)) {
            media = new Media();
            media.setImageUrl(cover);
        }

        List<Media> headers = null;
        if (!EmptyUtils.isEmptyString(header)) {
            headers = new ArrayList<>( 1 );
            Media headerC = new Media();
            headerC.setImageUrl(header);
            headers.add(headerC);
        }

        List<Media> logos = null;
        if (!EmptyUtils.isEmptyString(logo)) {
            logos = new ArrayList<>( 1 );
            Media logoC = new Media();
            logoC.setImageUrl(logo);
            logos.add(logoC);
        }

        return new MediaContainer(media, headers, logos);
    }

    public MediaContainer(Media thumb, List<Media> headers, List<Media> images) {
        this(thumb, headers, images, null, null);
    }

    /**
     * Stores the given lists by reference, so later changes to a caller's list show through here.
     */
    public MediaContainer(Media thumb, List<Media> headers, List<Media> images, Media photo, Media target) {
        this.thumb = thumb;
        this.headers = headers;
        this.images = images;
        this.photo = photo;
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Media getCover() {
        return cover;
    }

    /**
     * Prefers the first header and falls back to thumb, the reverse order of
     * getThumbOrHeaderMedia.
     */
    public Media getHeaderOrThumbMedia() {
        if (EmptyUtils.isEmptyCollection(headers)) {
            return thumb;
        }
        return headers.get(0);
    }

    public List<Media> getHeaders() {
        return headers;
    }

    public List<Media> getImages() {
        return images;
    }

    public String getMainMediaUrl() {
        return mainMediaUrl;
    }

    public Media getPhoto() {
        return photo;
    }

    /**
     * Returns the first non-null of photo, image and video. When video is chosen, its isVideo flag
     * is set on the container's own instance, so the flag stays set after the call.
     */
    public Media getPhotoOrImageOrVideo() {
        if (photo != null) {
            return photo;
        }
        if(image != null) {
            return image;
        }
        if(video != null){
            video.isVideo = true;
            return video;
        }
        return null;
    }

    /**
     * Like getPhotoOrImageOrVideo without the image step: photo wins even when video is also set,
     * and only a returned video is flagged.
     */
    public Media getPhotoOrVideo(){
        Media result = photo;
        if(result == null) {
           result = video;
           if(result != null) {
               result.isVideo = true;
           }
        }

        return result;
    }

    public Media getTarget() {
        return target;
    }

    /**
     * Lazily promotes the first header into thumb and keeps it there. After one call, getThumbReal
     * and getThumbOrHeaderMedia also see that header. Headers set later do not replace a thumb
     * cached this way.
     */
    public Media getThumb() {
        if (thumb == null && !EmptyUtils.isEmptyCollection(headers)) {
            thumb = headers.get(0);
        }
        return thumb;
    }

    public Media getThumbOrHeaderMedia() {
        if (thumb != null) {
            return thumb;
        }
        if (EmptyUtils.isEmptyCollection(headers)) {
            return null;
        }
        return headers.get(0);
    }

    /**
     * Preference order is thumb, photo, first header, video, cover, else null. A returned video
     * gets the video media type written onto the instance itself. Example: with only headers and
     * video set, the first header is returned and the video is left untouched.
     */
    public Media getThumbOrOtherMedia() {
        if (thumb != null) {
            return thumb;
        }
        if (photo != null) {
            return photo;
        }
        if (!EmptyUtils.isEmptyCollection(headers)) {
            return headers.get(0);
        }
        if (video != null) {
            video.setMediaType(MediaType.VIDEO.mediaType);
            return video;
        }
        if(cover != null){
            return cover;
        }
        return null;
    }

    /**
     * Order is thumb, then first header, then photo, which may itself be null.
     */
    public Media getThumbOrPhoto() {
        if (thumb != null) {
            return thumb;
        }
        if (!EmptyUtils.isEmptyCollection(headers)) {
            return headers.get(0);
        }
        return photo;
    }

    /**
     * Returns the field as stored, without the header fallback and caching that getThumb applies.
     */
    public Media getThumbReal() {
        return thumb;
    }

    public Media getVideo() {
        return video;
    }

    public List<Media> getVideos(){
        return videos;
    }

    /**
     * Returns false as soon as any checked field holds media, and true only if mainMediaUrl is
     * also empty. The check goes through getThumb, so a non-empty headers list both ends it and
     * becomes the thumb. Fields not checked here, such as videos, logo, image, advertisement and
     * the body fields, do not affect the result.
     */
    public boolean isEmpty() {
        if (photo != null) {
            return false;
        }
        if (video != null) {
            return false;
        }
        if (getThumb() != null) {
            return false;
        }
        if (target != null) {
            return false;
        }
        if (!EmptyUtils.isEmptyCollection(images)) {
            return false;
        }
        if(cover != null){
            return false;
        }
        if(!EmptyUtils.isEmptyCollection(headers)){
            return false;
        }
        return EmptyUtils.isEmptyString(mainMediaUrl);
    }

    public void setCover(Media cover) {
        this.cover = cover;
    }

    public void setHeaders(List<Media> headers) {
        this.headers = headers;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public void setMainMediaUrl(String mainMediaUrl) {
        this.mainMediaUrl = mainMediaUrl;
    }

    public void setPhoto(Media photo) {
        this.photo = photo;
    }

    public void setTarget(Media target) {
        this.target = target;
    }

    public void setThumb(Media thumb) {
        this.thumb = thumb;
    }

    public void setVideos(List<Media> videos) {
        this.videos = videos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these in exactly this order. Only the nine fields
        // written here survive a round trip; the remaining public fields come back null.
        dest.writeParcelable(this.thumb, flags);
        dest.writeTypedList(this.headers);
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.photo, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.parent);
        dest.writeParcelable(this.target, flags);
        dest.writeString(this.mainMediaUrl);
        dest.writeParcelable(this.cover, flags);
    }

    protected MediaContainer(Parcel in) {
        this.thumb = in.readParcelable(Media.class.getClassLoader());
        // createTypedArrayList yields null when writeTypedList was given null, so null headers or
        // images stay null after the round trip.
        this.headers = in.createTypedArrayList(Media.CREATOR);
        this.images = in.createTypedArrayList(Media.CREATOR);
        this.photo = in.readParcelable(Media.class.getClassLoader());
        this.video = in.readParcelable(Media.class.getClassLoader());
        this.parent = in.readString();
        this.target = in.readParcelable(Media.class.getClassLoader());
        this.mainMediaUrl = in.readString();
        this.cover = in.readParcelable(Media.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild single containers and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<MediaContainer> CREATOR = new Parcelable.Creator<MediaContainer>() {
        @Override
        public MediaContainer createFromParcel(Parcel source) {
            return new MediaContainer(source);
        }

        @Override
        public MediaContainer[] newArray(int size) {
            return new MediaContainer[size];
        }
    };
}
