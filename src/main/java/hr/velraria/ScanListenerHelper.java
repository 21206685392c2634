/*
 * Static hooks for a ScanListener covering scan start and stop, scan state, a found device, a
 * device name, a scan error code and power changes. Every one of them has an empty body, so
 * calling them changes nothing.
 */
package hr.velraria;

import android.bluetooth.BluetoothDevice;

public final class ScanListenerHelper {
    public static void onScanStart(ScanListener _this) {
    }

    public static void onScanStop(ScanListener _this) {
    }

    public static void onScanState(ScanListener _this, boolean scanning) {
    }

    public static void onDeviceFound(ScanListener _this, BluetoothDevice device) {
    }

    public static void onDeviceName(ScanListener _this, String name) {
    }

    public static void onScanError(ScanListener _this, String errorCode) {
    }

    public static void onPowerChanged(ScanListener _this, boolean isOn) {
    }
}
