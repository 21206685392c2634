// Stand-in for Movesense MDS's BleManager: no sensor is in range here, so each connect fails at once and nothing is ever connected.
package com.elnoro.mds.internal.connectivity;

import android.content.Context;

import com.elnoro.mds.LegacyHandlerInterface;

import java.util.ArrayList;
import java.util.List;

import com.polidea.rxandroidble2.RxBleDevice;

public enum BleManager {
    INSTANCE;

    private final List<IBleConnectionMonitor> monitors = new ArrayList<>();

    public synchronized void addBleConnectionMonitorListener(IBleConnectionMonitor monitor) {
        monitors.add(monitor);
    }

    public synchronized void removeBleConnectionMonitorListener(IBleConnectionMonitor monitor) {
        monitors.remove(monitor);
    }

    public void connect(String macAddress, Context context) {
        List<IBleConnectionMonitor> current;
        synchronized (this) {
            current = new ArrayList<>(monitors);
        }
        for (IBleConnectionMonitor monitor : current) {
            monitor.onConnectError(macAddress, new IllegalStateException("No sensor in range: " + macAddress));
        }
    }

    /** Nothing is connected, so there is nothing to disconnect. */
    public void disconnect(String macAddress) {
    }

    public void setLegacyHandler(LegacyHandlerInterface handler) {
    }

    public interface IBleConnectionMonitor {
        void onConnect(RxBleDevice device);

        void onDisconnect(String macAddress);

        void onConnectError(String macAddress, Throwable error);
    }
}
