/*
 * Uploads one video to Cloudinary from whichever source the inherited params hold, and picks the
 * upload path by size. performUpload takes the source in the order uri, filePath, file and records
 * its byte length in the inherited fileSize. It writes Cloudinary options into
 * cloudinary.config.properties, which every upload call below receives. Sizes above 512 KiB get a
 * progress notifier; sizes above 100 MiB also get an asynchronous eager transcode and go through
 * uploadLarge, and smaller ones go through upload.
 */
package de.lorletec.core.image;

import app.util.EmptyUtils;

import android.content.Context;
import android.net.Uri;

import com.cloudinary.Transformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import files.FileUtils;

public class VideoUploadTask extends BaseUploader {

    public VideoUploadTask(Context context) {
        super(context);
    }

    @Override
    protected Map performUpload() throws IOException {
        // Set before any branch, so both upload paths send the file as a video resource.
        cloudinary.config.properties.put("resource_type", "video");

        fileSize = 0;
        Uri uri = null;
        File file = null;
        // A uri wins over filePath, and filePath over params.file; only the uri case leaves file
        // null, which later selects the stream branches.
        if (params.uri != null) {
            uri = params.uri;
            fileSize = FileUtils.getFileSize(context, uri);
        } else if (!EmptyUtils.isEmptyString(params.filePath)) {
            file = new File(params.getFilePath());
            fileSize = file.length();
        } else {
            file = params.file;
            if (file == null) {
                // With no source at all nothing is uploaded and the caller gets an empty result
                // map.
                return new HashMap();
            }
            fileSize = file.length();
        }

        // 512 * 1024 = 524,288 bytes: a 300 KB clip gets no notifier, a 2 MB one does.
        if (fileSize > 512 * 1024) {
            progressCallback = new UploadProgressNotifier(context, fileSize, params.notificationTitle,
                    params.notificationMessage, 2828);
        }
        // 100 * 1024 * 1024 = 104,857,600 bytes. Above this an mp4 rendition with AAC audio and
        // baseline H.264 is requested as an eager transform, and eager_async lets it build after
        // the upload returns.
        if (fileSize > 100 * 1024 * 1024) {
            cloudinary.config.properties.put("eager_async", true);
            Transformation eagerTransform = new Transformation().fetchFormat("mp4")
                    .audioCodec("aac").videoCodec("h264:baseline:3.0");
            cloudinary.config.properties.put("eager", Collections.singletonList(eagerTransform));
        }
        // The API for large files is separate from the normal file upload
        if (fileSize > 100 * 1024 * 1024) {
            if (file != null) {
                // File has been set, use file upload
                return cloudinary.uploader().uploadLarge(file, cloudinary.config.properties,
                        progressCallback);
            } else {
                InputStream inputStream = FileUtils.openInputStream(context, uri);
                // FileUri has been set, upload via input stream
                try {
                    return cloudinary.uploader().uploadLarge(inputStream, cloudinary.config.properties,
                            progressCallback);
                } finally {
                    // The stream is closed once uploadLarge returns or throws.
                    inputStream.close();
                }
            }
        } else {
            if (file != null) {
                return cloudinary.uploader().upload(file, cloudinary.config.properties,  progressCallback);
            } else {
                InputStream inputStream = FileUtils.openInputStream(context, uri);
                try {
                    return cloudinary.uploader().upload(inputStream, cloudinary.config.properties, progressCallback);
                } finally {
                    inputStream.close();
                }
            }
        }
    }
}
