/*
 * Holds one beacon's MAC, RSSI and parsed UUID, major and minor. The scan-record constructor fills
 * the last three from manufacturer data, and equality uses the MAC alone so instances can key the
 * scanner's per-device sample map.
 */
package app.beacon;

import app.util.EmptyUtils;

import android.util.SparseArray;

import ble.BleUuids;

import java.util.UUID;

public class BeaconInfo {

    @Deprecated
    public String apiResponse;

    /** MAC address pulled from BLE. */
    public String mac;

    /** UUID pulled from BLE. */
    public String uuid;

    /** Major pulled from BLE. */
    public int major;

    /** Minor pulled from BLE. */
    public int minor;

    /** RSSI of the beacon. */
    public int rssi;

    public String getDeviceId() {
        return null;
    }

    public void setDeviceId(String sn) {
    }

    /**
     * Parses the entry under company id 0x4C: major at byte 18, minor at byte 20, and the UUID
     * from 16 bytes at offset 2. If any piece is missing or zero, major and minor stay or are
     * reset to 0 and uuid stays null, so isConnectable is false for partial records.
     */
    public BeaconInfo(String mac, int rssi, ScanRecord record) {
        this.mac = mac;
        this.rssi = rssi;

        if (record == null) {
            return;
        }

        SparseArray<byte[]> manufacturerData = record.getManufacturerData();
        if (manufacturerData == null) {
            return;
        }

        byte[] data = manufacturerData.get(0x4C);
        if (data == null) {
            return;
        }

        this.major = BleUuids.readUInt16(data, 18);
        if (major == 0) {
            return;
        }

        this.minor = BleUuids.readUInt16(data, 20);
        if (minor == 0) {
            major = 0;
            return;
        }

        UUID otherUUID = BleUuids.readUuid(data, 2, 16);
        if (otherUUID == null) {
            major = 0;
            minor = 0;
            return;
        }
        this.uuid = otherUUID.toString().toLowerCase();
    }

    public BeaconInfo(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public BeaconInfo(String mac) {
        this.mac = mac;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconInfo)) return false;

        BeaconInfo that = (BeaconInfo) o;

        // Two instances with a null MAC are equal, so every beacon built by the UUID constructor
        // compares equal to the others.
        return mac != null ? mac.equals(that.mac) : that.mac == null;
    }

    @Override
    public int hashCode() {
        return mac != null ? mac.hashCode() : 0;
    }

    public boolean isConnectable() {
        return !EmptyUtils.isEmptyString(uuid) && major != 0 && minor != 0;
    }
}
