/*
 * Feeds hand-built sensor bytes to the fitness parsers and checks what they report. The cycling
 * parser must derive speed, cadence, gear and distance from two packets, wrap 16-bit event times
 * and skip packets too short for their flags; the treadmill and heart rate parsers must read
 * fields at the offsets and widths their flags set.
 */
package app.fitness;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGattCharacteristic;

import fields.FieldType;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cardio cockpit: speed, cadence and distance from a bike's speed and cadence sensor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CyclingSpeedCadenceParserTest {

    /**
     * Flags 3 announce wheel and crank data, followed by a 32-bit wheel count and 16-bit wheel
     * time, crank count and crank time, all little-endian, 11 bytes in all.
     */
    private static byte[] packet(int wheelRevolutions, int wheelTime, int crankRevolutions, int crankTime) {
        return new byte[]{3,
                (byte) wheelRevolutions, (byte) (wheelRevolutions >> 8), (byte) (wheelRevolutions >> 16), (byte) (wheelRevolutions >> 24),
                (byte) wheelTime, (byte) (wheelTime >> 8),
                (byte) crankRevolutions, (byte) (crankRevolutions >> 8),
                (byte) crankTime, (byte) (crankTime >> 8)};
    }

    @Test
    public void ratesComeFromTwoPackets() {
        CyclingSpeedCadenceParser parser = new CyclingSpeedCadenceParser("Cycling Speed and Cadence");
        parser.parseBytes(packet(100, 0, 10, 0));
        // a second later (1024 ticks): 10 wheel turns of 2.109 m, 2 crank turns
        parser.parseBytes(packet(110, 1024, 12, 1024));
        // Ten turns of 2.109 m in one second is 21.09 m/s, times 3.6 about 75.92 km/h; two crank
        // turns a second give 120 per minute.
        assertEquals(21.09f * 3.6f, parser.getValue(FieldType.current_speed), 0.01f);
        assertEquals(120f, parser.getValue(FieldType.cranc_cadence), 0.01f);
        // Gear is wheel turns per crank turn, 10 / 2 = 5; distance uses the whole count, 110 ×
        // 2.109 m = 0.23199 km.
        assertEquals(5f, parser.getValue(FieldType.gear), 0.01f);
        assertEquals(0.23199f, parser.getValue(FieldType.total_distance), 0.0001f);
    }

    @Test
    public void eventTimeRollsOverAndShortPacketsAreSkipped() {
        CyclingSpeedCadenceParser parser = new CyclingSpeedCadenceParser("Cycling Speed and Cadence");
        // Crank time goes from 65024 to 512; counted modulo 65536 that is 1024 ticks.
        parser.parseBytes(packet(0, 0, 10, 0x10000 - 512));
        parser.parseBytes(packet(0, 0, 11, 512));
        // 1024 ticks across the roll-over: one turn a second
        assertEquals(60f, parser.getValue(FieldType.cranc_cadence), 0.01f);
        // Five bytes fall short of the eleven that flags 3 need, so an empty string comes back and
        // the cadence stays.
        assertEquals("", parser.parseBytes(new byte[]{3, 1, 2, 3, 4}));
        assertEquals(60f, parser.getValue(FieldType.cranc_cadence), 0.01f);
    }

    @Test
    public void treadmillFieldsAfterASignedFieldKeepTheirPlace() {
        TreadmillDataParser parser = new TreadmillDataParser("Treadmill Data");
        // flags: average speed, resistance and heart rate; speed 10.00 and average 8.00 km/h,
        // resistance -1, heart rate 120
        parser.parseBytes(new byte[]{0x22, 0x02, (byte) 0xE8, 0x03, 0x20, 0x03, (byte) 0xFF, (byte) 0xFF, 120});
        assertEquals(8f, parser.fieldSet.getValue(FieldType.average_speed), 0.001f);
        assertEquals(120f, parser.fieldSet.getValue(FieldType.heart_rate), 0.001f);
    }

    @Test
    public void heartRateWidthFollowsTheValueFlags() {
        PropertyFormatParser parser = new PropertyFormatParser("Heart Rate Measurement");
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // flags bit 0 set: a 16-bit heart rate of 300
        characteristic.setValue(new byte[]{1, 0x2C, 0x01});
        // Flag bit 0 makes the value 16-bit little-endian, 0x012C = 300; with it clear the single
        // byte 72 is read.
        assertEquals(300, parser.parseCharacteristic(characteristic));
        characteristic.setValue(new byte[]{0, 72});
        assertEquals(72, parser.parseCharacteristic(characteristic));
    }
}
