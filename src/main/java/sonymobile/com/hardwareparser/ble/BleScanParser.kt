/*
 * Routes each BLE scan result. Beacon and puck advertisements become listener callbacks.
 * Manufacturer packets from the chosen machine's MACs are version-checked, decoded by
 * V3PacketParser and handed to the rep handler. lastPacketVersion is the only state kept between
 * calls, and it only affects logging.
 */
package sonymobile.com.hardwareparser.ble

import android.bluetooth.le.ScanResult
import java.nio.ByteBuffer
import java.nio.ByteOrder
import sonymobile.com.hardwareparser.CurrentMachineHolder
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.callbacks.ListenerDispatcher
import sonymobile.com.hardwareparser.socket.RepHandler

object BleScanParser {
    /**
     * Holds the last repetition count seen. Starting at -1 makes the first decoded packet count as
     * new, because a 12-bit count is never negative.
     */
    private var lastPacketVersion = -1

    fun onScanResult(result: ScanResult, bleParserListener: HardwareCallback,
                     eventHandler: RepHandler) {
        DebugLog.logEvent(LogCategory.BleParser, 1)
        // This check sits outside the try, so its exceptions reach the caller. A beacon or puck
        // match ends handling here.
        val deviceResult = IBeaconParser.parseScanResult(result)
        if (null != deviceResult) {
            if (deviceResult.isPuck) {
                bleParserListener.onMacFound(deviceResult.macAddress)
            } else {
                bleParserListener.onBeaconDetected(deviceResult.macAddress)
            }
            return
        }
        // Every exception in this block, such as manufacturer data under four bytes hitting the
        // getShort reads, ends in the empty catch with nothing reported.
        try {
            val bleRecord = result.scanRecord ?: return

            val manufacturerData = bleRecord.getManufacturerSpecificData(4046) ?: ByteArray(0)
            if (manufacturerData.isEmpty()) {
                return
            }
            val device = result.device
            val mac = device.address
            if (mac == null || mac.isEmpty()) {
                DebugLog.log("No mac address in packet")
                return
            }
            // Packets are dropped without a report when no machine is chosen or when the sender's
            // MAC is not one of its own.
            val chosenMachine = CurrentMachineHolder.getCurrentMachine() ?: return
            if (!chosenMachine.hasMac(mac)) {
                return
            }
            val byteBuffer = ByteBuffer.wrap(manufacturerData)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            // Only packets carrying one of the main unit ids are parsed
            if ((byteBuffer.getShort(0).toInt() and 0xFFFF) == 51968 || (byteBuffer.getShort(0).toInt() and 0xFFFF) == 52224 ||
                    (byteBuffer.getShort(0).toInt() and 0xFFFF) == 51967) {
                val dataHex = BleDataUtil.toHexString(byteBuffer.array()!!)
                // In little-endian order the low byte of the short at offset 2 is byte 2 itself.
                // Versions 1 and 2 send the old-firmware error, other values except 3 send the
                // unknown-firmware error, and only version 3 is parsed.
                val packetVersion = byteBuffer.getShort(2).toInt() and 0xFF
                if (packetVersion == 1 || packetVersion == 2) {
                    ListenerDispatcher.sendError(ErrorCode.OLD_MAIN_UNIT_FIRMWARE_VERSION)
                    DebugLog.log("Unknown firmware version  " + packetVersion + " dataHex " + dataHex)
                    return
                } else if (packetVersion != 3) {
                    ListenerDispatcher.sendError(ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION)
                    DebugLog.log("Unknown firmware version  " + packetVersion + " dataHex " + dataHex)
                    return
                }
                val packet = V3PacketParser.parseV3Packet(byteBuffer, mac)
                if (null == packet) {
                    return
                }
                if (packet.repetition != lastPacketVersion) {
                    lastPacketVersion = packet.repetition
                    DebugLog.log("new ble rep " + packet.repetition)
                }
                // The packet is wrapped in the rep package's RepData, a class separate from this
                // package's RepData.
                eventHandler.onRepData(sonymobile.com.hardwareparser.rep.RepData(packet))
            }
        } catch (e: Exception) {
        }

    }
}
