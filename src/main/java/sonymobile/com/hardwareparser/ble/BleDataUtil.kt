/*
 * Turns BLE payload bytes into hex text, then into bit strings, and reads unsigned integers out of
 * fixed bit ranges. Callers chain toHexString, hexToBinary, and optionally reorderBits on a 24-bit
 * slice, then call parseBinaryField. Every index they pass counts bits, where bit 0 is the high
 * bit of the first byte.
 */
package sonymobile.com.hardwareparser.ble

import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog

object BleDataUtil {


    fun toHexString(bytes: ByteArray): String {
        DebugLog.logEvent(LogCategory.BleUtil, 1)
        val sb = StringBuilder()
        for (b in bytes) {
            // %02X prints a Byte as unsigned, so each byte gives exactly two uppercase digits;
            // [0x0A, -1] gives "0AFF".
            sb.append(String.format("%02X", b))
        }

        return sb.toString()
    }

    fun reorderBits(binString: String): String {
        DebugLog.logEvent(LogCategory.BleUtil, 5)
        var retVal = binString
        if (binString.length == 24) {
            val a = binString.substring(12, 16)
            val b = binString.substring(0, 8)
            val c = binString.substring(16, 24)
            val d = binString.substring(8, 12)
            // For the bytes AB CD EF this gives D AB EF C, so the first 12 bits read 0xDAB and the
            // last 12 read 0xEFC. Input of any other length is logged and returned unchanged.
            retVal = a + b + c + d
        } else {
            DebugLog.logErrorAndDrain("Wrong length for this method " + binString.length)
        }
        return retVal
    }


    fun hexToBinary(hexString: String): String {
        DebugLog.logEvent(LogCategory.BleUtil, 2)
        val sb = StringBuilder()
        var x = 0
        while (x < hexString.length) {
            val c = hexString.substring(x, x + 1)
            // Each hex digit becomes four bits, so "A3" gives "10100011". A non-hex character
            // makes parseInt throw out of this call.
            sb.append(charToBinary(c))

            x++
        }
        return sb.toString()
    }

    private fun charToBinary(c: String): String {
        DebugLog.logEvent(LogCategory.BleUtil, 3)
        if (c.length != 1) {
            DebugLog.logErrorAndDrain("Wrong size in charToBin " + c.length)
            return "00000000"
        }

        val binPrefix = "0000"
        val charInBin = Integer.toBinaryString(Integer.parseInt(c, 16))
        val diff = binPrefix.length - charInBin.length
        // Left-pads to four digits: "3" gives "11", diff is 2, and the result is "0011".
        val binPrefixMissing = binPrefix.substring(0, diff)
        return binPrefixMissing + charInBin
    }

    fun parseBinaryField(isLittleEndian: Boolean, binString: String, beginIndex: Int, endIndex: Int): Long {
        try {
            DebugLog.logEvent(LogCategory.BleUtil, 4)
            var hexString: String
            if (isLittleEndian) {
                val field = binString.substring(beginIndex, endIndex)
                hexString = field
            } else {
                // This branch reverses the order of whole bytes, so 0000000100000010 becomes
                // 0000001000000001 and reads as 513.
                val bytes = (endIndex - beginIndex) / 8
                val sb = StringBuilder()
                val wholeString = binString.substring(beginIndex, endIndex)
                var x = 0
                while (x < bytes) {
                    val byteString = wholeString.substring(x * 8, x * 8 + 8)
                    sb.insert(0, byteString)
                    x++
                }
                hexString = sb.toString()
            }
            // An out-of-range index, an empty range, or 64 bits with the top bit set makes this
            // throw. The catch then returns 0, so 0 can also mean failure.
            return java.lang.Long.parseLong(hexString, 2)
        } catch (e: Exception) {
            val message = if (null != e.message) e.message else ""
            DebugLog.logErrorAndDrain("Couldn't parse substring $message")
        }

        return 0
    }
}
