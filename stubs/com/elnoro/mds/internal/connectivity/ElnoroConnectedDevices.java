// Stand-in for Movesense MDS's connected devices: no sensor is ever connected here.
package com.elnoro.mds.internal.connectivity;

import rxble.RxDevice;

public class ElnoroConnectedDevices {

    public static RxDevice getConnectedRxDevice(String macAddress) {
        return null;
    }
}
