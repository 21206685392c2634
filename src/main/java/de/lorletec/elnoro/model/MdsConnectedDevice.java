/*
 * Gson model for one connected device, mapped from the Serial, Connection and DeviceInfo keys. T
 * is the type the device info is parsed as, so one class serves differing device info layouts.
 * getCompatDeviceInfo wraps that raw info for callers that expect an MdsDeviceInfo.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MdsConnectedDevice<T> {

    @SerializedName("Serial")
    private String serial;

    @SerializedName("Connection")
    private MdsConnection connection;

    @SerializedName("DeviceInfo")
    public T deviceInfo;

    /** Wraps the raw device info in an {@link MdsDeviceInfo}. */
    public MdsDeviceInfo getCompatDeviceInfo() {
        // A new wrapper is built on each call, so callers never share one instance.
        return new MdsDeviceInfo(deviceInfo);
    }

    public MdsConnection getConnection() {
        return connection;
    }

    public String getSerial() {
        return serial;
    }

    public void setConnection(MdsConnection connection) {
        this.connection = connection;
    }

    public void setDeviceInfo(T deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "MdsConnectedDevice{" +
                ", serial='" + serial + '\'' +
                ", connection=" + connection +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
