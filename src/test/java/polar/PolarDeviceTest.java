/*
 * Checks how PolarDevice.fromScanResult reads a scanned advertisement: a Polar name carrying a
 * device ID yields a device whose ID and display name come from it, and anything else gives null.
 */
package polar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pairing a heart-rate sensor: a strap found in a scan by its advertised name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PolarDeviceTest {

    /**
     * Builds one BLE advertising data record: a length byte that counts the type byte plus the
     * name, type 0x09 (complete local name), then the UTF-8 name. For "Polar H10 1234567" that is
     * 18, 0x09, then 17 bytes.
     */
    private static byte[] advertisedName(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[text.length + 2];
        record[0] = (byte) (text.length + 1);
        record[1] = 0x09;
        System.arraycopy(text, 0, record, 2, text.length);
        return record;
    }

    private static PolarDevice found(String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        return PolarDevice.fromScanResult("00:11:22:33:44:55", device, -60, null, advertisedName(name));
    }

    @Test
    public void strapIdGetsItsChecksumDigit() {
        PolarDevice strap = found("Polar H10 1234567");
        // (7+5+3+1)*3 + 6+4+2 = 60, 60 % 16 = 12
        assertEquals("1234567C", strap.getDeviceId());
        assertEquals("Polar H10 1234567C", strap.toString());
        // An eight-character ID is kept as it is, with no digit appended.
        PolarDevice older = found("Polar OH1 A1B2C3D4");
        assertEquals("A1B2C3D4", older.getDeviceId());
        assertEquals("Polar OH1 A1B2C3D4", older.toString());
    }

    @Test
    public void otherDevicesAreNoStraps() {
        assertNull(found("Garmin HRM 1234567"));
        assertNull(found("Polar H10"));
        // A null device with null advertising data also gives null.
        assertNull(PolarDevice.fromScanResult("k", null, -60, null, null));
    }
}
