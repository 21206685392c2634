/*
 * Specializes BaseUploadService for images. It supplies a PictureUploader, notification id 8282
 * and retry request code 200. Once an upload finishes, createUploadResult turns the UploadResult
 * into the job matching params.uploadType, runs it with execute or launch, and returns its
 * ApiError. A failed upload posts a ServerError carrying the event id, the tag and the file path.
 * start enqueues through the base class with the same code 200 that getRetryRequestCode reports.
 */
package de.lorletec.core.service;

import app.util.EmptyUtils;

import android.content.Context;
import android.content.Intent;

import app.upload2.MediaType;
import app.upload2.StorageFolder;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.error.ServerError;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.image.BaseUploader;
import de.lorletec.core.image.PictureUploader;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.event.PhotoUploadJob;
import de.lorletec.core.jobs.event.WodPhotoUploadJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.UploadUserMediaJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import feedback.ApiError;

/**
 * Service to manage the background uploading of images.
 */
public class ImageUploadService extends BaseUploadService {
    @Override
    protected BaseUploader createUploader() {
        return new PictureUploader(this);
    }

    @Override
    protected int getNotificationId() {
        // Differs from VideoUploadService's 2828.
        return 8282;
    }

    @Override
    protected Intent createRetryIntent() {
        return new Intent(this, ImageUploadService.class);
    }

    @Override
    protected int getRetryRequestCode() {
        return 200;
    }

    public static UploadServiceParams.Builder newBuilderFrom(String title, BaseImageUploadDialogFragment.MediaUploadParams params) {
        UploadServiceParams.Builder builder = BaseUploadService.newBuilderFrom(title, params);
        // Marks the params as an image upload; the video service sets TRUE.
        builder.isBuilderVideo = Boolean.FALSE;
        return builder;
    }

    public static void start(Context context, UploadServiceParams params) {
        // Request code 200 matches getRetryRequestCode.
        enqueueRetry(context, params, 200, ImageUploadService.class);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, ImageUploadService.class);
        context.stopService(intent);
    }

    @Override
    protected void onUploadError(String tag) {
        // params and eventSender come from BaseUploadService; the event id and file path let
        // listeners match the error to its upload.
        eventSender.post(new ServerError(null, params.getEventId(), tag, params.getFilePath()));
    }
    @Override
    protected ApiError createUploadResult(UploadResult result) {
        // Each case hands the stored public id, url or dimensions to the job for that destination;
        // a type without a case returns null.
        switch (params.uploadType) {
            case PROFILE:
                // Stored as user media in the PROFILE_IMAGE folder, keyed by the model id.
                return new UploadUserMediaJob(result.publicId, result.url, params.getFilePath(), MediaType.IMAGE, params.getModelId(), params.getDescription(), StorageFolder.PROFILE_IMAGE, result.message).execute(this);
            case NEWS:
                return new PhotoUploadJob(params, result).execute(this);
            case AVATAR:
                // The avatar job also takes the result's app value and pixel size.
                return new UpdateAvatarJob(result.app, result.publicId, result.width, result.height, params.getModelId(), params.getDescription(), params.getFilePath(), params.getEventId()).execute(this);
            case POI:
                return new AddPoiPhotoJob(params.getModelId(), ObjectType.ATTENDS, result.publicId, params.getDescription(), params.getFilePath(), params.getEventId()).execute(this);
            case PROFILE_STATUS:
                // The false argument marks an image; VideoUploadService passes true to the same
                // job.
                return new ProfileActivityJob(params, result, false).setSticky(true).execute(this);
            case GLOBAL_STREAM:
            case GLOBAL_STREAM_APP:
                return new CreateStatusJob(params, result, false).setSticky(true).execute(this);
            case ACTIVITY_COMMENT:
            case PROFILE_STATUS_COMMENT:
                // The comment's feed category is derived from params.title through
                // ContentCategory.fromName.
                return ActivityPostJob.attendBuilder(params, result).setFeedType(ContentCategory.fromName(params.title)).type(ObjectType.COMMENT).fromUpload(true).launch(this);
            case POI_STREAM:
                // parentId names the POI stream the comment belongs to.
                return ActivityPostJob.attendBuilder(params, result).setFeedType(ContentCategory.POI).type(ObjectType.COMMENT).id(params.parentId).fromUpload(true).launch(this);
            case GLOBAL_STREAM_COMMENT:
                return ActivityPostJob.attendBuilder(params, result).setFeedType(ContentCategory.ACTIVITY).type(ObjectType.COMMENT).fromUpload(true).launch(this);
            case GLOBAL_STREAM_POIPARENT:
                // Posted to the activity feed with parentId as the POI parent, with no comment
                // type set.
                return ActivityPostJob.attendBuilder(params, result).setFeedType(ContentCategory.ACT).poiParent(params.parentId).fromUpload(true).launch(this);
            case WOD:
                return new WodPhotoUploadJob(params.getModelId(), ObjectType.ATTEND, result.publicId, params.getDescription(), params.getFilePath(), params.getEventId()).execute(this);

            case UPDATE_PHOTO_AFTER:
                // AFTER and BEFORE differ only in the action value, 4 here and 5 below.
                return BodyMeasurementJob.params(params.eventId)
                        .setAction(4)
                        .setMedia(result.publicId, result.width, result.height)
                        .withId(params.id)
                        .createJob().execute(this);
            case UPDATE_PHOTO_BEFORE:
                return BodyMeasurementJob.params(params.eventId)
                        .setAction(5)
                        .setMedia(result.publicId, result.width, result.height)
                        .withId(params.id)
                        .createJob().execute(this);
            case PHOTOMISSION: {
                ShowTargetObject postTarget = null;
                // The tag "global" targets the global stream. Any other non-empty tag is used as a
                // POI stream value, and an empty tag leaves the target null.
                if ("global".equals(params.tag)) {
                    postTarget = new ShowTargetObject();
                    postTarget.global_stream = Boolean.TRUE;
                } else if (!EmptyUtils.isEmptyString(params.tag)) {
                    postTarget = new ShowTargetObject();
                    postTarget.poi_stream = params.tag;
                }
                return ActivityPostJob.attendBuilder(params, result).setShowTarget(postTarget).category(ContentCategory.EVENT).folder(StorageFolder.PHOTOCHALLENGE_IMAGE).photoChallenge().launch(this);
            }
            case ALBUM: {
                // Album images share the PROFILE_IMAGE folder with profile media.
                return ActivityPostJob.attendBuilder(params, result)
                        .category(ContentCategory.ALBUMS)
                        .folder(StorageFolder.PROFILE_IMAGE)
                        .launch(this);
            }
            case SHOUT_OUTS: {
                return new AddShoutoutsImageJob(params.getTitle(), params.getDescription(), result.publicId, result.url, params.getFilePath()).execute(this);
            }
        }
        // Reached for any upload type without a case above.
        return null;
    }
}
