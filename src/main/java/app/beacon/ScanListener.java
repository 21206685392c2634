package app.beacon;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * Receives scan events. Calls come from the scan callback or the discovery receiver.
 */
public interface ScanListener {
    /**
     * Checks a found device against the name searched for.
     * @return true if the device matches, which ends the search by name
     */
    boolean onNameMatch(String targetName, String mac, String name, BluetoothDevice device, int rssi, ScanResult result, byte[] record, boolean receiver);
    void onScanTimeout();
    /**
     * Status 3 means the target MAC was found.
     */
    void onDeviceStatus(int status, BluetoothDevice device);
    void onDeviceFound(String mac, ScanResult result, BluetoothDevice device, int rssi, byte[] record, boolean receiver);
    /**
     * Code 1 means the target beacon was found, and only its MAC is set. Code 2 is the sampling
     * result, with the absolute averaged RSSI in rssi.
     */
    void onBeaconReport(int code, BeaconInfo beacon);
    void onError(String errorMsg);
}
