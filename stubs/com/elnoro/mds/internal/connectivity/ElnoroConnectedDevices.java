// Stand-in for Movesense MDS's connected devices: no sensor is ever connected here.
package com.elnoro.mds.internal.connectivity;

import com.polidea.rxandroidble2.RxBleDevice;

public class ElnoroConnectedDevices {

    public static RxBleDevice getConnectedRxDevice(String macAddress) {
        return null;
    }
}
