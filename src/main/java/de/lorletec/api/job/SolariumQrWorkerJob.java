/*
 * WorkManager worker that sends a scanned solarium code, with its project and facility, to the API
 * and turns the answer into an app-wide ApplicationMessage. A 2xx response posts a general
 * success. An error body is parsed as CheckinResult to choose between an action-required message,
 * a no-access action and the generic error. Messages go through the ApplicationMessages view model
 * obtained from the Application. Every path ends in Result.success(), so WorkManager never
 * retries.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.deeplink2.FacilityRef;

import app.injection.AdapterBinder;

import app.json.ApplicationMessage;
import app.json.ApplicationMessages;

import app.util.CrashLogger;
import app.util.EmptyUtils;
import app.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.lorletec.api.model.qr.CheckinResult;

import okhttp3.ResponseBody;

import provider.AppComponentProvider;

import data.UserRepository;

import javax.inject.Provider;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A job that sends a qr code from the solarium to the api to check in
 */
public class SolariumQrWorkerJob extends Worker {

    Provider<Gson> gsonProvider;
    UserRepository solariumApi;

    public SolariumQrWorkerJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        AdapterBinder.inject(this, context);
    }

    /**
     * Reads the body as a character stream; malformed JSON is printed and yields null, which
     * doWork treats as an unmatched error.
     */
    private CheckinResult parseCheckinResult(ResponseBody body) {
        try {
            return gsonProvider.get().fromJson(body.charStream(), CheckinResult.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Post a message to detect communication/action between this class and other classes
     */
    private void postEvent(ApplicationMessage msg) {
        Context c = getApplicationContext();
        // If the application context is not an AppComponentProvider, the message is dropped
        // without notice.
        if (c instanceof AppComponentProvider) {
            ApplicationMessages messages = ((AppComponentProvider) c).getViewModel(ApplicationMessages.class);
            messages.post(msg);
        }
    }

    /**
     * Post an action instead of an ApplicationMessage
     */
    private void postAction(@NonNull String action) {
        postEvent(new ApplicationMessage(action));
    }

    /**
     * Sends the code to the api and reports the result
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String id = inputData.getString("EXTRA_ID");
        String ref = inputData.getString("EXTRA_PROJECT");
        String facilityName = inputData.getString("EXTRA_FACILITY");
        String facilityId = inputData.getString("EXTRA_FACILITY_ID");
        // Without a code nothing is sent and no message is posted.
        if (EmptyUtils.isEmptyString(id)) {
            return ListenableWorker.Result.success();
        }
        try {
            if (solariumApi == null) {
                return ListenableWorker.Result.success();
            }

            Call<Void> call = solariumApi.checkInSolarium(id, ref, new FacilityRef(facilityName, facilityId));
            Response<Void> response = call.execute();
            if (response.isSuccessful()) {
                // give the user some feedback
                postAction("de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL");
                return ListenableWorker.Result.success();
            }

            ResponseBody errBody = response.errorBody();
            if (errBody != null) {
                try {
                    // no checked in and/or need to see the reception
                    CheckinResult result = parseCheckinResult(errBody);
                    if (result != null) {
                        String receptionId = result.getFacility();
                        // A non-empty facility in the error means the user must act. Example: the
                        // facility is present but no error title comes back, so the title falls
                        // back to facilityName after StringUtils.format, with each underscore
                        // turned into a space.
                        if (!EmptyUtils.isEmptyString(receptionId)) {
                            ApplicationMessage message = new ApplicationMessage("de.lorletec.ACTION_CHECKIN_ACTION_REQ");
                            String title = result.getErrorTitle();
                            if (EmptyUtils.isEmptyString(title)) {
                                title = StringUtils.format(facilityName).replace("_", " ");
                            }
                            message.setTitle(title);
                            message.setCode(3);
                            message.setFacility(receptionId);
                            message.setSubtitle(result.desc_obj.poi);

                            postEvent(message);
                            return ListenableWorker.Result.success();
                        } else if (result.code == 4835 || result.code == 4922) {
                            // no access
                            postAction("de.lorletec.ACTION_CHECKIN_NO_ACCESS");
                            // Example: an error with an empty facility and code 4922 posts
                            // ACTION_CHECKIN_NO_ACCESS; any other code, or a null parse result,
                            // falls through to the generic error below.
                            return ListenableWorker.Result.success();
                        }
                    }
                } finally {
                    errBody.close();
                }
            }
        } catch (Throwable e) { // catch anything!!!
            // Catching Throwable records any failure, from the network, parsing or building the
            // message, and turns it into the generic error action.
            CrashLogger.recordException(e);
        }
        // Reached by an unmatched error body, a missing error body or a caught throwable.
        postAction("de.lorletec.ACTION_CHECKIN_ERROR");

        return ListenableWorker.Result.success();
    }
}
