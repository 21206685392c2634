/*
 * Reduces a BLE advertisement to service UUIDs, manufacturer data keyed by company id, and a name.
 * parse uses the platform's decoded record from a ScanResult when one exists and walks the raw
 * bytes with parseBytes only otherwise. A malformed buffer yields null instead of an exception.
 * Fields are set once, in the constructor.
 */
package app.beacon;

import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The parts of a BLE advertisement the scanners read: advertised service UUIDs, manufacturer data
 * by company id and the local name. Built from a ScanResult's record, or from raw advertisement
 * bytes when no ScanResult is at hand.
 */
public class ScanRecord {
    /**
     * Appended to an 8-hex-digit 16-bit id to form a full UUID string.
     */
    private static final String BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    private final List<ParcelUuid> serviceUuids;
    private final SparseArray<byte[]> manufacturerData;
    private final String deviceName;

    private ScanRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData, String deviceName) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.deviceName = deviceName;
    }

    /**
     * Uses the result's record when there is one, else the raw bytes; null when neither is given
     * or the bytes cannot be read.
     */
    public static ScanRecord parse(ScanResult result, byte[] bytes) {
        if (result != null && result.getScanRecord() != null) {
            android.bluetooth.le.ScanRecord record = result.getScanRecord();
            return new ScanRecord(record.getServiceUuids(), record.getManufacturerSpecificData(),
                    record.getDeviceName());
        }
        if (bytes == null) {
            return null;
        }
        return parseBytes(bytes);
    }

    private static ScanRecord parseBytes(byte[] bytes) {
        List<ParcelUuid> uuids = new ArrayList<>();
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        String name = null;
        int index = 0;
        try {
            while (index < bytes.length) {
                // Each structure begins with an unsigned length byte that counts the type byte
                // plus its data; a zero length stops parsing.
                int length = bytes[index++] & 0xFF;
                if (length == 0) {
                    break;
                }
                // index now sits on the type byte, so the later index += length lands on the next
                // length byte.
                int type = bytes[index] & 0xFF;
                int start = index + 1;
                int dataLength = length - 1;
                switch (type) {
                    case 0x02:
                    case 0x03:
                        // Ids are read as little-endian byte pairs, and an odd trailing byte is
                        // ignored. For example, bytes 0x0D 0x18 give 0x180D, which becomes
                        // "0000180d" plus the suffix.
                        for (int i = 0; i + 2 <= dataLength; i += 2) {
                            int id = (bytes[start + i] & 0xFF) | ((bytes[start + i + 1] & 0xFF) << 8);
                            uuids.add(new ParcelUuid(UUID.fromString(String.format("%08x", id) + BASE_UUID_SUFFIX)));
                        }
                        break;
                    case 0x08:
                    case 0x09:
                        name = new String(bytes, start, dataLength, StandardCharsets.UTF_8);
                        break;
                    case 0xFF:
                        if (dataLength >= 2) {
                            // The first two data bytes form the company id, little-endian; if an
                            // id repeats, the later data overwrites the earlier. Data shorter than
                            // two bytes is skipped.
                            int company = (bytes[start] & 0xFF) | ((bytes[start + 1] & 0xFF) << 8);
                            byte[] data = new byte[dataLength - 2];
                            System.arraycopy(bytes, start + 2, data, 0, data.length);
                            manufacturer.put(company, data);
                        }
                        break;
                    default:
                        break;
                }
                index += length;
            }
        } catch (RuntimeException e) {
            // A length that runs past the buffer end throws while indexing or copying, and the
            // whole record is then rejected.
            return null;
        }
        // With no UUIDs the list is null rather than empty, while the manufacturer array here is
        // never null.
        return new ScanRecord(uuids.isEmpty() ? null : uuids, manufacturer, name);
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerData() {
        return manufacturerData;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
