/*
 * A WorkManager worker that registers this device for push notifications. scheduleRegistration
 * enqueues it, and doWork injects the three fields and checks whether registration is allowed. It
 * then calls getOrCreateDevice with the profile id and device UUID. The work counts as successful
 * only when a non-empty device id comes back.
 */
package de.lorletec.core.notifications;

import app.image.ContextHelper;
import app.prefs.PreferenceStore;
import data.DeviceRepository;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ExistingWorkPolicy;

import app.config.BoolConstants;
import app.injection.AdapterBinder;
import de.lorletec.api.utils.WorkScheduler;
import app.util.EmptyUtils;

public class RegisterDeviceForPNsJob extends Worker {
    /**
     * The three fields stay null until injectWorker runs at the start of doWork.
     */
    ContextHelper pushTokenProvider;
    DeviceRepository deviceService;
    PreferenceStore settings;

    public RegisterDeviceForPNsJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void scheduleRegistration(Context context, boolean force) {
        // A forced call uses the KEEP policy, so work already pending is kept rather than
        // replaced.
        if (force) {
            WorkScheduler.enqueueWork(context, RegisterDeviceForPNsJob.class, null, null, ExistingWorkPolicy.KEEP);
        } else {
            WorkScheduler.enqueue(context, RegisterDeviceForPNsJob.class);
        }
    }

    private boolean canRegister() {
        // Authenticated users can always register; unauthenticated ones only in the profile
        // flavor.
        if (!settings.isAuthenticated()) {
            return BoolConstants.PROFILE_FLAVOR;
        }
        return true;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Must come before canRegister, which reads settings.
        AdapterBinder.injectWorker(this, getApplicationContext());
        if (!canRegister()) {
            return ListenableWorker.Result.failure();
        }

        String deviceId = deviceService.getOrCreateDevice(getApplicationContext(), settings.getProfileId(), pushTokenProvider.getDeviceUuid(), false);
        // An empty id gives failure rather than retry, so WorkManager does not repeat this run.
        return EmptyUtils.isEmptyString(deviceId) ? ListenableWorker.Result.failure() : ListenableWorker.Result.success();
    }
}
