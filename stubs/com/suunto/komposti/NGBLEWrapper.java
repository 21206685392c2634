// Stand-in for Movesense MDS's native BLE wrapper (a native library, not here): no sensor is there, so nothing it is told changes anything.
package com.suunto.komposti;

import ngble.NgBleCallbacks;

public class NGBLEWrapper {

    public void bypassConnect(String deviceAddress) {
    }

    public void bypassDisconnect(String deviceId) {
    }

    public void dataReceived(String deviceAddress, byte[] data, int channel) {
    }

    public void sendCompleted(long bleToken, boolean isDone) {
    }

    public void connectCompleted(String deviceAddress, boolean connected) {
    }

    public void disconnectCompleted(String deviceAddress, boolean disconnected) {
    }

    public void setDelegate(NgBleCallbacks callbacks) {
    }

    public void startService() {
    }
}
