/*
 * Runs a queue of media uploads inside a JobIntentService. onCreate sets up the queue and the
 * failure map. onHandleWork reads the parcelled UploadServiceParams, fills the queue and starts
 * uploadNext, which copies each image's fields onto the shared params object and hands it to
 * uploadCurrent. After the upload, uploadCurrent runs the configured jobs, or sends the result to
 * each string or integer target, or makes a single dispatch; handleResult then removes the head
 * item and loops back to uploadNext. Items that fail with an exception are kept and turned into a
 * retry notification once the queue is empty, and a tap on it comes back through onStartCommand,
 * which enqueues the work again.
 */
package de.lorletec.core.service;

import app.util.AndroidUtils;

import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import app.deeplink.NotificationHelper;
import app.error.ServerError;
import org.greenrobot.eventbus.EventBus;
import app.injection.AdapterBinder;
import app.upload2.StreamType;
import app.util.EmptyUtils;
import feedback.ApiError;
import org.parceler.Parcels;

import de.lorletec.R;
import de.lorletec.api.job.base.ApiJob;
import de.lorletec.core.image.BaseUploader;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * Uploads the queued media one after another and dispatches the configured jobs or targets
 * for each uploaded item. Failed items are collected and offered for retry at the end.
 */
public abstract class BaseUploadService extends JobIntentService {

    public static class UploadServiceExtras {
    }

    /**
     * Items still to upload. The head is the item being processed, and only handleResult or the
     * no-dispatch branch of uploadCurrent removes it, so peek() during dispatch returns the
     * current item.
     */
    protected ConcurrentLinkedQueue<Image> pendingImages;
    /**
     * Items that failed with an exception, mapped to the message kept for them; its keys become
     * the image list of the retry request.
     */
    protected ConcurrentHashMap<Image, String> failedImages;
    /**
     * Shared request state: unwrapped in onHandleWork, overwritten for each item by
     * applyImageToParams and, during target dispatch, by the upload type set in each loop pass.
     */
    protected UploadServiceParams params;
    /**
     * Created again for each onHandleWork call by the subclass's createUploader.
     */
    protected BaseUploader imageUploader;
    /**
     * Injected in onCreate through AdapterBinder, or set directly by UploadServiceInjector; posts
     * the error events from handleResult and handleFailure.
     */
    @Inject
    EventBus eventSender;

    /*
    * Build the retry job intent with all information needed to get path of media file
    * */
    protected static void enqueueRetry(Context context, UploadServiceParams params, int jobId, Class cls) {
        // Rebuild original job
        Intent retryIntent = new Intent();
        // Uses the same key that onHandleWork and onStartCommand unwrap, so the new work sees
        // these params, including the imageList of failed items set by handleFailure.
        retryIntent.putExtra("KEY_DATA_MODEL", Parcels.wrap(params));

        // On N and above, the method returns before JobIntentService.d when no JobScheduler service is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobScheduler js = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Without a scheduler the retry is not enqueued, and the method returns without
            // reporting anything.
            if (js == null) return;
        }
        // When called from onStartCommand, the job id is getRetryRequestCode(), the same value
        // handleFailure uses as the pending intent's request code.
        JobIntentService.enqueueWork(context, cls, jobId, retryIntent);
    }

    public static UploadServiceParams.Builder newBuilder(String apiName) {
        return new UploadServiceParams.Builder(apiName);
    }

    /**
     * Starts a builder for apiName and copies the id, parent id, type, video type, tag, logo and
     * watermark from the dialog's params; no other builder field is set here.
     */
    public static UploadServiceParams.Builder newBuilderFrom(String apiName,
            BaseImageUploadDialogFragment.MediaUploadParams params) {
        return newBuilder(apiName).id(params.id)
                .parentId(params.parentId)
                .type(params.type)
                .videoType(params.videoType)
                .tag(params.tag)
                .logo(params.logo)
                .watermark(params.watermark);
    }

    protected abstract BaseUploader createUploader();

    protected abstract int getNotificationId();

    protected abstract Intent createRetryIntent();

    protected abstract int getRetryRequestCode();

    protected abstract void onUploadError(String filePath);

    protected abstract ApiError createUploadResult(UploadResult uploadResult);

    /**
     * Drives the queue: each call either starts the head item or, when the queue is empty, ends
     * the run. handleResult and uploadCurrent call it again after each item, so the whole run is
     * nested calls on the worker thread, one level deeper per item.
     */
    private void uploadNext() {
        Image nextImage = pendingImages.peek();
        if (nextImage == null) {
            // We are done
            if (failedImages.isEmpty()) {
                showCompletion();
            } else {
                // The message of one failed item becomes the text of the retry notification and
                // the ServerError event; the map keeps no insertion order, so it need not be the
                // first failure.
                handleFailure(failedImages.elements().nextElement());
            }
            // Kill service
            stopSelf();
        } else {
            // The uploader reads only params, so this item's source, orientation, delete flag,
            // logo, size and watermark are copied there first.
            applyImageToParams(nextImage);
            uploadCurrent();
        }
    }

    /**
     * Only removes the progress notification; no success notification is posted here.
     */
    private void showCompletion() {
        app.notify.NotificationHelper.cancelNotification(this, getNotificationId());
    }

    /**
     * Every per-item field is overwritten, so none of these carry over from the previous item; the
     * upload type and the targets are left as they are.
     */
    private void applyImageToParams(Image img) {
        // Build params
        params.uri = img.uri;
        params.file = img.file;
        params.filePath = img.filePath;

        params.jpegOrientation = img.jpegOrientation;
        params.deleteAfterUpload = img.deleteFileAfterUpload;

        params.logo = img.logo;
        params.width = img.width;
        params.height = img.height;
        params.watermark = img.watermark;
    }

    /**
     * Uploads the head item, then picks one dispatch path by priority: jobs, then string targets,
     * then integer targets, else a single createUploadResult call. A path with several steps
     * reports only its first error, and the later steps still run.
     */
    private void uploadCurrent() {
        // Upload
        UploadResult ur = imageUploader.upload2(params);

        // The UploadResult is passed where an ApiError is expected, so an upload exception goes
        // through handleResult into failedImages and the item is offered for retry.
        if (ur.hasException()) {
            handleResult(ur, null);
            return;
        }
        // With no upload type and nothing to dispatch, the item is taken off the queue directly
        // and handleResult is skipped, so neither events nor onUploadError follow for it.
        if (params.uploadType == null && params.uploadTypeVideo == null
                && EmptyUtils.isEmptyCollection(params.targets)
                && EmptyUtils.isEmptyCollection(params.targetsInt)
                && EmptyUtils.isEmptyCollection(params.jobs)) {
            pendingImages.poll();
            uploadNext();
            return;
        }
        // Upload is successful
        // Check if anything additional as to be dispatched
        if (!EmptyUtils.isEmptyCollection(params.jobs)) {
            // Upload with jobs to schedule
            MediaUploadContainer muc = new MediaUploadContainer(ur, params,
                    pendingImages.peek().isVideo,
                    pendingImages.peek().mediaUploadType);
            // Every job gets the same upload container. The first job error is reported once the
            // loop has run the remaining jobs.
            ApiError jobsError = null;
            // Jobs run in list order, and a job whose build returns null is skipped.
            for (SerializableJobParams sjp : params.jobs) {
                ApiJob job = sjp.build();
                if (job != null) {
                    // The shared container is attached only when jobParams is present, and the
                    // cast expects it to be a JobParamsBuilder.
                    if (job.jobParams != null) {
                        ((JobParamsBuilder) job.jobParams).mediaUpload = muc;
                    }
                    // Every job is marked sticky before it runs.
                    ApiError jobError = job.setSticky(true).execute(this);
                    // Of course could have already failed upon the job execution
                    if (jobError != null && jobsError == null) {
                        jobsError = jobError;
                    }
                }
            }
            finishDispatch(ur, jobsError);
        } else if (!EmptyUtils.isEmptyCollection(params.targets)) {
            // Dispatch to targets
            boolean isVideo = this instanceof VideoUploadService;
            // Set up for multiple targets
            ApiError dispatchError = null;
            // Each target sets the upload type on the shared params and then calls
            // createUploadResult, so the subclass sees one target per call. An unknown string
            // changes nothing and repeats the call with the previous type. Example: targets
            // TARGET_GLOBAL and TARGET_PROFILE for an image give two calls, with GLOBAL_STREAM and
            // then PROFILE_STATUS, and params keeps PROFILE_STATUS afterwards.
            for (String target : params.targets) {
                if ("TARGET_GLOBAL".equals(target)) {
                    // The service class decides which field is set: a VideoUploadService sets
                    // uploadTypeVideo, and any other subclass sets uploadType.
                    if (isVideo)
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM;
                    else
                        params.uploadType = StreamType.GLOBAL_STREAM;
                } else if ("TARGET_GYM".equals(target)) {
                    if (isVideo)
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.POI_STREAM;
                    else
                        params.uploadType = StreamType.POI_STREAM;

                } else if ("TARGET_GLOBAL_APP".equals(target)) {
                    if (isVideo)
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM_APP;
                    else
                        params.uploadType = StreamType.GLOBAL_STREAM_APP;

                } else if ("TARGET_PROFILE".equals(target)) {
                    if (isVideo)
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.PROFILE_STATUS_VIDEO;
                    else
                        params.uploadType = StreamType.PROFILE_STATUS;
                }
                ApiError targetError = createUploadResult(ur);
                if (targetError != null && dispatchError == null) {
                    dispatchError = targetError;
                }
            }
            finishDispatch(ur, dispatchError);
        } else if (!EmptyUtils.isEmptyCollection(params.targetsInt)) {
            // Dispatch to targets
            boolean isVideo = this instanceof VideoUploadService;
            // Set up for multiple targets
            ApiError dispatchError = null;
            // Codes map 0 to global, 1 to profile, 2 to POI and 3 to global app. Any other value
            // keeps the type from the previous pass, or the one already on params, and still calls
            // createUploadResult.
            for (int target : params.targetsInt) {
                switch (target) {

                    case 0: {
                        if (isVideo)
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM;
                        else
                            params.uploadType = StreamType.GLOBAL_STREAM;
                        break;
                    }

                    case 2: {
                        if (isVideo)
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.POI_STREAM;
                        else
                            params.uploadType = StreamType.POI_STREAM;
                        break;
                    }
                    case 3: {
                        if (isVideo)
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM_APP;
                        else
                            params.uploadType = StreamType.GLOBAL_STREAM_APP;
                        break;
                    }
                    case 1: {
                        if (isVideo)
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.PROFILE_STATUS_VIDEO;
                        else
                            params.uploadType = StreamType.PROFILE_STATUS;
                        break;
                    }
                }
                ApiError targetError = createUploadResult(ur);
                if (targetError != null && dispatchError == null) {
                    dispatchError = targetError;
                }
            }
            finishDispatch(ur, dispatchError);
        } else {
            // With no jobs and no targets, the upload type already on params decides the single
            // dispatch.
            dispatchUpload(ur);
        }
    }

    private void dispatchUpload(UploadResult ur) {
        finishDispatch(ur, createUploadResult(ur));
    }

    /**
     * Reports the error when there is one, else the successful upload.
     */
    private void finishDispatch(UploadResult ur, ApiError error) {
        // Both branches go through handleResult, which removes the current item and continues the
        // queue, so a dispatch error ends this item even though its upload succeeded.
        if (error != null) {
            handleResult(error, null);
            return;
        }
        // Result of media upload is successful
        handleResult(ur, ur.publicId);
    }

    /**
     * Runs on the JobIntentService worker thread for each enqueued intent; an intent without
     * extras is ignored.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            params = (UploadServiceParams) Parcels.unwrap(extras.getParcelable("KEY_DATA_MODEL"));
            // The defaults are filled only when the message is empty; a request with a message but
            // an empty title keeps that title.
            if (params != null && EmptyUtils.isEmptyString(params.notificationMessage)) {
                params.notificationTitle = getString(R.string.empty);
                params.notificationMessage = getString(R.string.my_status_upload_pending);
            }

            showNotification(this.params.notificationMessage, this.params.notificationTitle, null, true);
            // A request with no image list becomes a single upload of params.getSingleImage().
            if (EmptyUtils.isEmptyCollection(params.imageList)) {
                pendingImages.add(params.getSingleImage());
            } else {
                pendingImages.addAll(params.imageList);
            }

            // uploadNext runs the whole queue before this method returns.
            imageUploader = createUploader();
            uploadNext();

        }
    }


    /**
     * The queue and map are created once per service instance, so all work handled by the same
     * instance shares them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AdapterBinder.inject(this);
        pendingImages = new ConcurrentLinkedQueue<>();
        failedImages = new ConcurrentHashMap<>();
    }

    /**
     * A retry tap arrives here as a plain service start carrying KEY_RETRY_MODE and is turned into
     * newly enqueued work; the intent still goes on to JobIntentService's own handling.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("KEY_RETRY_MODE")) {
            // We are on retry mode
            app.notify.NotificationHelper.cancelNotification(this, getNotificationId());
            UploadServiceParams params = (UploadServiceParams) Parcels.unwrap(intent.getParcelableExtra("KEY_DATA_MODEL"));
            enqueueRetry(this, params, getRetryRequestCode(), getClass());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Ends the head item: polls it, then either keeps an exception for retry or reports any other
     * result at once, and in both cases continues with uploadNext.
     */
    protected void handleResult(ApiError apiError, String publicId) {
        Image img = pendingImages.poll();
        // An item is kept for retry only when there is an exception and the queue was not already
        // empty. The stored text is the internal-error string when the throwable's message is
        // empty, otherwise apiError.detail.
        if (apiError != null && apiError.hasException() && img != null) {
            // Exception, we leave failing to the end
            failedImages.put(img, EmptyUtils.isEmptyString(apiError.throwable.getMessage()) ? getString(R.string.error_internal_client) : apiError.detail);
        } else {
            // No exception, report error inmediately
            if (apiError != null) {
                // Failed errors are posted sticky, so a subscriber that registers later still gets
                // them; all others are plain posts.
                if (apiError.hasFailed) {
                    eventSender.postSticky(apiError);
                } else {
                    eventSender.post(apiError);
                }
            }
            // Reached for successful dispatches too: then publicId is the upload's public id,
            // while for errors without an exception it is null.
            onUploadError(publicId);
        }
        // Upload Next
        uploadNext();
    }

    /**
     * Called once from uploadNext after the queue empties. Replacing params.imageList with the
     * failed items makes a retry upload only those.
     */
    protected void handleFailure(String publicId) {
        showCompletion();
        params.imageList = new ArrayList<>();
        params.imageList.addAll(failedImages.keySet());
        // The event id is taken from the request's params.
        eventSender.post(new ServerError(publicId, params.getEventId(), null, null));

        // The retry action carries the params under KEY_DATA_MODEL plus KEY_RETRY_MODE, which
        // onStartCommand checks. FLAG_UPDATE_CURRENT replaces the extras of an existing pending
        // intent with the same request code, so the latest failed list is the one retried.
        NotificationCompat.Action action = new NotificationCompat.Action(android.R.drawable.ic_menu_upload, getString(R.string.retry),
                PendingIntent.getService(this, getRetryRequestCode(),
                        createRetryIntent()
                                .putExtra("KEY_DATA_MODEL", Parcels.wrap(params))
                                .putExtra("KEY_RETRY_MODE", true),
                        AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT)));
        // Shown without a progress indicator, with the failure message as its text.
        showNotification(publicId, params.notificationTitle, action, false);
    }

    /**
     * Every notification here uses getNotificationId(), which is also the id that showCompletion
     * cancels.
     */
    protected void showNotification(String message, String title, @Nullable NotificationCompat.Action action, boolean showProgress) {
        NotificationHelper.showNotificationSimple(this, title, message, action, showProgress, getNotificationId());
    }
}
