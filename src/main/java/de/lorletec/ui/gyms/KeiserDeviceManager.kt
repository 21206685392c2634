/*
 * Links the app to a Keiser exercise machine over Bluetooth and streams its readings to a
 * WebBridge. The QR path runs parseQrCode, a confirmation dialog, a camera scan that must match
 * the equipment name, and then searchKeiserDevice, which hands the record's id to
 * LiveSessionControl as a MAC. searchWithSavedMac skips straight to that search. connect opens a
 * GATT connection, merges each changed packet into sensorData and forwards it as beacon data.
 * Connection states drive one shared progress dialog, and when an exercise was set through
 * setManualExercise, reaching the connected state creates a workout. disconnect, stop and release
 * tear the connection down with different amounts of cleanup.
 */
package de.lorletec.ui.gyms

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ble.CustomGattDevice
import app.ble.EquipmentRecord
import app.ble.gatt.BleDevice
import app.contract.WebBridge
import app.extensions.runOnUiSafely
import app.extensions.showLongToast
import app.extensions.showShortToast
import de.lorletec.R
import de.lorletec.core.image.VisionManager
import de.lorletec.core.jobs.exercises.CreateManualWorkoutJob
import de.lorletec.ui.workout.NewWorkoutModel
import hr.velraria.LiveSessionControl
import java.util.Locale
import machine.ConnectionState
import fields.KeiserPacket
import workout.model.WorkoutExercises

class KeiserDeviceManager(private val activity : FragmentActivity,
                          private val callbacks : Callbacks,
                          private val rootView  : ViewGroup,
                          private val mBeaconsManager : LiveSessionControl) {

    companion object {
        private val DEBUG = false
    }

    interface Callbacks {
        fun onWorkoutCreated(workout : WorkoutExercises?)
        fun setLoading(loading : Boolean)
    }

    private var qrScanner : VisionManager? = null

    private var progressDialog : ProgressDialog? = null

    private var alertDialog : AlertDialog? = null

    /**
     * Parsed from the first QR payload; its equipment name is checked against the second scan and
     * its id is used for the search.
     */
    private var equipmentInfo : EquipmentRecord? = null

    private var keiserDevice : CustomGattDevice? = null

    /**
     * Holds all packets merged together; it is reset to null on every connect and on release, so
     * each connection starts from an empty packet.
     */
    private var sensorData : KeiserPacket? = null

    private var beaconListener: WebBridge? = null

    /**
     * When set, reaching the connected state creates a workout and disconnect saves it; when null,
     * both steps are skipped.
     */
    private var exercise : NewWorkoutModel? = null

    /**
     * Created lazily on the main looper and reused for every later connect.
     */
    private var handler: Handler? = null

    /**
     * Disconnects without saving. Whenever an exercise is set, it switches loading on; in this
     * class, only saveManualExercise's callback switches it off.
     */
    fun stop() {
        disconnect(false)
        if(exercise != null) {
            callbacks.setLoading(true)
        }
    }

    /**
     * Stops the beacon session and closes the GATT device. By default it then saves the manual
     * exercise, which does nothing when no exercise is set.
     */
    fun disconnect(saveExercise : Boolean = true) {
        mBeaconsManager.disconnect()
        keiserDevice?.close()
        keiserDevice = null
        if (saveExercise) {
            saveManualExercise()
        }
    }

    /**
     * Unlike disconnect, this leaves the beacon session alone and saves nothing; it only closes
     * the device and clears the dialogs and buffered data.
     */
    fun release() {
        alertDialog?.dismiss()
        alertDialog = null

        keiserDevice?.close()
        keiserDevice = null

        sensorData = null

        dismissProgress()
    }

    fun searchWithSavedMac() {
        val mac = exercise?.keiserMac
        // A null exercise, a null MAC or an empty MAC all skip the search.
        if(mac?.isNotEmpty() == true) {
            searchKeiserDevice(exercise!!.keiserMac)
        }
    }

    fun setBeaconListener(l: WebBridge?) {
        this.beaconListener = l
    }

    fun setManualExercise(manualExercise :NewWorkoutModel ) {
        this.exercise = manualExercise
    }

    fun getActivity() = activity

    fun getBeaconsManager() = mBeaconsManager

    /**
     * Returns false with a toast for empty input or a payload that cannot be parsed; a null
     * webBridge also ends up as a format error. It returns true as soon as the confirmation is
     * posted, before the user has answered.
     */
    fun parseQrCode(webBridge : WebBridge?, qrCode: String?) : Boolean {
        if (qrCode.isNullOrEmpty()) {
            showShortToast(activity, "Empty data")
            return false
        }

        equipmentInfo = webBridge?.fromJson(qrCode, EquipmentRecord::class.java)
        if(equipmentInfo == null) {
            showShortToast(activity, "Qr format error")
            return false
        }
        activity.runOnUiThread {
            showEquipmentConfirmation()
        }

        return true
    }

    fun connect(device : BluetoothDevice) {
        if (activity.isFinishing) {
            return
        }
        showProgress(R.string.connect_device)

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // A new device replaces keiserDevice, and its listener reads through that field, so
        // callbacks always act on the latest device.
        sensorData = null
        CustomGattDevice(null, null, 0, null, device).also { keiserDevice = it }
            .connect(activity, handler!!, object : BleDevice.Listener {

                override fun onCharacteristic(characteristic: BluetoothGattCharacteristic, descriptor: BluetoothGattDescriptor?) {
                    if (activity.isFinishing) {
                        if(DEBUG) {
                            Log.d("DBG.KeiserWebappManager", "onDataUpdated: isFinishing")
                        }
                        return
                    }
                    val data = keiserDevice?.findTarget() ?: return
                    // The comparison is against the merged packet, not the last raw one, so a
                    // packet is skipped only when it equals the whole accumulated state.
                    if (sensorData != null && sensorData == data) {
                        if (DEBUG) {
                            Log.d("DBG.KeiserWebappManager", "onDataUpdated: NO CHANGES. SKIP")
                        }
                        return
                    }

                    if (DEBUG) {
                        Log.d("DBG.KeiserWebappManager", "onDataUpdated: $data")
                    }
                    if (sensorData == null) {
                        sensorData = KeiserPacket()
                    }
                    sensorData?.merge(data)

                    onSensorDataUpdated(data)

                    beaconListener?.beaconTrackData(sensorData?.toBeaconData())
                }

                override fun onValue(status :ConnectionState, descriptor: Any?) {
                    if (DEBUG) {
                        Log.d("DBG.KeiserWebappManager", "onStatusUpdated: $status")
                    }
                    // Status changes are handled only while the beacon manager reports that it is
                    // not connected; otherwise they are dropped.
                    if (activity.isFinishing || mBeaconsManager.isConnected()) {
                        return
                    }
                    when (status) {
                        ConnectionState.disconnected -> {
                            dismissProgress()
                            mBeaconsManager.disconnect()
                            showShortToast(activity, R.string.connect_bt_error)
                        }
                        ConnectionState.connected -> {
                            dismissProgress()
                            mBeaconsManager.setUserId(activity.getString(R.string.device_connected))
                            showShortToast(activity, R.string.device_connected)
                            if (exercise != null) {
                                createWorkout()
                            } else {
                                // With no exercise, the web side is told a Keiser device was
                                // found, instead of a workout being created.
                                beaconListener?.beaconFound("{\"type\":\"keiser\"}")
                            }
                        }
                        ConnectionState.connecting, ConnectionState.discoveringServices ->{
                            mBeaconsManager.setUserId(activity.getString(R.string.connect_device))
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun saveManualExercise() {
        exercise ?: return
        // The success callback clears loading, and errors show as a long toast.
        CreateManualWorkoutJob(activity, exercise!!).withCallback {
            callbacks.setLoading(false)
        }.withUiErrorCallback { _, error ->
            showLongToast(activity, error)
        }.run()
    }

    private fun onSensorDataUpdated(data: KeiserPacket) {
    }

    private fun onEquipmentConfirmed(dlg: DialogInterface) {
        initVisionScanner()
    }

    private fun initVisionScanner() {
        if (qrScanner == null) {
            qrScanner = VisionManager(activity)
        }
        // barcode format: QR code
        qrScanner?.startVisionActivity(256) { data, requestCode ->
            onVisionResult(data, requestCode)
        }
    }

    private fun onVisionResult(data: Intent, requestCode: Int) {
        val qrCode = data.getStringExtra("VISION_RESULT_CODE")
        if (qrCode == null || qrCode.isEmpty()) {
            showLongToast(activity, "Invalid QR code")
            return
        }

        // The name check ignores case, so a scan of "bike-07" matches the equipment "Bike-07". The
        // search then uses the record's id, not the scanned text, and a null record falls through
        // to the error toast.
        if(equipmentInfo?.equipment?.equals(qrCode, true) == true) {
            searchKeiserDevice(equipmentInfo!!.id)
        } else {
            showShortToast(activity, R.string.equipment_search_error)
        }
    }

    @SuppressLint("WrongConstant")
    private fun clearPendingSearch() {
    }

    private fun searchKeiserDevice(mac: String) {
        // The MAC is uppercased with the default locale, so "aa:bb" becomes "AA:BB" before it is
        // passed to the session.
        val searchMac = mac.uppercase(Locale.getDefault())
        if (DEBUG) {
            Log.d("DBG.KeiserWebappManager", "searchKeiserDevice1: MAC: $searchMac")
        }
        clearPendingSearch()
        // The callback may arrive off the main thread, so the toast and progress dialog are posted
        // through runOnUiSafely.
        mBeaconsManager.updateSession(searchMac) {
            activity.runOnUiSafely {
                showLongToast(activity, "MAC: $searchMac")

                if (DEBUG) {
                    Log.d("DBG.KeiserWebappManager", "searchKeiserDevice2: MAC: $searchMac")
                }
                showProgress(R.string.keiser_session_searching)
            }
        }
    }

    private fun showEquipmentConfirmation() {
        // Both fields are checked here because onVisionResult compares the name and forces the id
        // non-null, and it runs only after this dialog is confirmed.
        if(equipmentInfo?.equipment.isNullOrEmpty()) {
            showShortToast(activity, "Invalid Keiser Device name")
            return
        }

        if(equipmentInfo?.id.isNullOrEmpty()) {
            showShortToast(activity, "Invalid Keiser BLE ID")
            return
        }

        alertDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.equipment_name_confirmation)
                .setPositiveButton(android.R.string.ok) { d, _ -> onEquipmentConfirmed(d) }
                .setNegativeButton(R.string.gen_close, null)
                .show()
    }

    private fun createWorkout() {
        // It is only reached from the connected state when exercise is non-null, which the forced
        // unwrap relies on. The created workout's id, which may be null, is stored on the exercise
        // before the callback receives the workout.
        CreateManualWorkoutJob(activity, exercise!!).withUiErrorCallback { _, error ->
            showLongToast(activity, error)

        }.run { wo ->
            exercise?.createdWorkoutId = wo?.workout
            callbacks.onWorkoutCreated(wo)
        }
    }

    /**
     * Cancelling the progress dialog drops both the beacon session and the GATT device without
     * saving the exercise.
     */
    private fun onProgressCancelled(dlg: DialogInterface) {
        mBeaconsManager.disconnect()
        keiserDevice?.close()
        keiserDevice = null
    }

    private fun showProgress(messageRes: Int) {
        // One dialog is reused, so its cancel listener is attached only once, when it is built;
        // later calls just change its message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity).apply {
                isIndeterminate = true
                setOnCancelListener { d -> onProgressCancelled(d) }
            }
        }

        progressDialog?.setMessage(activity.getString(messageRes))

        if(DEBUG) {
            Log.d("DBG.KeiserWebappManager", "showKeiserProgress: title ${activity.getString(messageRes)}")
            Log.d("DBG.KeiserWebappManager", "showKeiserProgress: isFinishing ${activity.isFinishing}")
        }
        progressDialog?.show()
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        // Clearing the reference makes the next showProgress build a new dialog.
        progressDialog = null
    }
}
