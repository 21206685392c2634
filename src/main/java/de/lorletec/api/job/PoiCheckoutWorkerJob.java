/*
 * WorkManager worker that checks the user out of a point of interest and, after a successful
 * checkout, marks a related notification as read. Input comes from EXTRA_ID, EXTRA_ACTIVITY_ID and
 * EXTRA_ACTION; EXTRA_ACTION selects checkoutAction over checkout. Every path returns
 * Result.success(), so failed requests and I/O errors are never retried.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;

import app.injection.AdapterBinder;

import app.util.EmptyUtils;

import data.BeaconRecord;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Checkout from a poi
 */
public class PoiCheckoutWorkerJob extends Worker {

    BeaconRecord poiApi;

    public PoiCheckoutWorkerJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        AdapterBinder.inject(this, context);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String id = inputData.getString("EXTRA_ID");
        String activityId = inputData.getString("EXTRA_ACTIVITY_ID");
        boolean action = inputData.getBoolean("EXTRA_ACTION", false);

        // The empty-id guard applies only to the plain checkout; with EXTRA_ACTION true the call
        // goes ahead even when the id is empty or absent.
        if (!action && EmptyUtils.isEmptyString(id)) {
            return ListenableWorker.Result.success();
        }
        try {
            if (poiApi == null) {
                return ListenableWorker.Result.success();
            }

            Response<Void> result;
            if (action) {
                result = poiApi.checkoutAction(id).execute();
            } else {
                result = poiApi.checkout(id).execute();
            }

            // Cleanup
            if (!result.isSuccessful()) {
                ResponseBody errorBody = result.errorBody();
                // The error body is closed so its connection is released.
                if (errorBody != null) {
                    errorBody.close();
                }
            } else if (!EmptyUtils.isEmptyString(activityId)) {
                // Reached only after a successful checkout with a non-empty activity id;
                // NotificationReadEvent is posted only if this second request also succeeds.
                Response<?> readResult = poiApi.markNotificationAsRead(activityId).execute();
                if (readResult.isSuccessful()) {
                    EventBus.getDefault().post(new NotificationReadEvent(activityId));
                }
            }
        } catch (IOException ignored) {
        }

        return ListenableWorker.Result.success();
    }

}
