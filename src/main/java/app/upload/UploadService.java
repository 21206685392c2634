/*
 * Reports one event image upload in a notification. onStartCommand stores the file path and event
 * id from the intent and registers with the EventBus. The UploadResult then delivered on the main
 * thread ends the upload. On success, publicId is stored, and the notification is posted and at
 * once cancelled. On failure, the error is shown with a retry action that restarts this service
 * with the same extras, and a BadRequestError is posted. Every final update stops the service, and
 * onDestroy unregisters from the bus.
 */
package app.upload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.error.BadRequestError;
import app.injection.AdapterBinder;
import logging.Logger;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.core.image.UploadResult;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.greenrobot.eventbus.ThreadMode;

public class UploadService extends Service {

    //region Binder-Stuff

    public class LocalBinder extends Binder {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients get a binder with no methods, so all interaction goes through start
        // intents and bus events.
        return new LocalBinder();
    }
    //endregion

    EventBus eventBus;

    private boolean started;
    private String filePath;
    private String eventId;
    private String imageUrl; //Indicates that image upload was successful

    private void createChannel() {
    }

    private void showFailure(String specialMsg) {
        updateNotification(false, specialMsg);

    }

    private void showUploading(boolean uploading) {
        updateNotification(uploading, null);
    }

    /**
     * Message choice: uploading text while uploading, else specialMsg when given, else the generic
     * upload error.
     */
    private void updateNotification(boolean uploading, String specialMsg) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(getString(R.string.event_upload_label));

        String msg;
        if (uploading) {
            msg = getString(R.string.uploading_image);
        } else if (!EmptyUtils.isEmptyString(specialMsg)){
            msg = specialMsg;
        } else {
            msg = getString(R.string.event_upload_error);
        }
        builder.setContentText(msg);
        //small icon required or it will not show
        builder.setSmallIcon(R.drawable.ic_launcher);
        // An indeterminate bar while uploading; with false, the bar is removed.
        builder.setProgress(0, 0, uploading);
        //When failed: provide a retry action
        if (!uploading && !EmptyUtils.isEmptyString(specialMsg)) {
            Intent i = new Intent(this, UploadService.class);
            i.putExtra("key_file_path", filePath);
            i.putExtra("key_event_id", eventId);
            builder.addAction(new NotificationCompat.Action(android.R.drawable.ic_menu_upload,
                    getString(R.string.menu_retry),
                    PendingIntent.getService(this, 200, i,
                            AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT))));
        }

        NotificationManagerCompat nm = NotificationManagerCompat.from(this);
        // The fixed id 6363 makes each update replace the previous notification.
        nm.notify(6363, builder.build());

        // A final update without a message removes the notification again. One with a message
        // reports it on the bus with the event id.
        if (EmptyUtils.isEmptyString(specialMsg)) {
            if (!uploading) nm.cancel(6363);
        } else {
            eventBus.post(new BadRequestError(specialMsg, eventId, null, null));
        }

        // Any non-uploading state is final for this service.
        if (!uploading) {
            stopSelf();
        }
    }

    //region Lifecycle
    @Override
    public void onCreate() {
        super.onCreate();
        AdapterBinder.injectService(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is guarded and only logs on failure.
            eventBus.unregister(this);
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        // Missing keys yield empty strings. Each start overwrites the previous path and id.
        filePath = intent.getExtras().getString("key_file_path", "");
        eventId = intent.getExtras().getString("key_event_id", "");

        // EventBus throws when the same subscriber registers twice, and repeated starts reach this
        // line.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        createChannel();

        //Restarted with the last intent if killed
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Delivered on the main thread, so notification updates and stopSelf run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadToCloudinaryEventResult(UploadResult event) {
        if (event != null) {
            // A null throwable means success. A null event is ignored and leaves the service
            // running.
            if (event.throwable == null) {
                //Success - store image-URL
                imageUrl = event.publicId;
                showUploading(false);
            } else {
                String msg = event.throwable.getMessage();
                // An empty error message is replaced, so every failure gets a retry action and a
                // bus error.
                if (EmptyUtils.isEmptyString(msg)) {
                    msg = getString(R.string.event_error_image_upload);
                }
                showFailure(msg);
            }
        }
    }
    //endregion
}
