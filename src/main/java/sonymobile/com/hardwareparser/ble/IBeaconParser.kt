/*
 * Classifies a scan record by matching its first nine bytes against a fixed prefix. Bytes 9 to 24
 * are then matched against one of two fixed 16-byte UUIDs. parseScanResult is the entry point, and
 * each UUID is decoded from hex once and cached in its field.
 */
package sonymobile.com.hardwareparser.ble

import android.bluetooth.le.ScanResult
import android.text.TextUtils
import java.util.Arrays
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog

object IBeaconParser {


    /**
     * Stays null until the first comparison decodes and stores it.
     */
    private var beaconUuid: ByteArray? = null
    private var puckUuid: ByteArray? = null

    private fun matchesBeaconUuid(scanRecord: ByteArray): Boolean {
        DebugLog.logEvent(LogCategory.IBeaconParser, 4)
        if (null == beaconUuid) {
            beaconUuid = hexToBytes("C745CAAB9D47444591DD61D42DF280C2")
        }

        // Takes bytes 9 through 24 inclusive. copyOfRange throws if the record is shorter than 25
        // bytes.
        val compareBytes = scanRecord.copyOfRange(9, 25)
        return Arrays.equals(beaconUuid, compareBytes)
    }

    private fun matchesIBeaconPrefix(scanRecord: ByteArray): Boolean {
        DebugLog.logEvent(LogCategory.IBeaconParser, 2)

        // Comparing hex text works because bytesToHex always writes uppercase digits, which match
        // the literal.
        val compareString = scanRecord.copyOfRange(0, 9).bytesToHex()
        return TextUtils.equals(compareString, "0201061AFF4C000215")
    }

    private fun matchesPuckUuid(scanRecord: ByteArray): Boolean {
        DebugLog.logEvent(LogCategory.IBeaconParser, 3)
        if (null == puckUuid) {
            puckUuid = hexToBytes("FDCA0000000000000000000000000000")
        }

        val compareBytes = scanRecord.copyOfRange(9, 25)
        return Arrays.equals(puckUuid, compareBytes)
    }

    fun parseScanResult(result: ScanResult): BleDeviceResult? {
        DebugLog.logEvent(LogCategory.IBeaconParser, 1)
        val scanRecord = result.scanRecord
        if (null != scanRecord) {
            val scanBytes = scanRecord.bytes

            if (matchesIBeaconPrefix(scanBytes)) {
                // The beacon UUID is tried first. A prefix match that matches neither UUID falls
                // through to null.
                if (matchesBeaconUuid(scanBytes)) {
                    return BleDeviceResult(result.device.address, BleDeviceResult.BleDeviceType.BEACON)
                } else if (matchesPuckUuid(scanBytes)) {
                    return BleDeviceResult(result.device.address, BleDeviceResult.BleDeviceType.PUCK)
                }
            }
        }
        return null
    }

    private fun hexToBytes(s: String): ByteArray {
        DebugLog.logEvent(LogCategory.IBeaconParser, 5)
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Two hex digits make one byte, high digit first: "1F" gives (1 shl 4) + 15 = 31.
            data[i / 2] = ((Character.digit(s[i], 16) shl 4)
                    + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    private fun ByteArray.bytesToHex(): String {
        DebugLog.logEvent(LogCategory.IBeaconParser, 6 )
        val sb = StringBuilder()
        for (b in this) {
            sb.append(String.format("%02X", b))
        }

        return sb.toString()
    }
}
