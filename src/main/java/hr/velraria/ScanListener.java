/*
 * Callbacks for a Bluetooth LE scan: results with device, int and raw bytes, connection, found
 * services, name changes and timeout. It also has setters for the scanning and paused states.
 */
package hr.velraria;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public interface ScanListener {
    void onDeviceConnected(BluetoothDevice bluetoothDevice);

    void onNameChanged(String str);

    void onScanResult(String str, ScanResult scanResult, BluetoothDevice bluetoothDevice, int i, byte[] bArr, boolean z);

    void onServiceFound(String str);

    void onStart2();

    void onTimeout();

    void setPaused(boolean z);

    void setScanning(boolean z);
}
