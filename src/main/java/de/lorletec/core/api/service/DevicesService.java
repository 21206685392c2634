/*
 * Registers this app install as a backend device and connects it to push notifications.
 * getOrCreateDevice looks up the owner's devices and creates one if none exist. It then stores the
 * device id in preferences and subscribes the device, first to the GCM platform with a Firebase
 * token and, only if that succeeds, to SNS topics. The logoff methods log out all of an owner's
 * devices except one optional device to keep. Most failures are logged and turned into null or
 * false rather than thrown.
 */
package de.lorletec.core.api.service;

import app.notify.NotificationHelper;
import app.prefs.PreferenceStore;

import data.DeviceRepository;

import api.model.EmptyRequest;

import app.util.EmptyUtils;
import app.util.ReflectionHelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import de.lorletec.api.ApiException;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.api.interfaces.DeviceApi;

import device.DeviceRegistration;

import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * API Service for Device management.
 *
 */

public class DevicesService implements DeviceRepository {

    private static final String TAG = "DBG." + DevicesService.class.getSimpleName();
    private static final boolean DEBUG = false;
    private final DeviceApi api;
    private final PreferenceStore prefs;

    public DevicesService(DeviceApi api, PreferenceStore prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * Fetches the owner's devices and logs out each one whose id differs from platformId; a null
     * platformId logs out all of them. The full fetched list is returned, including any skipped
     * device. If any call throws, null is returned, and devices logged out before the failure stay
     * logged out.
     */
    @Override
    public List<BaseIdModel> logoffAllDevices(String platformId, String idObject, String environment) {
        try {

            List<BaseIdModel> devices = getDevices(idObject, environment);
            if (!EmptyUtils.isEmptyCollection(devices)) {
                for (BaseIdModel device : devices) {

                    if (platformId != null && platformId.equals(device._id)) {
                        continue;
                    }

                    api.deviceLogout(device._id);
                }
            }
            return devices;

        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * A null or empty id is ignored, and API errors are logged instead of thrown.
     */
    @Override
    public void logoutCurrentDevice(String deviceId) {
        if (EmptyUtils.isEmptyString(deviceId)) {
            return;
        }
        try {
            api.deviceLogout(deviceId);
        } catch (ApiException e) {
            Logger.logError(e);
        }
    }

    @Override
    public boolean subscribeToPNs(String apiDeviceId) {
        if (EmptyUtils.isEmptyString(apiDeviceId)) {
            return false;
        }

        boolean subscribe = subscribeToPlatform(apiDeviceId);
        if (subscribe) {
            subscribeToTopics(apiDeviceId);
        }
        return subscribe;
    }

    @Override
    public List<BaseIdModel> logoffAllDevices(String idObject, String environment) {
        return logoffAllDevices(null, idObject, environment);
    }

    @Override
    public String getOrCreateDevice(Context context, String environment, String profileId, boolean justCheckin) {
        if (justCheckin && prefs.isTopicsSubscribed()) {
            return null;
        }

        BaseIdModel deviceModel = getOrCreateDevice(profileId, environment);
        if (deviceModel == null || EmptyUtils.isEmptyString(deviceModel._id)) {
            return null;
        }

        NotificationHelper.createNotificationChannels(context, !justCheckin);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("API_DEVICE_ID", deviceModel._id);

        if (subscribeToPNs(deviceModel._id)) {
            // save subscription information after sub devices to topics to SNS
            editor.putLong("TOPICS_SUBSCRIPTION_TIME", 1L);
        }

        // apply writes the device id, and the subscription entry when present, in one asynchronous
        // commit.
        editor.apply();
        return deviceModel._id;
    }

    @Override
    public String getOrCreateDeviceCheckin(Context context, String environment) {
        String deviceId = prefs.getString("API_DEVICE_ID", null);
        if (!EmptyUtils.isEmptyString(deviceId)) {
            return deviceId;
        }
        if (EmptyUtils.isEmptyString(environment))
            return null;

        String profileId = prefs.getString("PROFILE_ID", null);
        if (EmptyUtils.isEmptyString(profileId)) {
            return null;
        }
        deviceId = getOrCreateDevice(context, environment, profileId, false);
        if (EmptyUtils.isEmptyString(deviceId)) {
            return null;
        }
        return deviceId;
    }

    /**
     * An empty environment is sent as the literal "$null".
     */
    private List<BaseIdModel> getDevices(String idObject, String environment) {
        if (EmptyUtils.isEmptyString(environment)) {
            environment = "$null";
        }
        return api.getForOwner(idObject, environment).data;
    }

    /**
     * Looks up GCM platforms for the fixed project id and subscribes the device to the first one
     * found. Tasks.await blocks the calling thread for up to 15 seconds while waiting for the
     * Firebase token, and it cannot be used on the main thread. A timeout or any other exception
     * is logged and gives false, and so does an empty token.
     */
    private boolean subscribeToPlatform(String apiDeviceId) {
        try {
            // search always only for gcm platform
            List<BaseIdModel> result = api.get(DeviceApi.PlatformType.GCM,
                    "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c").data;
            if (EmptyUtils.isEmptyCollection(result)) {
                return false;
            }

            // make sure sender id is correct before calling getToken
            ensureGcmProjectNumberCorrect();
            FirebaseMessaging m = FirebaseMessaging.getInstance();
            String token = Tasks.await(m.getToken(), 15L, TimeUnit.SECONDS);

            if (!EmptyUtils.isEmptyString(token)) {
                api.subscribeToPlatform(result.get(0)._id, apiDeviceId,
                        new DeviceApi.PostPlatformSubscriptionBody(token));
                return true;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    private void subscribeToTopics(String apiDeviceId) {
        try {
            api.subscribeDeviceToSns(new EmptyRequest(), apiDeviceId);
        } catch (ApiException e) {
            Logger.logError(e);
        }
    }

    /**
     * Reuses the first existing device for the profile. Only when the owner has no devices is a
     * new one registered, built from the profile id and a fixed string. Any exception is logged
     * and gives null.
     */
    private BaseIdModel getOrCreateDevice(String profileId, String environment) {
        try {

            List<BaseIdModel> devices = getDevices(profileId, environment);
            if (EmptyUtils.isEmptyCollection(devices)) {
                return api.create(DeviceRegistration.create(profileId, "2.24.38.0"),
                        "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c").data;
            } else {
                return devices.get(0);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * This ensures that the GCM sender id is correct. If it is not it gets updated.
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    private void ensureGcmProjectNumberCorrect() {
        FirebaseApp firebase = FirebaseApp.getInstance();
        FirebaseOptions options = firebase.getOptions();

        String senderId = options.getGcmSenderId();
        String correctSenderId = "YOUR_GCM_SENDER_ID";
        if (correctSenderId.equals(senderId)) {
            return;
        }

        // Reflection writes the gcmSenderId field of the live options object. The getToken call
        // that subscribeToPlatform makes right after this method therefore sees the new value.
        ReflectionHelper.setFieldValue(options, "gcmSenderId", correctSenderId);
    }
}
