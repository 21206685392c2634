/*
 * Gson writes the two fields under the keys device_id and app_version. Instances come only from
 * create, which passes both values on unchanged.
 */
package device;

import com.google.gson.annotations.SerializedName;

/**
 * The body that registers this device at the backend.
 */
public class DeviceRegistration {

    @SerializedName("device_id")
    public final String deviceId;

    @SerializedName("app_version")
    public final String appVersion;

    private DeviceRegistration(String deviceId, String appVersion) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
    }

    public static DeviceRegistration create(String deviceId, String appVersion) {
        return new DeviceRegistration(deviceId, appVersion);
    }
}
