/*
 * Carries everything an image or video upload needs; the nested Builder collects it, and
 * Builder.start hands it to ImageUploadService or VideoUploadService. Builder setters only record
 * values. build turns them into a params object: it fills in a single Image when no image list was
 * given, derives validateMinImageSize and loads notification texts from the Context. start picks
 * the service from the video flag and the video upload type, and calls build inside that choice.
 * The @Parcel annotation pairs the class with UploadServiceParams$$Parcelable, which reads and
 * writes these public fields directly and creates instances through the no-arg constructor.
 */
package de.lorletec.core.model.media;

import app.util.EmptyUtils;

import android.content.Context;
import android.net.Uri;

import app.upload2.StreamType;

import de.lorletec.R;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.service.BaseUploadService;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.model.common.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

/**
 * parameters for the upload service
 */
@Parcel
public class UploadServiceParams {

    /**
     * UploadServiceParams$$Parcelable skips this field, so it is null in any copy rebuilt from a
     * Parcel.
     */
    public BaseUploadService.UploadServiceExtras listener;

    /**
     * In params produced by build this is never null or empty, because build supplies one
     * synthesized Image when the builder had none.
     */
    public List<Image> imageList;

    public List<SerializableJobParams> jobs;

    public boolean deleteAfterUpload;


    public String description;

    public String eventId;

    public File file;

    public String filePath;

    public int height;

    public String logo;

    public String id;

    public String parentId;

    public String tag;

    public ArrayList<AutoSuggest> tags;

    public String title;

    public Uri uri;

    /**
     * Its constant decides validateMinImageSize in build. For a video upload without
     * uploadTypeVideo, it also decides the video type that start maps.
     */
    public StreamType uploadType;

    public boolean validateMinImageSize;

    public String watermark;

    public int width;

    /**
     * Defaults to true; the Builder carries the same default and copies it over in build.
     */
    public boolean autoRotateImage = true;

    //image orientation
    public int jpegOrientation;

    public String notificationTitle;

    public String notificationMessage;

    public ArrayList<String> targets;
    public ArrayList<Integer> targetsInt;

    public VideoUploadService.UploadTypeVideo uploadTypeVideo;

    public static class Builder {

        private BaseUploadService.UploadServiceExtras listener;

        /**
         * Set only through the constructor; build copies it to eventId.
         */
        private String uploadEventId;

        private List<Image> imageList;

        private List<SerializableJobParams> jobs;

        private String description;

        private File file;

        private String filePath;

        private int height;

        private String logo;

        private String id;

        private String parentId;

        private String tag;

        private ArrayList< AutoSuggest > tags;

        private String title;

        private Uri uri;

        private StreamType uploadType;

        private boolean validateMinImageSize;

        private String watermark;

        private int width;

        public ArrayList<String> targets;
        public ArrayList<Integer> targetsInt;

        private VideoUploadService.UploadTypeVideo uploadTypeVideo;

        private boolean autoRotateImage = true;

        /**
         * Three states: null means undecided, so start routes by uploadTypeVideo; true or false
         * forces the video or the image service.
         */
        public Boolean isBuilderVideo;

        public Builder autoRotateImage(boolean autoRotateImage) {
            this.autoRotateImage = autoRotateImage;
            return this;
        }

        public Builder(String uploadEventId) {
            this.uploadEventId = uploadEventId;
        }

        /**
         * Wraps the image in an immutable one-element list. Only a video image changes the flag,
         * to true; a non-video image leaves any earlier value in place. A null image throws
         * NullPointerException when isVideo is read.
         */
        public Builder image(Image image) {
            this.imageList = Collections.singletonList(image);
            if(image.isVideo) {
                isBuilderVideo = true;
            }
            return this;
        }

        /**
         * Decides the flag from the first element only: [photo, video] sets false and routes to
         * the image service. A null or empty list leaves the flag as it was.
         */
        public Builder imageList(List<Image> imageList) {
            this.imageList = imageList;
            if (!EmptyUtils.isEmptyCollection(imageList)) {
                if (imageList.get(0).isVideo) {
                    isBuilderVideo = true;
                } else{
                    isBuilderVideo = false;
                }
            }
            return this;
        }

        /**
         * Replaces any earlier jobs with an immutable one-element list.
         */
        public Builder job(SerializableJobParams job) {
            this.jobs = Collections.singletonList(job);
            return this;
        }

        public Builder jobs(ArrayList<SerializableJobParams> jobs) {
            this.jobs = jobs;
            return this;
        }

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder parentId(String parentId) {
            this.parentId =  parentId;
            return this;
        }

        public Builder listener(BaseUploadService.UploadServiceExtras l) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder tags(ArrayList<AutoSuggest> tags) {
            this.tags = tags;
            return this;
        }

        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder watermark(String watermark) {
            this.watermark = watermark;
            return this;
        }

        public Builder type(StreamType uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder validateMinImageSize(boolean validateMinImageSize) {
            this.validateMinImageSize = validateMinImageSize;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * Overrides whatever image or imageList inferred; among the three, the last call wins.
         */
        public Builder isVideo(boolean isVideo) {
            this.isBuilderVideo = isVideo;
            return this;
        }

        public Builder videoType(VideoUploadService.UploadTypeVideo videoType) {
            this.uploadTypeVideo = videoType;
            return this;
        }

        public Builder targets(ArrayList<String> targets) {
            this.targets = targets;
            return this;
        }

        public Builder targetsInt(ArrayList<Integer> targets) {
            this.targetsInt = targets;
            return this;
        }

        /**
         * Each call builds a new params object, sharing the builder's lists rather than copying
         * them. width and height go both to the params and to a synthesized image. logo,
         * watermark, file, filePath and uri reach the result only through that synthesized image,
         * so they are not used when an image list was given.
         */
        public UploadServiceParams build(Context context) {
            UploadServiceParams p = new UploadServiceParams();

            //create one image from the given parameters...
            if(EmptyUtils.isEmptyCollection(imageList)) {
                Image img = new Image();
                img.logo = logo;
                img.watermark = watermark;
                img.file = file;
                img.filePath = filePath;
                img.uri = uri;
                img.width = width;
                img.height = height;
                // The synthesized image counts as video exactly when a video upload type is set.
                // isVideo(true) alone does not mark it, but start maps a matching uploadType
                // first, so isVideo(true) with GLOBAL_STREAM does mark it.
                img.isVideo = uploadTypeVideo != null;
                p.imageList = Collections.singletonList(img);
            } else {
                p.imageList = imageList;
            }

            p.jobs = jobs;

            p.tags = tags;

            p.tag = tag;
            p.width = width;
            p.height = height;

            p.title = title;
            p.description = description;

            p.uploadType = uploadType;
            p.uploadTypeVideo = uploadTypeVideo;

            p.id = id;
            p.eventId = uploadEventId;

            p.parentId = parentId;
            p.autoRotateImage = autoRotateImage;

            p.targets = targets;
            p.targetsInt = targetsInt;

            // True only for PHOTOMISSION uploads.
            p.validateMinImageSize = p.uploadType == StreamType.PHOTOMISSION;

            // Read from string resources each time build runs, so the texts follow the resources
            // of the given Context, which must not be null.
            p.notificationTitle = context.getString(R.string.media_upload_notification_title);
            p.notificationMessage = context.getString(R.string.media_upload_notification_message);

            return p;
        }

        /**
         * Routes by isBuilderVideo: true goes to VideoUploadService, false to ImageUploadService,
         * and null falls back to whether uploadTypeVideo is set. build runs inside each branch, so
         * it sees any video type mapped here.
         */
        public void start(Context context) {
            if (isBuilderVideo != null) {
                if (isBuilderVideo) {
                    // For a video without an explicit video type, the five listed stream types map
                    // to the video type of the same name; for example, GLOBAL_STREAM_COMMENT
                    // becomes UploadTypeVideo.GLOBAL_STREAM_COMMENT. Any other uploadType leaves
                    // uploadTypeVideo null, and the params still go to the video service. The
                    // mapped value stays on the builder for later calls.
                    if(uploadTypeVideo == null && uploadType != null) {
                        switch (uploadType) {
                            case GLOBAL_STREAM        : uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM        ; break;
                            case GLOBAL_STREAM_APP    : uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM_APP    ; break;
                            case PROFILE_STATUS_COMMENT : uploadTypeVideo = VideoUploadService.UploadTypeVideo.PROFILE_STATUS_COMMENT ; break;
                            case ACTIVITY_COMMENT     : uploadTypeVideo = VideoUploadService.UploadTypeVideo.ACTIVITY_COMMENT     ; break;
                            case GLOBAL_STREAM_COMMENT : uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM_COMMENT ; break;
                        }
                    }
                    VideoUploadService.start(context, build(context));
                } else {
                    ImageUploadService.start(context, build(context));
                }
            } else {
                if(uploadTypeVideo == null)
                    ImageUploadService.start(context, build(context));
                else
                    VideoUploadService.start(context, build(context));
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Backed by id, which the Builder sets through id(String).
     */
    public String getModelId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Builds a fresh Image from this object's own single-file fields. This includes
     * jpegOrientation, which the image synthesized in Builder.build does not set.
     */
    public Image getSingleImage() {
        Image img = new Image();
        img.logo = logo;
        img.watermark = watermark;
        img.file = file;
        img.filePath = filePath;
        img.uri = uri;
        img.jpegOrientation = jpegOrientation;
        img.width = width;
        img.height = height;
        return img;
    }

    public String getTitle() {
        return title;
    }

    public StreamType getUploadType() {
        return uploadType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModelId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadType(StreamType uploadType) {
        this.uploadType = uploadType;
    }
}
