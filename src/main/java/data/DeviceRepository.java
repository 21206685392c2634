package data;

import android.content.Context;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

/**
 * This device at the backend: its registration, its push subscription and the log-out of devices.
 */
public interface DeviceRepository {

    List<BaseIdModel> logoffAllDevices(String platformId, String idObject, String environment);

    List<BaseIdModel> logoffAllDevices(String idObject, String environment);

    void logoutCurrentDevice(String deviceId);

    boolean subscribeToPNs(String apiDeviceId);

    String getOrCreateDevice(Context context, String environment, String profileId, boolean justCheckin);

    String getOrCreateDeviceCheckin(Context context, String environment);
}
