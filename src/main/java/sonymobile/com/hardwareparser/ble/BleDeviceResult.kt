/*
 * Holds a scanned device's address and whether it counts as beacon or puck.
 */
package sonymobile.com.hardwareparser.ble

class BleDeviceResult(val macAddress: String, private val type: BleDeviceType) {

    val isPuck: Boolean
        get() = type == BleDeviceType.PUCK

    enum class BleDeviceType {
        BEACON,
        PUCK
    }
}
