/*
 * Handles video uploads for BaseUploadService. It supplies a VideoUploadTask, notification id 2828
 * and retry request code 300, and posts a NetworkError when an upload fails. After upload it
 * switches on params.uploadTypeVideo to choose and run the job that publishes the video. Apart
 * from the profile video and shout-out cases, each job built through ActivityPostJob or the status
 * jobs is flagged as video.
 */
package de.lorletec.core.service;

import app.util.EmptyUtils;

import android.content.Context;
import android.content.Intent;

import app.upload2.StorageFolder;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.error.NetworkError;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.image.BaseUploader;
import de.lorletec.core.image.VideoUploadTask;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import feedback.ApiError;

public class VideoUploadService extends BaseUploadService {

    /**
     * Options when uploading a video
     */
    public static enum UploadTypeVideo {
        /**
         * Values choose the case in createUploadResult; NO_ACTION_NO_TITLES has no case there and
         * so yields null.
         */
        USER_VIDEO,           // user profile video
        PROFILE_STATUS_VIDEO, // post on user profile
        SHOUT_OUTS,           // post video in shout outs
        NO_ACTION_NO_TITLES,
        GLOBAL_STREAM,        // post video in global stream
        GLOBAL_STREAM_APP,
        GLOBAL_STREAM_COMMENT,// comment in global stream
        PROFILE_STATUS_COMMENT,// comment on user profile
        ACTIVITY_COMMENT,
        POI_STREAM,           // post video in POI stream
        PHOTOMISSION,         // photo challenge (post on pois/global)
        ALBUM,
        ;
    }

    public static void start(Context context, UploadServiceParams intent) {
        // Request code 300 matches getRetryRequestCode.
        enqueueRetry(context, intent, 300, VideoUploadService.class);
    }

    public static UploadServiceParams.Builder newBuilderFrom(String title, BaseImageUploadDialogFragment.MediaUploadParams params) {
        UploadServiceParams.Builder builder = BaseUploadService.newBuilderFrom(title, params);
        // Marks the params as a video upload; the image service sets FALSE.
        builder.isBuilderVideo = Boolean.TRUE;
        return builder;
    }

    @Override
    protected BaseUploader createUploader() {
        return new VideoUploadTask(this);
    }

    @Override
    protected int getNotificationId() {
        return 2828;
    }

    @Override
    protected Intent createRetryIntent() {
        return new Intent(this, VideoUploadService.class);
    }

    @Override
    protected int getRetryRequestCode() {
        return 300;
    }

    @Override
    protected void onUploadError(String tag) {
        // Failures here post a NetworkError, while the image service posts a ServerError.
        eventSender.post(new NetworkError(null, params.getEventId(), tag, params.getFilePath()));
    }

    @Override
    protected ApiError createUploadResult(UploadResult result) {
        switch (params.uploadTypeVideo) {
            case USER_VIDEO: {
                // The profile video job receives a Media built directly from the upload result.
                return new ProfileVideoUploadJob(new Media(result), params.eventId).execute(this);
            }
            case PROFILE_STATUS_VIDEO:
                return new ProfileActivityJob(params, result, true).setSticky(true).execute(this);
            // GLOBAL_STREAM and GLOBAL_STREAM_APP run the same job with the video flag set.
            case GLOBAL_STREAM:
                return new CreateStatusJob(params, result, true).setSticky(true).execute(this);
            case GLOBAL_STREAM_APP:
                return new CreateStatusJob(params, result, true).setSticky(true).execute(this);
            case GLOBAL_STREAM_COMMENT: {
                // Always filed under the ACTIVITY category.
                return ActivityPostJob
                        .attendBuilder(params, result)
                        .category(ContentCategory.ACTIVITY)
                        .video(true)
                        .type(ObjectType.COMMENT)
                        .fromUpload(true)
                        .launch(this);
            }
            case PROFILE_STATUS_COMMENT:
            case ACTIVITY_COMMENT: {
                // Category derived from params.title, as in the image service.
                return ActivityPostJob
                        .attendBuilder(params, result)
                        .category(ContentCategory.fromName(params.title))
                        .video(true)
                        .type(ObjectType.COMMENT)
                        .fromUpload(true)
                        .launch(this);
            }
            case POI_STREAM: {
                // parentId selects the POI stream that receives the comment.
                return ActivityPostJob
                        .attendBuilder(params, result)
                        .setVideo(true)
                        .category(ContentCategory.POI)
                        .type(ObjectType.COMMENT)
                        .id(params.parentId)
                        .fromUpload(true)
                        .launch(this);
            }
            case PHOTOMISSION: {
                ShowTargetObject postTarget = null;
                // The tag "global" targets the global stream and any other non-empty tag a POI
                // stream; without a tag no show target is sent.
                if ("global".equals(params.tag)) {
                    postTarget = new ShowTargetObject();
                    postTarget.global_stream = Boolean.TRUE;
                } else if (!EmptyUtils.isEmptyString(params.tag)) {
                    postTarget = new ShowTargetObject();
                    postTarget.poi_stream = params.tag;
                }
                return ActivityPostJob.attendBuilder(params, result)
                        .setShowTarget(postTarget)
                        .video(true)
                        .category(ContentCategory.EVENT)
                        .folder(StorageFolder.PHOTOCHALLENGE_IMAGE)
                        .photoChallenge()
                        .launch(this);
            }
            case ALBUM: {
                // Album videos go to the PROFILE_VIDEOS folder.
                return ActivityPostJob.attendBuilder(params, result)
                        .setVideo(true)
                        .category(ContentCategory.ALBUMS)
                        .folder(StorageFolder.PROFILE_VIDEOS)
                        .launch(this);
            }
            case SHOUT_OUTS: {
                // The shout-out Media combines the upload result with the title and description
                // from params.
                return new AddShoutoutsVideoJob(new Media(params.getTitle(), params.getDescription(), result)).execute(this);
            }
        }

        // Returned for NO_ACTION_NO_TITLES.
        return null;
    }
}
