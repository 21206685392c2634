/*
 * Decodes a version 3 main unit payload by converting the whole buffer to a bit string and reading
 * fixed bit ranges. It reads a type byte, a 24-bit serial number, four 24-bit blocks of paired
 * 12-bit sensor values, and a last block holding the repetition count. Any failure is caught once
 * and becomes an error report plus a null result.
 */
package sonymobile.com.hardwareparser.ble

import java.nio.ByteBuffer
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.callbacks.ListenerDispatcher
import sonymobile.com.hardwareparser.rep.RepDataType

object V3PacketParser {

    /**
     * Parses the manufacturer data of a v3 main unit packet.
     * @return the parsed data, or null if the packet is corrupt
     */
    fun parseV3Packet(manufacturerData: ByteBuffer, mac: String): RepData? {
        DebugLog.logEvent(LogCategory.PacketParser, 3)
        try {
            // array() returns the whole backing array, so the bit offsets below count from byte 0
            // of the manufacturer data.
            val byteBufferArray = manufacturerData.array()
            val bleHexString = BleDataUtil.toHexString(byteBufferArray)
            val bleBinaryString = BleDataUtil.hexToBinary(bleHexString)

            val packetType = BleDataUtil.parseBinaryField(false, bleBinaryString, 24, 32).toInt()
            // The false flag reverses byte order, so bytes 4 to 6 holding 01 02 03 read as
            // 0x030201 = 197121. Bits 24 to 32 above are byte 3 alone.
            val serialNumber = BleDataUtil.parseBinaryField(false, bleBinaryString, 32, 56)

            // Each 24 bit block holds two 12 bit values once its bits are reordered
            var x = 72
            // If bytes 9 to 11 are B0 B1 B2, then sensorOne is ((B1 and 0x0F) shl 8) or B0, and
            // sensorTwo is (B2 shl 4) or (B1 shr 4).
            var block = BleDataUtil.reorderBits(bleBinaryString.substring(x, x + 24))
            val sensorOne = BleDataUtil.parseBinaryField(true, block, 0, 12).toInt()
            val sensorTwo = BleDataUtil.parseBinaryField(true, block, 12, 24).toInt()
            x += 24
            block = BleDataUtil.reorderBits(bleBinaryString.substring(x, x + 24))
            val sensorThree = BleDataUtil.parseBinaryField(true, block, 0, 12).toInt()
            val sensorFive = BleDataUtil.parseBinaryField(true, block, 12, 24).toInt()
            x += 24
            block = BleDataUtil.reorderBits(bleBinaryString.substring(x, x + 24))
            val sensorFour = BleDataUtil.parseBinaryField(true, block, 0, 12).toInt()
            val sensorSix = BleDataUtil.parseBinaryField(true, block, 12, 24).toInt()
            x += 24
            block = BleDataUtil.reorderBits(bleBinaryString.substring(x, x + 24))
            val sensorSeven = BleDataUtil.parseBinaryField(true, block, 0, 12).toInt()
            val sensorEight = BleDataUtil.parseBinaryField(true, block, 12, 24).toInt()
            x += 24

            // The last block spans bits 168 to 192. Data shorter than 24 bytes makes a substring
            // throw into the catch. Only this block's first 12 bits are kept.
            val repCount = BleDataUtil.parseBinaryField(true, BleDataUtil.reorderBits(bleBinaryString.substring(x, x + 24)), 0, 12).toInt()


            val typeValue: String
            when (packetType) {
                1 -> typeValue = "rep"
                2 -> typeValue = "done"
                3 -> typeValue = "error"
                4 -> typeValue = "heartbeat"
                5 -> typeValue = "debug"
                else -> typeValue = "unknown"
            }

            val packetTypeEnum = when (packetType) {
                1 -> RepDataType.REPETITION
                2 -> RepDataType.DONE
                3 -> RepDataType.ERROR
                4 -> RepDataType.HEARTBEAT
                5 -> RepDataType.DEBUG
                else -> RepDataType.UNKNOWN
            }
            // Arguments are positional, so locals land in parameters with other names. sensorOne
            // goes to rawGyro, sensorTwo to rawSensor, sensorFour to sensorOne, sensorThree to
            // sensorTen and sensorFive to sensorEleven. The values -1 and 0 fill the unused slots.
            return RepData(3, packetType, repCount, -1, sensorOne, sensorTwo, sensorFour, sensorSix, sensorSeven, sensorEight,
                    -1, -1, 0,
                    -1, -1,
                    sensorThree, sensorFive,
                    typeValue, packetTypeEnum, mac, serialNumber.toString())
        } catch (e: Exception) {
            // A corrupt packet is reported with the unknown-firmware error code.
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION)
            DebugLog.log("Corrupt v3 main unit mac $mac dataHex $manufacturerData")
            return null
        }

    }

}
