/*
 * Checks V3PacketParser.parseV3Packet: in a 24-byte packet the type byte picks the RepDataType,
 * and the count, serial number and passed-in MAC come back in the RepData.
 */
package sonymobile.com.hardwareparser.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sonymobile.com.hardwareparser.rep.RepDataType;

/** Rep counting: a training machine's main unit advertises its count in a v3 packet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class V3PacketParserTest {

    /**
     * Lays out a 24-byte packet with the type at byte 3, serial bytes 1, 2 and 3 at bytes 4–6, and
     * the count's low and high bytes at 21 and 22. All other bytes stay zero.
     */
    private static byte[] packet(int type, int repLow, int repHigh) {
        byte[] data = new byte[24];
        data[3] = (byte) type;
        data[4] = 1;
        data[5] = 2;
        data[6] = 3;
        data[21] = (byte) repLow;
        data[22] = (byte) repHigh;
        return data;
    }

    @Test
    public void repetitionPacketGivesCountAndSerial() {
        RepData rep = V3PacketParser.INSTANCE.parseV3Packet(ByteBuffer.wrap(packet(1, 0x2C, 0x01)), "AA:BB");
        // The count is 0x2C + 0x01*256 = 300 and the serial is 1 + 2*256 + 3*65536 = 197121, both
        // read low byte first.
        assertEquals(300, rep.getRepetition());
        assertEquals("197121", rep.getSerialNumber());
        assertEquals(RepDataType.REPETITION, rep.getBlePacketType());
        assertEquals("AA:BB", rep.getMac());
    }

    @Test
    public void otherTypesAndShortPackets() {
        assertEquals(RepDataType.DONE, V3PacketParser.INSTANCE.parseV3Packet(ByteBuffer.wrap(packet(2, 5, 0)), "m").getBlePacketType());
        assertEquals(RepDataType.UNKNOWN, V3PacketParser.INSTANCE.parseV3Packet(ByteBuffer.wrap(packet(9, 5, 0)), "m").getBlePacketType());
        // A 20-byte buffer gives null instead of a RepData.
        assertNull(V3PacketParser.INSTANCE.parseV3Packet(ByteBuffer.wrap(new byte[20]), "m"));
    }
}
