/*
 * Holds one BLE scan result from RxAndroidBle as fixed values: the device, signal strength,
 * timestamp in nanoseconds, callback type and advertisement record.
 */
package scan;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanRecord;

public class ScanResult2 {
    private final RxBleDevice device;
    private final ScanCallbackType type;
    private final ScanRecord scanRecord;
    private final int rssi;
    private final long timestampNanos;

    public ScanResult2(RxBleDevice device, int rssi, long timestampNanos, ScanCallbackType type, ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
        this.type = type;
        this.scanRecord = scanRecord;
    }

    @Override
    public String toString() {
        // A missing scan record prints as "null" instead of throwing, since toString() is only
        // called on a non-null record.
        return "ScanResult{" +
                "bleDevice=" + device +
                ", rssi=" + rssi +
                ", timestampNanos=" + timestampNanos +
                ", callbackType=" + type +
                ", scanRecord=" + (scanRecord != null ? scanRecord.toString() : null) +
                '}';
    }
}
