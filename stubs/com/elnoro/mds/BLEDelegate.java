// Stand-in for Movesense MDS's BLEDelegate: what the native BLE layer asks of the app.
package com.elnoro.mds;

public interface BLEDelegate {
    boolean cancelConnectCb(String serial);

    boolean cancelSendCb(long bleToken);

    boolean connectCb(String serial);

    Object deviceToWhiteboardCb(int status);

    boolean disconnectCb(String serial);

    Object getConnectedBleDevicesCb();

    boolean sendCb(String serial, byte[] data, int channel, long bleToken);

    int whiteboardToDevice(String serial);
}
