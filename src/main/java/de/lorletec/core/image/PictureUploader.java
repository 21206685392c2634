package de.lorletec.core.image;

import files.FileUtils;

import app.image.ImageUtils;
import app.util.EmptyUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.cloudinary.Transformation;

import de.lorletec.core.exception.PictureSizeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import logging.Logger;

/**
 * Uploads one image to Cloudinary, optionally rotated or validated first, with logo and watermark
 * overlays.
 */
public class PictureUploader extends BaseUploader {

    public PictureUploader(Context context) {
        super(context);
    }

    /**
     * Configure transformations for watermark and/or app logo.
     */
    private void applyOverlays() {
        // Sizes are scaled to the image width. For example, a width of 1600 gives a logo of 200
        // and an inset of 32.
        ImageUtils.readImageSize(context, params.file, params.filePath, params.uri, params);

        int logoSize = Math.round((1f * params.width) / 8f);
        int inset = Math.round(params.width * 0.02f);

        Transformation main = new Transformation();
        if (!EmptyUtils.isEmptyString(params.logo)) {
            // upper right
            main = main.overlay(params.logo).width(logoSize).x(inset).y(inset)
                    .gravity("north_east").crop("fit");
            // chain() is needed only when both overlays are present, so that each one becomes its
            // own transformation step.
            if (!EmptyUtils.isEmptyString(params.watermark)) {
                main = main.chain();
            }
        }

        if (!EmptyUtils.isEmptyString(params.watermark)) {
            // lower right
            main = main.overlay(params.watermark).width(logoSize).x(inset).y(inset)
                    .gravity("south_east").opacity(40).crop("fit");
        }
        // Stored in the shared config properties. performUpload clears these first, so overlays
        // never carry over to the next upload.
        cloudinary.config.properties.put("transformation", main);
    }

    /**
     * Returns null when nothing was prepared; the caller then falls back to params.file, filePath
     * or uri. A positive jpegOrientation takes precedence: if rotation returns null, validation is
     * not run.
     */
    private File prepareFile() throws PictureSizeException {
        // in this method we rotate and validate images if configured to do so
        // only one of the options can be executed
        if (params.jpegOrientation > 0) {
            // auto rotate according to metadata
            return rotateJpeg();
        } else if (params.validateMinImageSize || params.autoRotateImage) {
            return ImageUtils.prepareUploadFile(context, params);
        }
        return null;
    }

    @Override
    protected Map performUpload() throws PictureSizeException, IOException {
        // Nothing to upload. upload2 turns the null into a failure result.
        if (params.uri == null && params.file == null && EmptyUtils.isEmptyString(params.filePath)) {
            return null;
        }
        // Cleared because resource_type and overlays are set per upload.
        cloudinary.config.properties.clear();
        cloudinary.config.properties.put("resource_type", "image");

        // Runs before applyOverlays, so overlay sizing happens after any rotation.
        File file = prepareFile();

        // add watermarks or logo?
        if (!EmptyUtils.isEmptyString(params.watermark) || !EmptyUtils.isEmptyString(params.logo)) {
            applyOverlays();
        }

        InputStream is = null;
        // Source priority is the prepared file, then params.file, then filePath, then uri.
        if (file == null) {
            file = params.file;
            // if neither file nor path is set, use URI
            if (file == null) {
                if (!EmptyUtils.isEmptyString(params.filePath)) {
                    file = new File(params.filePath);
                } else if (params.uri != null) {
                    is = FileUtils.openInputStream(context, params.uri);
                }
            }
        }

        if (file != null) {
            fileSize = file.length();
        } else if (is != null) {
            fileSize = FileUtils.getStreamSize(context, params.uri);
        }
        // show progress notification only for uploads larger than 50 KB
        if (fileSize > 50 * 1024) {
            progressCallback = new UploadProgressNotifier(
                    context, fileSize,
                    params.notificationTitle, params.notificationMessage,
                    8282);
        }

        if (file != null) {
            return cloudinary.uploader().upload(file, cloudinary.config.properties, progressCallback);
        } else if (is != null) {
            // This stream is opened in this method, so it is closed here once the upload finishes.
            try {
                return cloudinary.uploader().upload(is, cloudinary.config.properties, progressCallback);
            } finally {
                is.close();
            }
        } else return null;
    }

    /**
     * If configured, get JPEG orientation from metadata and if neccessary, rotate bitmap
     *
     * @return the file with the rotated image, or null if no rotation was done
     */
    public File rotateJpeg() {
        // Only right-angle orientations rotate. Any other value uploads the original unchanged.
        if (params.jpegOrientation != 90 && params.jpegOrientation != 180 && params.jpegOrientation != 270) {
            return null;
        }

        Bitmap b = null;
        Bitmap newBitmap = null;
        FileOutputStream out = null;
        File result = null;

        try {
            // try to decode original bitmap
            b = ImageUtils.decodeBitmap(context, params.file, params.filePath, params.uri, null);

            // rotate bitmap
            newBitmap = ImageUtils.rotateBitmap(b, params.jpegOrientation);
            // validation failed?
            if (newBitmap == null) {
                return null;
            }

            // update meta data
            params.width = newBitmap.getWidth();
            params.height = newBitmap.getHeight();

            // An existing params.file is overwritten in place with the rotated image; otherwise a
            // temp file is created.
            result = params.file;
            if (result == null) {
                result = FileUtils.createTempFile(context, "Autorotated_", Environment.DIRECTORY_PICTURES);
            }

            // save bitmap to output stream
            out = new FileOutputStream(result);
            // Re-encoded as JPEG at quality 90.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.logThrowable(e);
            return null;
        } finally {
            // Both bitmaps are recycled on every path, because the result lives in the file.
            FileUtils.closeQuietly(out);
            if (b != null) {
                b.recycle();
            }
            if (newBitmap != null) {
                newBitmap.recycle();
            }
        }
        return result;
    }

}
