package ble;

import android.bluetooth.le.ScanFilter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Conversions between Bluetooth UUIDs, their 16-bit short forms and raw advertisement bytes.
 */
public final class BleUuids {
    /** The Bluetooth base UUID 0000xxxx-0000-1000-8000-00805F9B34FB without the 16-bit part. */
    private static final long BASE_MSB_MASK = 0xFFFF0000FFFFFFFFL;
    private static final long BASE_MSB = 0x0000000000001000L;
    private static final long BASE_LSB = 0x800000805F9B34FBL;

    private BleUuids() {
    }

    /**
     * The 16-bit number of a UUID, 0x2A37 for 00002a37-0000-1000-8000-00805f9b34fb.
     */
    public static int toShortId(UUID uuid) {
        return (int) ((uuid.getMostSignificantBits() >>> 32) & 0xFFFF);
    }

    private static boolean isShortUuid(UUID uuid) {
        return (uuid.getMostSignificantBits() & BASE_MSB_MASK) == BASE_MSB
                && uuid.getLeastSignificantBits() == BASE_LSB;
    }

    /**
     * "0x" and four uppercase hex digits for a UUID built on the Bluetooth base UUID, such as
     * "0x2A37"; the full uppercase UUID text for any other.
     */
    public static String toHexString(UUID uuid) {
        if (isShortUuid(uuid)) {
            return String.format(Locale.ROOT, "0x%04X", toShortId(uuid));
        }
        return uuid.toString().toUpperCase(Locale.ROOT);
    }

    /**
     * The bytes as "0x" followed by their hex digits, "" for none.
     */
    public static String format(byte[] value) {
        if (value == null || value.length == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder("0x");
        for (byte b : value) {
            out.append(String.format(Locale.ROOT, "%02X", b));
        }
        return out.toString();
    }

    /**
     * Big-endian unsigned 16-bit value at offset, 0 when the data is too short.
     */
    public static int readUInt16(byte[] data, int offset) {
        if (data == null || offset < 0 || offset + 2 > data.length) {
            return 0;
        }
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    /**
     * The UUID stored big-endian in length (16) bytes at offset, null when the data is too short.
     */
    public static UUID readUuid(byte[] data, int offset, int length) {
        if (data == null || length != 16 || offset < 0 || offset + length > data.length) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    /**
     * Filters for a beacon collection scan while the screen is on: one empty filter, which lets
     * every advertisement through.
     */
    public static List<ScanFilter> getBeaconFilters() {
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().build());
        return filters;
    }
}
