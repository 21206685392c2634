package de.lorletec.api.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.injection.AdapterBinder;

import app.json.ApplicationMessage;
import app.json.ApplicationMessages;

import app.util.CrashLogger;
import app.util.EmptyUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.lorletec.api.model.qr.CheckinResult;

import notification.NotificationHelper;

import provider.AppComponentProvider;

import data.BeaconRecord;
import data.DeviceRepository;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Checks in at a venue, poi or room and reports the result
 */
public class SendBeaconDataWorkerJob extends Worker {

    /**
     * These fields are injected in doWork, not the constructor, so they are null until doWork
     * starts.
     */
    BeaconRecord checkinApi;

    @Nullable
    DeviceRepository deviceApi;

    public SendBeaconDataWorkerJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private ListenableWorker.Result checkInVenue(String id, Data inputData) {
        if (checkinApi == null) {
            // A missing API here returns Result.failure(), while the poi and room paths return
            // Result.success().
            return ListenableWorker.Result.failure();
        }
        return handleCheckinResponse(checkinApi.checkIn(id), inputData);
    }

    /**
     * A null body counts as checked in, and a CheckinResult is in unless is_out. A list is in when
     * it is non-empty, and any other type counts as out.
     */
    private <T> boolean isCheckedIn(T obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CheckinResult) {
            return !((CheckinResult) obj).is_out;
        }
        if (obj instanceof List) {
            return !((List<?>) obj).isEmpty();
        }
        return false;
    }

    /**
     * Handles the check-in response (single flow for all check-in types)
     *
     * @param call call from requesting the check-in
     * @param <T> type of response (CheckinResult or a List)
     * @return failure or success
     */
    private <T> ListenableWorker.Result handleCheckinResponse(Call<T> call, Data inputData) {
        // Every path posts one action or message and returns Result.success(). That covers a non-2xx
        // error body, a 2xx in or out response, and an IOException.
        try {
            Response<T> response = call.execute();
            // if status != 200 the check-in failed
            if (!response.isSuccessful()) {
                final ResponseBody responseBody = response.errorBody();
                try {
                    if (responseBody != null) {
                        String responseDetail = responseBody.string();
                        // This is a substring check on the raw body, done before any parsing, so
                        // it does not need valid JSON.
                        if (responseDetail.contains("4916")) {
                            postAction("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED");
                        } else {
                            ApplicationMessage message = new ApplicationMessage("de.lorletec.ACTION_CHECKIN_ERROR");
                            // try to extract the json error to show a user friendly error message
                            try {
                                // Gson returns null for an empty body. The message then carries
                                // only its action.
                                CheckinResult result = new GsonBuilder().create().fromJson(responseDetail, CheckinResult.class);
                                if (result != null) {
                                    message.setCode(result.code);
                                    // The desc_obj title and subtitle take precedence over the
                                    // plain message.
                                    if (result.desc_obj != null) {
                                        message.setTitle(result.desc_obj.title);
                                        message.setSubtitle(result.desc_obj.sub_title);
                                    } else if (!EmptyUtils.isEmptyString(result.message)) {
                                        message.setTitle(result.message);
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON is recorded together with the raw body, and the
                                // generic error message is still posted.
                                CrashLogger.recordException(e);
                                CrashLogger.log(responseDetail);
                            }
                            postEvent(message);
                        }
                    } else {
                        postAction("de.lorletec.ACTION_CHECKIN_ERROR");
                    }
                } finally {
                    if (responseBody != null) {
                        responseBody.close();
                    }
                }

                // A failed check-in still returns Result.success(), never a failure result.
                return ListenableWorker.Result.success();
            }

            // check if user had checked in or out
            // then show notification according to this state
            if (isCheckedIn(response.body())) {
                // The notification is shown only when a subject key is present. Both flags default
                // to false.
                if (inputData.getKeyValueMap().containsKey("EXTRA_NOTIF_SUBJECT")) {
                    NotificationHelper.showBeaconNotification(getApplicationContext(),
                            inputData.getString("EXTRA_NOTIF_SUBJECT"),
                            inputData.getBoolean("EXTRA_NOTIF_ARG1", false),
                            inputData.getBoolean("EXTRA_NOTIF_ARG2", false));
                }
                postAction("de.lorletec.ACTION_CHECKIN_SUCCESS_IN");
            } else {
                postAction("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT");
            }
        } catch (IOException e) {
            e.printStackTrace();
            postAction("de.lorletec.ACTION_CHECKIN_ERROR");
        }
        return ListenableWorker.Result.success();
    }

    /**
     * Check-in to poi
     *
     * @param poiId id of the poi
     * @return failure or success
     */
    private ListenableWorker.Result checkInPoi(String poiId, Data inputData) {
        String kiosk_id = inputData.getString("EXTRA_KIOSK_ID");
        String appDeviceId = inputData.getString("EXTRA_APP_DEVICE_ID");

        if (EmptyUtils.isEmptyString(poiId)) {
            return ListenableWorker.Result.success();
        }
        if (checkinApi == null) {
            return ListenableWorker.Result.success();
        }
        // Without a kiosk id this is a normal check-in, and the device ids are ignored.
        if (EmptyUtils.isEmptyString(kiosk_id)) {
            // start a normal check-in
            return handleCheckinResponse(checkinApi.checkIn(poiId), inputData);
        }
        // perform check-in using the kiosk check-in API
        if (EmptyUtils.isEmptyString(appDeviceId)) {
            // no appDeviceId yet -> get or create one, else fall back to a normal check-in
            appDeviceId = deviceApi == null ? null
                    : deviceApi.getOrCreateDeviceCheckin(getApplicationContext(), inputData.getString("EXTRA_HW_DEVICE_ID"));
            // If no device id can be obtained, this falls back to a normal check-in.
            if (EmptyUtils.isEmptyString(appDeviceId)) {
                return handleCheckinResponse(checkinApi.checkIn(poiId), inputData);
            }
        }
        return handleCheckinResponse(checkinApi.checkInKiosk(poiId, appDeviceId, kiosk_id), inputData);
    }

    /**
     * Check-in to room
     *
     * @param roomId id of the room
     * @return failure or success
     */
    private ListenableWorker.Result checkInRoom(String roomId, Data inputData) {
        // roomId is not checked here. doWork calls this only with a non-empty id.
        if (checkinApi == null) {
            return ListenableWorker.Result.success();
        }
        return handleCheckinResponse(checkinApi.checkInRoom(roomId), inputData);
    }

    /**
     * Post a message to detect communication/action between this class and other classes
     */
    private void postEvent(ApplicationMessage msg) {
        Context c = getApplicationContext();
        // Messages reach the UI only when the app context provides the component. Otherwise they
        // are silently dropped.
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

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // ensure dependency injection
        AdapterBinder.inject(this, getApplicationContext());
        Data inputData = getInputData();

        String venueUuid = inputData.getString("EXTRA_VENUE_UUID");
        String poiId = inputData.getString("EXTRA_POI_ID");
        String roomId = inputData.getString("EXTRA_ROOM_ID");

        // Venue beats poi, which beats room. Only the first non-empty id is used.
        if (!EmptyUtils.isEmptyString(venueUuid)) {
            return checkInVenue(venueUuid, inputData);
        } else if (!EmptyUtils.isEmptyString(poiId)) {
            return checkInPoi(poiId, inputData);
        } else if (!EmptyUtils.isEmptyString(roomId)) {
            return checkInRoom(roomId, inputData);
        }

        // With no id at all, nothing is requested or posted.
        return ListenableWorker.Result.success();
    }
}
