// Stand-in for the rep parser SDK's HardwareCallback: what a BLE scan finds.
package sonymobile.com.hardwareparser.ble

interface HardwareCallback {
    fun onMacFound(mac: String)

    fun onBeaconDetected(mac: String)
}
