package de.lorletec.api.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.injection.AdapterBinder;

import app.util.EmptyUtils;

import data.UserRepository;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * This sends a single coupon activation. A failed request returns Result.retry(), so the activation
 * is sent again later.
 */
public class ActivateCouponQrWorkerJob extends Worker {

    UserRepository couponApi;

    public ActivateCouponQrWorkerJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        AdapterBinder.inject(this, context);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String id = inputData.getString("EXTRA_ID");
        if (EmptyUtils.isEmptyString(id)) {
            return ListenableWorker.Result.success();
        }
        try {
            // couponApi stays null if injection did not set it. Then no request is made.
            if (couponApi == null) {
                return ListenableWorker.Result.success();
            }

            Response<Void> result = couponApi.activateCoupon(id).execute();
            // Cleanup
            if (!result.isSuccessful()) {
                // The error body is closed so its connection is released. The work is then retried.
                ResponseBody errorBody = result.errorBody();
                if (errorBody != null) {
                    errorBody.close();
                }
                return ListenableWorker.Result.retry();
            }
        } catch (IOException e) {
            // An I/O failure is printed and the work is retried.
            e.printStackTrace();
            return ListenableWorker.Result.retry();
        }

        return ListenableWorker.Result.success();
    }

}
