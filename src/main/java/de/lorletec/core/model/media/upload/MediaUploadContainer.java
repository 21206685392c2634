/*
 * Groups up to three media requests (a thumbnail, a photo and a video) into one parcelable object.
 * Static factories and setters each build one MediaRequest, place it in a slot, and return the
 * container so calls can be chained. Slots that are not set stay null. The constructors taking an
 * UploadResult fill only the photo, video or thumb slot.
 */
package de.lorletec.core.model.media.upload;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import de.lorletec.core.image.UploadResult;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;

import org.parceler.Parcel;

@Parcel
public class MediaUploadContainer {

    public MediaRequest thumb;
    public MediaRequest photo;
    public MediaRequest video;

    public MediaUploadContainer() {
    }

    /**
     * Wraps the upload result in a Media, and the photo is then built from that Media's id,
     * default URL, width and height.
     */
    public static MediaUploadContainer createPhoto(UploadResult uploadResult, MediaType type, String description, String filePath, String title, StorageFolder... storageFolder) {
        return new de.lorletec.core.model.media.upload.MediaUploadContainer().setPhoto(new Media(uploadResult), null, type, description, filePath, title, storageFolder);
    }

    public static MediaUploadContainer createPhoto(Media media, MediaType type, String description, String filePath, String title, StorageFolder... storageFolder) {
        return new de.lorletec.core.model.media.upload.MediaUploadContainer().setPhoto(media, null, type, description, filePath, title, storageFolder);
    }

    public static MediaUploadContainer createPhoto(String cloudinaryId, String cloudinaryName, MediaType mediaType, String source, String description, String filePath, String title, StorageFolder... storageFolder) {
        return new de.lorletec.core.model.media.upload.MediaUploadContainer().setPhoto(cloudinaryId, cloudinaryName, mediaType, source, description, filePath, title, storageFolder);
    }

    /**
     * The parameter order differs from createPhoto, with source coming before mediaType. No file
     * path is passed, so the video's size is not measured here.
     */
    public static MediaUploadContainer createVideo(String cloudinaryId, String cloudinaryName, String source, MediaType mediaType, String description, StorageFolder... storageFolder) {
        return new de.lorletec.core.model.media.upload.MediaUploadContainer(). setVideo(cloudinaryId, cloudinaryName, source, mediaType, description, storageFolder);
    }

    /**
     * The flag chooses whether video or photo is set; the other stays null.
     */
    public MediaUploadContainer(UploadResult uploadResult, UploadServiceParams params, boolean video, StorageFolder... storageFolder) {
        if (video) {
            this.video = new MediaRequest(uploadResult, params, MediaType.VIDEO, storageFolder);
        } else {
            this.photo = new MediaRequest(uploadResult, params, MediaType.IMAGE, storageFolder);
        }
    }

    /**
     * Fills only the thumbnail, typed as an image.
     */
    public MediaUploadContainer(UploadResult uploadResult) {
        this.thumb = new MediaRequest(uploadResult, MediaType.IMAGE);
    }

    private MediaUploadContainer setPhoto(Media media, String cloudinaryName, MediaType mediaType, String cloudinaryDescription, String filePath, String title, StorageFolder... storageFolder) {
        this.photo = new MediaRequest(media, mediaType, cloudinaryDescription, filePath, title, storageFolder);
        return this;
    }

    /**
     * Only the id and type are set; with no file path, the title and size stay null.
     */
    public MediaUploadContainer setPhoto(String newCloudinaryId, MediaType mediaType) {
        this.photo = new MediaRequest(newCloudinaryId, null, mediaType, null, null, null, null, null);
        return this;
    }

    public MediaUploadContainer setVideo(String newCloudinaryId, MediaType mediaType) {
        this.video = new MediaRequest(newCloudinaryId, null, mediaType, null, null, null, null, null);
        return this;
    }

    public MediaUploadContainer setVideo(String cloudinaryId, String cloudinaryName, String source, MediaType mediaType, String description, StorageFolder... storageFolder) {
        this.video = new MediaRequest(cloudinaryId, cloudinaryName, mediaType, source, description, null, null, storageFolder);
        return this;
    }

    /**
     * Replaces any existing photo. With a non-empty filePath, the title becomes the file name and
     * the size is measured from the file.
     */
    public MediaUploadContainer setPhoto(String cloudinaryId, String cloudinaryName, MediaType mediaType, String source, String description, String filePath, String title, StorageFolder... storageFolder) {
        this.photo = new MediaRequest(cloudinaryId, cloudinaryName, mediaType, source, description, filePath, title, storageFolder);
        return this;
    }

}
