/*
 * Models a Polar BLE sensor found in a scan. fromScanResult passes on only advertisements whose
 * trimmed name passes isPolarName. The constructor then derives a short id and display name from
 * that name and feeds records from the manufacturer data to a BatteryHeartRateParser. GATT
 * discovery is narrowed to two characteristic UUIDs and two service ids. Devices compare by MAC
 * and short id, and the short id also serves as the device id. New devices start disabled with the
 * rssi given at scan time.
 */
package polar;

import app.beacon.ScanRecord;
import app.device.sensor.BatteryHeartRateParser;
import app.util.EmptyUtils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.util.SparseArray;

import java.util.Arrays;

import ble.BaseBleDevice;

import ble.BleUuids;

public class PolarDevice extends BaseBleDevice {
    public String displayName;
    private BatteryHeartRateParser decoder;
    private long numericId;
    private String shortId;

    public PolarDevice(String key, BluetoothDevice bluetoothDevice, String name, SparseArray<byte[]> manufacturerData, int rssi) {
        super(key, bluetoothDevice);
        parseName(name);
        parseManufacturerData(manufacturerData);
        this.rssi = rssi;
        this.enabled = false;
    }

    /**
     * Returns null when the record can't be parsed, has no name, or the name isn't a Polar name,
     * so callers must check for null.
     */
    public static PolarDevice fromScanResult(String key, BluetoothDevice bluetoothDevice, int rssi, ScanResult scanResult, byte[] scanRecordBytes) {
        ScanRecord record = ScanRecord.parse(scanResult, scanRecordBytes);
        if (record == null || record.getDeviceName() == null) {
            return null;
        }
        String name = record.getDeviceName().trim();
        if (PolarUtils.isPolarName(name)) {
            return new PolarDevice(key, bluetoothDevice, name, record.getManufacturerData(), rssi);
        }
        return null;
    }

    /**
     * Relies on isPolarName having ensured at least three space-separated parts, so
     * stripDeviceSuffix still finds a space to cut at.
     */
    private void parseName(String name) {
        String model = PolarUtils.stripDeviceSuffix(name);
        String[] parts = name.split(" ");
        String lastPart = parts[parts.length - 1];
        this.shortId = lastPart;
        // Only a 7-character last word is extended with a checksum digit and shown as "Polar
        // <model> <id>". Any other length keeps the raw word as short id, the whole name as
        // display name, and numericId at 0.
        if (lastPart.length() == 7) {
            this.shortId = PolarUtils.toFullId(parts[parts.length - 1]);
            this.displayName = "Polar " + model + " " + this.shortId;
            try {
                // If toFullId rejected non-hex input it returns an empty string, parsing that
                // fails, and numericId falls back to 0.
                this.numericId = Long.parseLong(this.shortId, 16);
                return;
            } catch (NumberFormatException e) {
                this.numericId = 0L;
                return;
            }
        }
        this.displayName = name;
    }

    private void parseManufacturerData(SparseArray<byte[]> manufacturerData) {
        if (EmptyUtils.isEmptySparseArray(manufacturerData)) {
            return;
        }
        // Only the manufacturer data under key 107 is read. When it is absent or empty, decoder
        // stays null.
        byte[] data = manufacturerData.get(107);
        if (EmptyUtils.isEmptyBytes(data)) {
            return;
        }
        // The data is copied behind two padding bytes and walked record by record
        byte[] padded = new byte[data.length + 2];
        System.arraycopy(data, 0, padded, 2, data.length);
        int index = 2;
        // A header with bit 0x40 clear marks a fixed 5-byte record. A set bit means the next byte
        // is a length to skip. For example, data [0x40, 2, a, b, h] has its header at index 2 and
        // its length at index 3, so the index moves to 3 + 2 + 1 = 6, the byte h.
        while (index < padded.length) {
            byte header = padded[index];
            if ((header & 64) == 0) {
                // A record is decoded only if at least three bytes remain from its header, but the
                // index still moves 5 either way.
                if (index + 3 <= padded.length) {
                    // The copy starts two bytes before the header and runs to the end of the data.
                    // For the first record those two bytes are the zero padding.
                    byte[] record = Arrays.copyOfRange(padded, index - 2, padded.length);
                    // The decoder is created on the first record, and the same instance then
                    // receives every later record.
                    if (this.decoder == null) {
                        this.decoder = new BatteryHeartRateParser();
                    }
                    this.decoder.parse(record);
                }
                index += 5;
            } else if ((header & 64) == 64) {
                int lengthIndex = index + 1;
                if (lengthIndex >= padded.length) {
                    return;
                } else {
                    // Masking with 255 reads the length unsigned, so 0xFF skips 255 bytes rather
                    // than moving backwards.
                    index = lengthIndex + (padded[lengthIndex] & 255) + 1;
                }
            } else {
                return;
            }
        }
    }

    @Override // ble.BaseBleDevice
    public boolean acceptsCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        String uuid = BleUuids.toHexString(bluetoothGattCharacteristic.getUuid());
        return "0x2A19".equals(uuid) || "0x2A37".equals(uuid);
    }

    @Override // ble.BaseBleDevice
    public boolean acceptsService(int serviceId, BluetoothGattService bluetoothGattService) {
        // The service is matched only by its integer id. The service object itself is ignored.
        return serviceId == 6159 || serviceId == 6157;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolarDevice)) {
            return false;
        }
        // rssi, displayName and enabled are not compared. Two scans of one device with the same
        // MAC and short id count as equal.
        PolarDevice polarDevice = (PolarDevice) obj;
        String mac = this.mac;
        if (mac == null ? polarDevice.mac != null : !mac.equals(polarDevice.mac)) {
            return false;
        }
        String ownId = this.shortId;
        String otherId = polarDevice.shortId;
        return ownId == null ? otherId == null : ownId.equals(otherId);
    }

    @Override // ble.BaseBleDevice
    public String getDeviceId() {
        // This is the checksum-extended id for 7-character suffixes and the raw last word
        // otherwise. It is empty when toFullId rejected non-hex input.
        return this.shortId;
    }

    @Override
    public String toString() {
        return this.displayName;
    }
}
