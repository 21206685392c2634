/*
 * Uploads an image to Cloudinary and turns the response map into an UploadResult, with subclasses
 * doing the actual transfer in performUpload. upload2 stores the parameters in the shared params
 * field, runs performUpload, finishes any progress notification, deletes the local source when
 * asked and the response has a public_id, then builds the result. Any exception becomes a failure
 * result instead of propagating. Subclasses set fileSize and progressCallback during
 * performUpload, and upload2 and uploadImage read them afterwards.
 */
package de.lorletec.core.image;

import app.deeplink.NotificationHelper;


import app.util.EmptyUtils;

import android.content.Context;

import com.cloudinary.Cloudinary;
import com.cloudinary.ProgressCallback;

import de.lorletec.core.exception.PictureSizeException;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.model.common.Image;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import logging.Logger;

public abstract class BaseUploader {

    protected final Context context;
    protected UploadProgressNotifier progressCallback;
    protected UploadServiceParams params;
    protected long fileSize;

    protected Cloudinary cloudinary;

    /**
     * Creates an uploader using the default Cloudinary instance
     *
     * @param context a context
     */
    public BaseUploader(Context context) {
        this.context = context;
        // Written fully qualified because the simple name Cloudinary already refers to the
        // imported SDK class.
        cloudinary = de.lorletec.core.model.media.Cloudinary.getDefaultCloudinary();
    }

    protected abstract Map performUpload() throws PictureSizeException, IOException;

    // update notification every 10kb
    private static final int CHUNK_SIZE = 10240;

    /**
     * Throttles notifications: one is shown only after at least CHUNK_SIZE bytes have been sent
     * since the last one. Starting from 0, progress of 5000 is skipped, 12000 notifies and becomes
     * the new mark, and 20000 is skipped because only 8000 bytes have passed.
     */
    public static class UploadProgressNotifier implements ProgressCallback {

        private long bytesSent, lastNotifiedBytes, totalBytes;
        private Context context;
        private String title;
        private String message;
        private int notificationId;

        public UploadProgressNotifier(Context context, long totalBytes, String title, String message, int notificationId) {
            this.context = context;
            this.totalBytes = totalBytes;
            this.title = title;
            this.message = message;
            this.notificationId = notificationId;
        }

        public void notifyCompleted() {
            NotificationHelper.showNotification(context, title, message, totalBytes, totalBytes, notificationId);
            // Drops the context reference once the final full-progress notification has been
            // shown.
            context = null;
        }

        @Override
        public void onProgress(long bytes, long total) {
            bytesSent = bytes;
            if (bytesSent - lastNotifiedBytes < CHUNK_SIZE) {
                return;
            }
            lastNotifiedBytes = bytesSent;
            NotificationHelper.showNotification(context, title, message, bytesSent, totalBytes, notificationId);
        }
    }

    public UploadResult upload2(UploadServiceParams params) {
        this.params = params;
        try {
            // Clears configuration left from a previous upload before the subclass fills it again.
            cloudinary.config.properties.clear();

            Map result = performUpload();
            if (result != null) {
                boolean success = result.containsKey("public_id");
            }

            if (progressCallback != null) {
                progressCallback.notifyCompleted();
                // no more notifications
                progressCallback = null;
            }

            // Runs before the null check; deleteLocalFile itself returns early on a null result.
            deleteLocalFile(result, params);

            if (result == null) {
                return UploadResult.failure(new IOException("Upload failed"), params.eventId);
            }

            // A missing url, public_id, width or height becomes a null field or a size of 0; a
            // missing resource_type throws here and the catch turns it into a failure result.
            return new UploadResult(result.get("url"), //
                    result.get("public_id"), //
                    "appmaker",
                    result.get("width"),
                    result.get("height"),
                    result.get("resource_type").toString(),
                    params.eventId);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return UploadResult.failure(e, params.eventId);
        }
    }

    /**
     * Delete local file after upload if it was configured this way and only if upload was successfull.
     */
    private void deleteLocalFile(Map result, UploadServiceParams params) {
        if (!params.deleteAfterUpload || result == null || EmptyUtils.isEmptyString((String) result.get("public_id"))) {
            return;
        }

        try {
            // Only the first source present is deleted, in the order file, path, content uri; a
            // file object that no longer exists lets the path be tried next.
            if (params.file != null && params.file.exists()) {
                params.file.delete();
            } else if (!EmptyUtils.isEmptyString(params.filePath)) {
                File f = new File(params.filePath);
                if (f.exists()) {
                    f.delete();
                }
            } else if (params.uri != null) {
                context.getContentResolver().delete(params.uri, null, null);
            }
        } catch (Exception e) {
            Logger.logThrowableWithMessage(e, "Error deleting file after upload");
        }
    }

    public UploadResult uploadImage(Image img) {
        UploadServiceParams params = new UploadServiceParams();
        params.uri = img.uri;
        params.file = img.file;
        params.filePath = img.filePath;
        params.jpegOrientation = img.jpegOrientation;
        // With deleteAfterUpload false, this path never removes the source image.
        params.deleteAfterUpload = false;
        params.logo = img.logo;
        params.width = img.width;
        params.height = img.height;
        params.watermark = img.watermark;
        UploadResult r = upload2(params);
        // Cancels notification 8282, which the uploader creates above 51200 bytes; fileSize still
        // holds the value left by performUpload.
        if (fileSize > 50 * 1024) {
            app.notify.NotificationHelper.cancelNotification(context, 8282);
        }
        return r;
    }
}
