/*
 * Describes one piece of uploaded media (id, name, type, source, text, tags and pixel size) as an
 * object that Gson can serialise and Parceler can parcel. Each constructor copies what its source
 * provides and takes width and height from the first place that has them. As a fallback it
 * measures a local file through setMediaDimensions. setTags turns storage folders into tag
 * strings. mediaType must be set before setMediaDimensions runs, because that method compares it
 * to choose between image and video handling.
 */
package de.lorletec.core.model.media.upload;

import com.google.gson.annotations.SerializedName;

import app.image.ImageUtils;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import app.util.EmptyUtils;

import files.FileUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.lorletec.core.image.UploadResult;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.model.common.Image;

import logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.parceler.Parcel;

@Parcel
public class MediaRequest {

    /**
     * SerializedName gives the JSON keys that Gson uses, which differ from the field names here.
     */
    @SerializedName("cloudinary_name")
    public String cloudinaryName;
    public Integer width;
    public Integer height;
    @SerializedName("desc")
    public String description;
    @SerializedName("media_type")
    public String mediaType;
    @SerializedName("cloudinary_id")
    public String cloudinaryId;
    public String source;
    public String title;
    public String[] tags;

    public MediaRequest() {
    }

    /**
     * Leaves width and height unchanged when the file is null or missing, when reading it throws,
     * or when mediaType is neither the image type nor the video type.
     */
    private void setMediaDimensions(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (mediaType.equals(MediaType.IMAGE.mediaType)) {
            FileInputStream fis = null;
            try {
                // Decode only the bounds to read the image size without loading the pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                fis = new FileInputStream(file);
                BitmapFactory.decodeStream(fis, null, options);

                width = options.outWidth;
                height = options.outHeight;
            } catch (IOException ex) {
                Logger.logException(ex);
            } finally {
                FileUtils.close(fis);
            }
        } else if (mediaType.equals(MediaType.VIDEO.mediaType)) {
            // Videos are measured from a frame taken from the file; a null frame keeps the
            // previous size.
            Bitmap bitmap = ImageUtils.getVideoFrameFromFile(file);
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
        }
    }

    /**
     * Builds one tag per folder from its type, in argument order; e.g. two folders give a
     * two-element array. Only the first element is checked for null, so a single null folder
     * leaves tags unset.
     */
    private void setTags(StorageFolder... storageFolder) {
        if (EmptyUtils.isEmptyObjects(storageFolder)) return;
        if (storageFolder[0] != null) {
            tags = new String[storageFolder.length];
            int i = 0;
            for (StorageFolder folder : storageFolder) {
                tags[i++] = folder.type;
            }
        }
    }

    public MediaRequest(Media media, MediaType mediaType, String description, String filePath, String title, StorageFolder... storageFolder) {
        // Width and height from media are assigned after the delegating call, so they replace any
        // size measured from filePath.
        this(media.getCloudinaryId(), null, mediaType, media.getDefaultUrl(), description, filePath, title, storageFolder);
        width = media.getWidth();
        height = media.getHeight();
    }

    public MediaRequest(UploadResult uploadResult, MediaType mediaType) {
        cloudinaryId = uploadResult.publicId;
        cloudinaryName = uploadResult.app;
        width = uploadResult.width;
        height = uploadResult.height;
        this.mediaType = mediaType.mediaType;
        // source is stored only for videos; for images it stays null.
        if (mediaType == MediaType.VIDEO) this.source = uploadResult.url;
    }

    public MediaRequest(UploadResult uploadResult, UploadServiceParams params, MediaType mediaType, StorageFolder... storageFolder) {
        cloudinaryId = uploadResult.publicId;
        cloudinaryName = uploadResult.app;
        setTags(storageFolder);
        this.mediaType = mediaType.mediaType;
        this.description = params.description;
        if (mediaType == MediaType.VIDEO) {
            source = uploadResult.url;
        }
        // Size comes from the first source with both sides positive: the upload result, then
        // params, then params.file, then params.filePath. E.g. a result of 0x600 with params of
        // 800x600 gives 800x600.
        if (uploadResult.width > 0 && uploadResult.height > 0) {
            width = uploadResult.width;
            height = uploadResult.height;
        } else if (params.width > 0 && params.height > 0) {
            width = params.width;
            height = params.height;
        } else if (params.file != null) {
            setMediaDimensions(params.file);
        } else if (!EmptyUtils.isEmptyString(params.filePath)) {
            File file = new File(params.filePath);
            setMediaDimensions(file);
        }
    }

    public MediaRequest(Image image, MediaType mediaType, StorageFolder storageFolder) {
        cloudinaryId = image.cloudinaryId;
        setTags(storageFolder);
        this.mediaType = mediaType.mediaType;
        this.description = image.description;
        if (mediaType == MediaType.VIDEO) {
            source = image.url;
        }
        // Uses the same precedence as the params constructor, minus the params step: the image's
        // own size, then image.file, then image.filePath.
        if (image.width > 0 && image.height > 0) {
            width = image.width;
            height = image.height;
        } else if (image.file != null) {
            setMediaDimensions(image.file);
        } else if (!EmptyUtils.isEmptyString(image.filePath)) {
            File file = new File(image.filePath);
            setMediaDimensions(file);
        }

    }

    public MediaRequest(Image image) {
        // Passes a null folder, so tags stay null.
        this(image, image.isVideo ? MediaType.VIDEO : MediaType.IMAGE, null);

    }

    public MediaRequest(String cloudinaryId, String cloudinaryName, MediaType mediaType, String source, String description, String filePath, String title, StorageFolder... storageFolder) {
        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaType.mediaType;
        this.cloudinaryName = cloudinaryName;
        this.source = source;
        setTags(storageFolder);
        if (title != null) {
            this.title = title;
        }
        // A non-empty filePath replaces any given title with the file name; e.g. title "Trip" with
        // "/a/b/pic.jpg" gives "pic.jpg". An empty path leaves the title alone, and measuring does
        // nothing because the file is null.
        if (filePath != null) {
            File file;
            if (!EmptyUtils.isEmptyString(filePath)) {
                file = new File(filePath);
                this.title = file.getName();
            } else file = null;
            setMediaDimensions(file);
        }
        this.description = description;
    }

}
