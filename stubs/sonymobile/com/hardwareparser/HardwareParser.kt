// Stand-in for the rep parser SDK's entry class HardwareParser (sonymobile/com/hardwareparser: the SDK's tree is held only in part): hands each call on to HardwareParser2.
package sonymobile.com.hardwareparser

import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Parcelable

class HardwareParser {

    fun init(context: Context, clientId: String, clientSecret: String, listener: HardwareParserListener) {
        HardwareParser2.init(listener, clientId, clientSecret, context)
    }

    fun startWorkout() {
        HardwareParser2.startWorkout()
    }

    fun stopWorkout() {
        HardwareParser2.stopWorkout()
    }

    fun dismountMachine() {
        HardwareParser2.dismountMachine()
    }

    fun newBleScanRecord(scanResult: ScanResult) {
        HardwareParser2.newBleScanResult(scanResult)
    }

    fun newNfcParcelable(parcelables: Array<Parcelable?>) {
        HardwareParser2.newNfcParcelable(parcelables)
    }
}
