/*
 * Splits byte 2 into bit fields, keeps byte 3 signed and reads bytes 4 and 5 as unsigned 0 to 255
 * values; every field stays 0 until parse runs.
 */
package app.device.sensor;

public class BatteryHeartRateParser {
    private byte[] rawData;
    private int batteryStatus;//电池状态
    private int flagBit1;
    private int modeBits;
    private int flagBit5;
    private int flagBit6;
    private int flagBit7;
    private int statusByte;

    private int fastHeartRate;
    private int slowHeartRate;

    /**
     * Needs at least five bytes or indexing throws; a null array throws NullPointerException.
     */
    public void parse(byte[] rawData) {
        this.rawData = rawData;
        this.batteryStatus = (rawData[2] & 1);
        this.flagBit1 = (rawData[2] & 2) >> 1;
        // Mask 28 keeps bits 2 to 4: byte 20 gives (20 & 28) >> 2 = 5.
        this.modeBits = (rawData[2] & 28) >> 2;
        this.flagBit5 = (rawData[2] & 32) >> 5;
        this.flagBit6 = (rawData[2] & 64) >> 6;
        this.flagBit7 = (rawData[2] & 128) >> 7;

        // Unmasked, so byte 0x80 reads as -128.
        this.statusByte = rawData[3];
        this.fastHeartRate = (rawData[4] & 0xFF);

        if (rawData.length == 6) {// a sixth byte carries the slow heart rate
            this.slowHeartRate = (rawData[5] & 0xFF);
        }else{
            this.slowHeartRate = (rawData[4] & 0xFF);
        }
    }

    @Override
    public String toString() {
        return "battery:"+batteryStatus+", fast Hr:"+fastHeartRate+", slow Hr:"+ slowHeartRate;
    }
}
