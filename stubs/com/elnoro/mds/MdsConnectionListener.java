// Stand-in for Movesense MDS's MdsConnectionListener: the steps of a connection to a sensor.
package com.elnoro.mds;

public interface MdsConnectionListener {
    void onConnect(String macAddress);

    void onConnectionComplete(String macAddress, String serial);

    void onError(MdsException error);

    void onDisconnect(String macAddress);
}
