/*
 * Controls a live heart-rate session. It covers the connection, the channel and user id, and the
 * sensors that take part. It starts, updates and stops the session, with VoidCallback completion.
 * It also sends messages, handles beacons, and sets the active, muted and recording flags.
 * startLegacy is deprecated and takes the same arguments as startSession.
 */
package hr.velraria;

import app.contract.VoidCallback;

import de.lorletec.common.model.BeaconJson;

public interface LiveSessionControl {
    void addSensors(HrSensor... hrSensorArr);

    void clearSession();

    void connect(String str, int i, int i2, boolean z);

    void disconnect();

    void finish();

    boolean isConnected();

    void onBeacon(BeaconJson beaconJson);

    void prepare();

    void release();

    void reset();

    void sendMessage(String str, VoidCallback voidCallback);

    void setActive(boolean z);

    void setChannel(String str);

    void setIntervalSeconds(int i);

    void setMuted(boolean z);

    void setRecording(boolean z);

    void setUserId(String str);

    @Deprecated
    void startLegacy(VoidCallback voidCallback, HrSensor... hrSensorArr);

    void startSession(VoidCallback voidCallback, HrSensor... hrSensorArr);

    void stop();

    void stopSession(VoidCallback voidCallback);

    void updateSession(String str, VoidCallback voidCallback);

    void removeSensor(HrSensor hrSensor);
}
