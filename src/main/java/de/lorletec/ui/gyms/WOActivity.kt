/*
 * Runs a workout web page inside a WebViewFragment and links it to beacon, machine-sensor and
 * KeiserDeviceManager callbacks. onCreate gets the page URL from the extras or ServiceClient,
 * creates the LiveSessionControl tracker and the matching device manager, then calls loadWebView.
 * For a manual Keiser exercise, the URL is built later in onWorkoutCreated. The WebBridge the
 * fragment emits is kept in zfnInterface. searchBeacons stores a beacon list that onServiceFound,
 * onMachineReady and startBeaconTracking later read and report back through that bridge. A
 * playlist code passes through startConnectToPlaylist, a PlaylistStationsLoadJob and class and
 * seat dialogs before startBeaconScan.
 */
package de.lorletec.ui.gyms

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.activity.result.ActivityResult as ResultData

import app.bluetooth.BluetoothManager2
import app.config.BoolConstants
import app.config.ActivityLauncher as SensorHelper
import org.greenrobot.eventbus.Subscribe
import app.extensions.runOnUiSafely
import app.extensions.showShortToast
import app.heartrate.HeartRateForwarder
import app.image.ServiceClient
import app.locale.ActivityLauncher
import app.elnoro.ElnoroConnectionManager
import app.nfc.MachineController
import app.nfc.MachineListener
import app.pusher.PusherService
import app.util.AndroidUtils
import app.util.WebBridge.BeaconCallbacks
import app.util.StringUtils
import app.util.ViewUtils
import app.util.ViewUtils2
import app.contract.SelectionListener
import app.contract.WebBridge

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.lorletec.R
import de.lorletec.api.model.TitleValue
import de.lorletec.common.model.BeaconJson
import de.lorletec.core.jobs.ds.GroupPlaylistJoinJob
import de.lorletec.core.jobs.ds.PlaylistStationsLoadJob
import de.lorletec.core.model.ds.DsPlaylistClassItem
import de.lorletec.core.model.ds.DsPlaylistSeat
import de.lorletec.databinding.ActivityWebviewBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.LoadingIndicator
import de.lorletec.ui.base.LoadingHost as ProgressHost
import de.lorletec.ui.base.ToolbarEventActivity
import de.lorletec.ui.dialog.ListDialogFragment
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewFragment
import de.lorletec.ui.workout.NewWorkoutModel

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultCallback as ResultCallback


import hr.velraria.HrSensor
import hr.velraria.LiveSessionControl
import hr.velraria.ScanListener

import heartrate.HeartRateDisplay
import heartrate.PresenceHeartRate

import javax.inject.Inject

import org.greenrobot.eventbus.ThreadMode

import org.parceler.Parcels

import workout.model.WorkoutExercises

import java.util.ArrayList

/**
 * Hosts the web workout page in WebViewFragment and relays sensor events (beacons, Keiser
 * devices, machine sensors) to the page through the WebBridge the fragment emits.
 */
class WOActivity : ToolbarEventActivity<ActivityWebviewBinding>(), ScanListener, BeaconCallbacks, MachineListener,
    SelectionListener, ProgressHost,
    KeiserDeviceManager.Callbacks {

    /**
     * Static entry points that start this screen for a result, plus the constants used by logging
     * and the QR scanner request.
     */
    companion object {
        private const val DEBUG = false
        private const val TAG = "DBG.WOActivity"

        private const val RQ_SCANNER = 3

        /**
         * Subclassing TypeToken keeps the generic element type ArrayList<BeaconJson> at runtime,
         * so searchBeacons can pass its type to fromJson and get BeaconJson items back.
         */
        private class BeaconListType : TypeToken<ArrayList<BeaconJson>>()

        /**
         * starts the screen for a result, the analytics screen name defaults to the workout plan
         */
        @JvmStatic
        fun launchWithContext(
            c: ActivityResultCaller,
            screenName: String? = null,
            extras: Bundle? = null,
            b: ResultCallback<ResultData>? = null
        ) {
            /**
             * The extras are copied before "analytics_screen" is written, so a caller's own
             * "analytics_screen" extra is replaced by screenName or the default.
             */
            val i = ActivityLauncher.createIntent(c, WOActivity::class.java)
            extras?.let { i.putExtras(it) }
            /**
             * putExtra returns the Intent, so the elvis branch runs only when screenName is null,
             * which gives "Workout Plan".
             */
            screenName?.let { i.putExtra("analytics_screen", screenName) }
                ?: i.putExtra("analytics_screen", "Workout Plan")
            /**
             * Starts with request code 252 and hands the optional callback b to ActivityLauncher.
             */
            ActivityLauncher.launch(c, i, 252, b)
        }

        @JvmStatic
        fun launch(
            activity: Activity
        ) {
            // Uses every default: no URL, no title and hideVideoConference false, so KEY_HIDE_VC
            // is written as false.
            launchWithOptions(activity)
        }

        fun launchWithOptions(
            activity: Activity,
            workoutUrl: String? = null,
            // overrides the title in the toolbar
            toolbarTitle: String? = null,
            // by default we do not hide the menu items for VC
            hideVideoConference: Boolean? = false
        ) {
            val intent = Intent(activity, WOActivity::class.java)
            // A null flag leaves KEY_HIDE_VC out, and onCreate then reads it as false through the
            // getBoolean default.
            hideVideoConference?.let {
                intent.putExtra("KEY_HIDE_VC", it)
            }
            // Without key_url, resolveUrl falls back to the workout URL for the profile language.
            workoutUrl?.let { intent.putExtra("key_url", it) }
            toolbarTitle?.let { intent.putExtra("KEY_TITLE", it) }
            // Unlike launchWithContext, the screen name here cannot be chosen by the caller.
            intent.putExtra("analytics_screen", "Workout Plan")
            activity.startActivityForResult(intent, 252)
        }
    }

    @Inject
    lateinit var pusher: PusherService

    @Inject
    lateinit var webUtils: ServiceClient

    /** callback for the user tracking requests, e.g. BeaconFound */
    private var zfnInterface: WebBridge? = null
    /**
     * Null until loadWebView adds a fragment; while it is null, onBackPressed just finishes and
     * the home button falls through to super.
     */
    private var webViewFragment: WebViewFragment? = null

    /**
     * Passed to beaconsManager.connect; it is true after a QR scan result and false after a group
     * class name arrives through onNameChanged.
     */
    private var anyDevice = true

    private var url: String? = null
    /**
     * Read in onDestroy to start MainActivity in a new task after this screen closes.
     */
    private var relaunchMain = false
    private var actionBar2: ActionBar? = null

    private var scanMenuItem: MenuItem? = null
    /**
     * When true, onCreateOptionsMenu leaves out the plan menu item.
     */
    private var hideVc = false

    @Inject
    lateinit var gson: Gson

    /**
     * Raw playlist code; when it has a comma after the first character, the part before the first
     * comma becomes playlistId.
     */
    private var playlistCode: String? = null
    // id for the playlist, used to request the list of the classes
    private var playlistId: String? = null
    /**
     * Created lazily in the toggleScan callback on the current action bar, and released and
     * cleared in onTimeout and onDestroy.
     */
    private var playlistPlayer: HeartRateDisplay? = null
    /**
     * Set by showScanning and cleared by onTimeout; it picks the toggleScan branch and the scan
     * item's icon and title.
     */
    private var scanning = false
    /**
     * Assigned in one of the two onCreate branches; onDestroy checks isInitialized because
     * onCreate can finish before either branch assigns it.
     */
    private lateinit var beaconsManager: LiveSessionControl
    private var connectDialog: AlertDialog? = null
    /**
     * Last percentage from onConnectProgress, shown in the connect dialog text.
     */
    private var connectProgress = 0

    /**
     * Created in onCreate only when Keiser is disabled, USE_ADVAGYM_SENSORS is set and the SDK is
     * at least 23; every use goes through a safe call.
     */
    private var sensorManager: MachineController? = null

    /** temporarily hold the beacon configuration */
    private var beacons: MutableList<BeaconJson>? = null
    /**
     * Replaced with a new HeartRateForwarder each time the fragment emits a bridge.
     */
    private var beaconsCallback: HrSensor? = null

    /**
     * Created lazily in setPaused for non-Advagym sensors, and destroyed and cleared in onDestroy.
     */
    private var beaconScanner: ElnoroConnectionManager? = null

    // keiser
    private var keiserManager: KeiserDeviceManager? = null
    /**
     * Set only from the KEY_MANUAL_EXERCISE extra; its presence selects the manual Keiser path in
     * onCreate.
     */
    private var workoutModel: NewWorkoutModel? = null
    private var workout: WorkoutExercises? = null

    /**
     * loads the webpage into the [WebViewFragment]
     */
    private fun loadWebView() {
        // In the manual Keiser path url is still null at the end of onCreate, so nothing is added
        // until onWorkoutCreated sets url and calls this again.
        if (url.isNullOrEmpty()) return

        webViewFragment = WebViewFragment.newInstance(url!!)
        val l = webViewFragment!!
        // Every bridge the fragment emits replaces zfnInterface and is handed to the Keiser
        // manager. Until the first emission, zfnInterface is null, so onMachineReady and
        // searchBeacons return early and the other bridge calls do nothing.
        l.eventFlow.observe(this) { i ->
            zfnInterface = i
            // keiser
            keiserManager?.setBeaconListener(i)
            beaconsCallback = HeartRateForwarder(i)
            beaconsManager.removeSensor(beaconsCallback)
        }
        // The fragment goes onto the back stack, so the count is at least one; onBackPressed and
        // the home button pop only when it is above one, otherwise the activity finishes.
        supportFragmentManager.beginTransaction()
            .add(R.id.content_frame, l)
            .addToBackStack(null)
            .commit()
    }

    /**
     * @param extras can contain the URL, otherwise the workout URL for the current language is used
     */
    private fun resolveUrl(extras: Bundle?) {
        // The URL is chosen in order: the key_url extra, then the workout URL for the profile
        // language; if both are empty, the activity finishes.
        var url = extras?.getString("key_url")
        if (url.isNullOrEmpty()) {
            url = webUtils.getWorkoutUrl(config.profileInfo.language)
        }
        if (url.isNullOrEmpty()) {
            // Returning leaves this.url null; onCreate still creates the tracker, and loadWebView
            // then returns without adding a fragment.
            finish()
            return
        }
        this.url = url
        // With auto tracking on, a URL such as "plan?id=5" is passed to appendIfNotEndsWith with
        // "&isAuto=true"; a URL already containing "isAuto=true" is left as is.
        if (config.projectData.autoTrackWorkouts()) {
            val x = this.url
            if (x != null && !x.contains("isAuto=true")) {
                this.url =
                    StringUtils.appendIfNotEndsWith(x, "&isAuto=true")
            }
        }
    }

    /**
     * check if the beacon_uuid is configured and start or stop the scan
     * @return true, if no beacon UUID is configured, otherwise false.
     */
    private fun toggleScan(): Boolean {
        // A missing beacon UUID makes this return true, which onOptionsItemSelected uses to return
        // without calling super.
        val uuid = config.projectData.beaconUuid
        if (uuid.isNullOrEmpty()) {
            Toast.makeText(this, R.string.hw_scanner_uuid_not_defined, Toast.LENGTH_SHORT).show()
            return true
        }

        // When not scanning, the tracker is sent the UUID and its callback sets up the heart-rate
        // display on the action bar. The item stays disabled until setScanning or showScanning
        // enables it again.
        if (!scanning) {
            beaconsManager.sendMessage(uuid) {
                if (playlistPlayer == null) {
                    playlistPlayer = HeartRateDisplay(actionBar2)
                }
                beaconsManager.removeSensor(playlistPlayer)
            }
            scanMenuItem?.isEnabled = false
        } else {
            // When already scanning, the tracker interval is set to 2 seconds and the vision
            // scanner is opened with request code RQ_SCANNER.
            beaconsManager.setIntervalSeconds(2)

            beaconsManager.removeSensor(PresenceHeartRate(prefs.profileId, pusher))
            SensorHelper.openVisionScanner(this, RQ_SCANNER)
            scanMenuItem?.isEnabled = false
        }
        return false
    }

    private fun showScanning() {
        // Switches the scan item to its disconnect icon and title and enables it again after
        // toggleScan disabled it.
        scanning = true
        scanMenuItem?.setIcon(R.drawable.ic_cancel_grey_24dp)
        scanMenuItem?.setTitle(R.string.hw_disconnect)
        scanMenuItem?.isEnabled = true
    }

    private fun onGroupClassFound(value: String) {
        // anyDevice is false here, unlike the QR scanner path in onActivityResult, which sets it
        // to true.
        playlistCode = value
        anyDevice = false
        startConnectToPlaylist()
        Toast.makeText(this, "Group Class found", Toast.LENGTH_SHORT).show()
    }

    /**
     * Connect directly if it is not part of a playlist-id.
     * Otherwise start a job that loads a list of classes and creates a Beacon-Connect task associated with that class
     */
    private fun startConnectToPlaylist() {
        if (DEBUG) Log.d(TAG, "startConnectToPlaylist: $playlistCode")
        // Worked cases: "abc,7" has its comma at index 3, so any earlier non-empty playlistId gets
        // a GroupPlaylistJoinJob. Then playlistId becomes "abc" and a PlaylistStationsLoadJob is
        // queued. "abc" or ",7" (comma at index 0) connect directly with startBeaconScan(-1, -1).
        // An empty code returns from the function.
        playlistCode?.let { code ->
            if (code.isEmpty()) return
            val index = code.indexOf(',')
            if (index > 0) {
                playlistId?.let {
                    if (it.isNotEmpty()) enqueueJob(GroupPlaylistJoinJob(playlistId, sessionId))
                }
                // assign a new ID
                playlistId = code.substring(0, index)
                // The station list comes back as a PlaylistStationsRequest event handled by
                // onDsGetPlaylistEvent.
                enqueueJob(PlaylistStationsLoadJob(playlistId!!, sessionId))
            } else {
                startBeaconScan(-1, -1)
            }
        }
    }

    /**
     * The whole playlistCode, including any part after the comma, goes to the tracker; -1 for i or
     * seat means no class or seat was chosen.
     */
    private fun startBeaconScan(i: Int, seat: Int) {
        beaconsManager.connect(playlistCode, i, seat, anyDevice)
    }

    /**
     * Launches the WebView for the user plan
     */
    private fun openWebPage() {
        // Opens the plan in a separate WebViewActivity, using the plan path from the project
        // configuration.
        WebViewActivity.Launcher.startWebView(
            this,
            getString(R.string.hw_user_plan),
            webUtils.getPlanUrl(config.projectData.planPath)
        )
    }

    private fun dismissConnectDialog() {
        // Dismissing runs any dismiss listener still set on the dialog, so onConnectProgress
        // clears that listener first when the connection completes.
        connectDialog?.dismiss()
        connectDialog = null
    }

    private fun addMenuAction(item: MenuItem, icon: Int, block: View.OnClickListener) {
        // Replaces the item with a custom action view, so taps on the icon run block through the
        // image's click listener.
        item.setActionView(R.layout.app_bar_action)
        val v = item.actionView ?: return
        val p = v.paddingStart
        // End padding is the start padding plus 8dp converted to pixels, while the other three
        // sides keep the start padding.
        v.setPaddingRelative(p, p, p + AndroidUtils.dpToPixels(this, 8), p)
        val ivIcon = v.findViewById<AppCompatImageView>(R.id.iv_icon)
        // The image carries the item title as its content description, because the custom view
        // does not show the title text.
        ivIcon.contentDescription = item.title
        ivIcon.setImageResource(icon)
        ivIcon.setOnClickListener(block)
    }

    /* SCREEN TRACKING BEGIN */

    override fun isScreenNameFromExtras(): Boolean {
        // intent may contain the name of the screen
        return true
    }

    /* SCREEN TRACKING END */

    // region ZFN implementation

    override fun startBeaconTracking() {
        // With Advagym sensors, only the machine session is refreshed, and no connect dialog is
        // shown.
        if (BoolConstants.USE_ADVAGYM_SENSORS) {
            sensorManager?.refreshSession()
            return
        }

        connectProgress = 0
        runOnUiThread {
            // Any dismissal that happens while this listener is still set counts as an
            // interruption. It queues a disconnect, goes back through onBackPressed, resets the
            // progress and shows a toast.
            connectDialog = AlertDialog.Builder(this, R.style.AppAlertDialog_Invisible)
                .setMessage("Connecting... $connectProgress%")
                .setOnDismissListener {
                    beaconScanner?.queueDisconnect()
                    onBackPressed()
                    connectDialog = null
                    connectProgress = 0
                    Toast.makeText(this, "Connection interrupted", Toast.LENGTH_SHORT).show()
                }
                .show()
        }
        beaconScanner?.also {
            // The connection uses the MAC of the first beacon stored by searchBeacons, or by
            // onServiceFound if it replaced that MAC. With no beacons, return@also leaves only
            // this block, and the dialog is still shown.
            val b = beacons?.firstOrNull() ?: return@also
            val mac = b?.mac
            it.connectBeacon(mac)
        }
    }

    override fun onMachineReady(mac: String) {
        // Reports at most one beacon: the first whose uuid contains the machine MAC is sent to the
        // page as JSON; with no match, nothing is sent.
        val i = zfnInterface ?: return
        val beacons = beacons
        if (beacons.isNullOrEmpty()) return
        for (b in beacons) {
            // if the service MAC contained in the "UUID" field
            if (b?.uuid?.contains(mac) == true) {
                val s = i.toJson(b) ?: return
                i.beaconFound(s)
                return
            }
        }
    }

    override fun handleKeiserRequest(i: WebBridge, data: String?): Boolean {
        // With Keiser disabled, a toast is shown and false is returned; otherwise the QR data is
        // parsed by the Keiser manager, and a missing manager gives false.
        if (!config.projectData.enableKeiser()) {
            Toast.makeText(this, R.string.keiser_not_supported, Toast.LENGTH_SHORT).show()
            return false
        }

        return keiserManager?.parseQrCode(i, data) ?: false
    }

    override fun getProgressBar(): ProgressBar? = LoadingIndicator.findProgressBar(this)

    override fun setProgressVisible(loading: Boolean) {
        ViewUtils2.setVisible(binding.progressBar, loading)
    }

    override fun setLoading(loading: Boolean) {
        // true gives RESULT_OK and false gives RESULT_CANCELED; the activity finishes in both
        // cases.
        setResult(if (loading) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun onScanResult(
        mac: String,
        result: ScanResult,
        bleDevice: BluetoothDevice,
        time: Int,
        scanRecord18: ByteArray,
        forceSearch: Boolean
    ) {
        // Only the MAC and ScanResult are used; nothing happens when sensorManager was not
        // created.
        sensorManager?.onBleScan(mac, result)
    }

    override fun onParserError(errorCode: String) {
        // runOnUiThread lets this callback show the toast from any thread.
        runOnUiThread {
            Toast.makeText(this, errorCode, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setScreensaverActive(active: Boolean) {
        runOnUiThread {
            AndroidUtils.setKeepScreenOn(active, this)
        }
    }

    override fun onBeaconTrackCompleted() {
        keiserManager?.stop()
    }

    override fun onRepCount(count: Int) {
        // The count value is not forwarded; each call sends one beaconTrackEvent to the page.
        zfnInterface?.beaconTrackEvent()
    }

    override fun onServiceFound(mac: String) {
        val beacons = beacons
        if (beacons.isNullOrEmpty()) return
        // overwrite the mac of the first beacon
        beacons[0]?.mac = mac
        runOnUiThread {
            zfnInterface?.beaconFound(zfnInterface!!.toJson(beacons))
        }
    }

    override fun onTimeout() {
        // No menu or playlist work is done once the activity is finishing.
        if (isFinishing) {
            return
        }
        scanning = false
        scanMenuItem?.setIcon(ViewUtils.getTintedDrawable(R.drawable.ic_play_24dp, R.color.colorPrimary, this))
        scanMenuItem?.setTitle(R.string.hw_connect)
        scanMenuItem?.isEnabled = true
        playlistPlayer?.release()
        playlistPlayer = null
        // Leaves the joined playlist with the current id and then clears it, so onStart2 or a
        // second timeout does not send the same job again.
        if (!playlistId.isNullOrEmpty()) {
            enqueueJob(GroupPlaylistJoinJob(playlistId, sessionId))
            playlistId = null
        }

        keiserManager?.release()
    }

    override fun onStart2() {
        // Same step as in onTimeout: a pending playlistId is sent once in a GroupPlaylistJoinJob
        // and then cleared.
        if (!playlistId.isNullOrEmpty()) {
            enqueueJob(GroupPlaylistJoinJob(playlistId, sessionId))
            playlistId = null
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        keiserManager?.connect(device)
    }

    override fun setScanning(scanning: Boolean) {
        // true shows a long hint and switches to the disconnect state; false only enables the item
        // again and leaves its icon and title unchanged.
        if (scanning) {
            Toast.makeText(this, "Scan QR to connect to Group Playlist", Toast.LENGTH_LONG).show()
            showScanning()
            return
        }
        scanMenuItem?.isEnabled = true
    }

    // endregion

    override fun stopBeaconTracking() {
        // Checked in order: Keiser first, then Advagym sensors, then the beacon scanner, which is
        // null until setPaused has created it.
        if (config.projectData.enableKeiser()) {
            keiserManager?.disconnect()
        } else if (BoolConstants.USE_ADVAGYM_SENSORS) {
            sensorManager?.stopWorkout()
        } else {
            beaconScanner?.queueDisconnect()
        }
    }

    override fun onWorkoutCreated(workout: WorkoutExercises?) {
        // A null workout closes the screen; otherwise the page URL is built from the language, the
        // workout, its first exercise and the saved Keiser MAC, and then loaded.
        if (workout == null) {
            finish()
        } else {
            this.workout = workout
            val exercise = workout.exercises?.get(0)
            val url = webUtils.autoWGKeiser(config.profileInfo.language, workout.workout, exercise, workoutModel?.keiserMac)
            this.url = url
            loadWebView()
        }
    }

    override fun onNameChanged(pls_dev: String) {
        val activity = this
        // The received name is used as the playlist code through onGroupClassFound, called via
        // runOnUiSafely.
        activity.runOnUiSafely {
            onGroupClassFound(pls_dev)
        }
    }

    override fun setPaused(paused: Boolean) {
        // For non-Advagym sensors the ElnoroConnectionManager is created here.
        // startBeaconTracking and stopBeaconTracking do nothing with it before this runs.
        if (paused) showScanning()

        if (BoolConstants.USE_ADVAGYM_SENSORS) {
            sensorManager?.onIdle()
        } else {
            if (beaconScanner == null) {
                beaconScanner = ElnoroConnectionManager(BluetoothManager2.getInstance(applicationContext), this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 239 enables the scan item again whatever the result; only RESULT_OK with data
        // reads VISION_RESULT_CODE and starts connecting with anyDevice true.
        if (requestCode == 239) {
            // if using QR-scanner reset the ui-state
            scanMenuItem?.isEnabled = true
            if (resultCode == Activity.RESULT_OK && data != null) {
                val code = data.getStringExtra("VISION_RESULT_CODE")
                playlistCode = code
                anyDevice = true
                startConnectToPlaylist()
            }
        } else if (requestCode == 237) {
            // Request 237 reloads the current page only when the result code is 100.
            if (resultCode == 100) {
                // re-load the page
                webViewFragment!!.loadCurrentUrl()
            }
        }
    }

    override fun onBackPressed() {
        val fragment = webViewFragment
        if (fragment != null) {
            // The fragment is asked first; only if it does not consume the press is the back stack
            // popped when it holds more than one entry, otherwise the activity finishes.
            if (fragment.handleBackPress()) {
                // do nothing, WebViewFragment "consumed" the event
            } else {
                // check if it is possible to return to a parent page
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    // just close the activity
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every key read below comes from the intent extras, which survive recreation.
        var extras = intent?.extras

        val enableKeiser = config.projectData.enableKeiser()
        // With Keiser enabled and a manual exercise passed in, the Parceler-wrapped
        // NewWorkoutModel is unwrapped; a missing model or MAC closes the screen before anything
        // else is set up.
        if (enableKeiser && extras?.containsKey("KEY_MANUAL_EXERCISE") == true) {
            workoutModel =
                Parcels.unwrap<NewWorkoutModel>(
                    extras.getParcelable<Parcelable>(
                        "KEY_MANUAL_EXERCISE",
                    )
                )

            val mac = workoutModel?.keiserMac
            if (workoutModel == null || mac.isNullOrEmpty()) {
                showShortToast(this, R.string.keiser_not_selected)
                finish()
                return
            }

            // This tracker intent has no key_url; the true KEY_FROM_SERVICE flag keeps
            // relaunchMain false in an activity started from it.
            beaconsManager = SensorHelper.createBeaconTracker(
                this,
                Intent(this, WOActivity::class.java)
                    .putExtra("KEY_FROM_SERVICE", true)
            )

            keiserManager = KeiserDeviceManager(this, this, binding.root, beaconsManager)
            keiserManager!!.setManualExercise(workoutModel!!)
        }

        // In every other case the URL is resolved first, so the tracker intent can carry it.
        if (workoutModel == null) {
            resolveUrl(extras)

            beaconsManager = SensorHelper.createBeaconTracker(
                this,
                Intent(
                    this,
                    WOActivity::class.java
                )
                    .putExtra("key_url", url)
                    .putExtra("KEY_FROM_SERVICE", true)
            )
        }

        if (extras != null) {
            val title = extras.getString("KEY_TITLE")
            if (!title.isNullOrEmpty()) {
                setTitle(title)
            }
        }
        // Absent extras or an absent key give false, so the plan item stays visible.
        hideVc = extras != null && extras.getBoolean("KEY_HIDE_VC", false)

        setSupportActionBar(binding.toolbar)
        actionBar2 = supportActionBar
        actionBar2?.setDisplayHomeAsUpEnabled(true)

        // relaunch Main-Activity once we leave this screen
        relaunchMain = extras != null && !extras.getBoolean("KEY_FROM_SERVICE", false)

        if (configuration.isThemeEnabled) {
            configuration.tintToolbarAndParent(this, binding.toolbar)
        }

        // The manual Keiser path reuses the manager from above and searches with the saved MAC.
        // Keiser without a manual exercise creates a new manager here.
        if (enableKeiser) {
            if (workoutModel != null) {
                keiserManager?.searchWithSavedMac()
            } else {
                keiserManager = KeiserDeviceManager(this, this, binding.root, beaconsManager)
            }
        } else {
            if (BoolConstants.USE_ADVAGYM_SENSORS) {
                // Below SDK 23 the method returns after the toast, so neither the machine
                // controller nor the web page is set up.
                if (Build.VERSION.SDK_INT < 23) {
                    Toast.makeText(this, R.string.hw_need_m_for_machine, Toast.LENGTH_SHORT).show()
                    return
                }
                sensorManager = MachineController(this, this, beaconsManager)
            }
        }

        loadWebView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        var order = 0
        // The plan item uses group 1, id 2 and order 0, and appears only when video conference
        // items are not hidden and the plan menu is enabled.
        if (!hideVc && config.isPlanMenuEnabled) {
            // group id 1
            val menuItem = menu.add(1, 2, order++, R.string.hw_user_plan)
            addMenuAction(menuItem, R.drawable.ic_fitness_center_grey_24dp) {
                openWebPage()
            }
            menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // The scan item (id 1) takes the next order; its title and icon follow the scanning flag,
        // so a rebuilt menu keeps the current state.
        scanMenuItem = menu.add(
            1, 1,
            order, if (scanning) R.string.hw_disconnect else R.string.hw_connect
        )
        addMenuAction(
            scanMenuItem!!,
            if (scanning) R.drawable.ic_cancel_grey_24dp else R.drawable.ic_play_grey_24dp
        ) {
            toggleScan()
        }
        scanMenuItem!!.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (DEBUG) Log.d(TAG, "onDestroy: ")
        // Cleanup order: sensor controller, heart-rate display, tracker (only if onCreate assigned
        // it), beacon scanner, Keiser manager and connect dialog, then super.
        sensorManager?.destroy()
        playlistPlayer?.release()
        if (::beaconsManager.isInitialized) {
            beaconsManager.addSensors(playlistPlayer, beaconsCallback)
            beaconsManager.disconnect()
            beaconsManager.release()
        }
        beaconScanner?.destroy()
        beaconScanner = null

        keiserManager?.release()

        dismissConnectDialog()
        super.onDestroy()
        // MainActivity is started after super.onDestroy, with FLAG_ACTIVITY_NEW_TASK.
        if (relaunchMain) {
            val restart = Intent(this, MainActivity::class.java)
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(restart)
        }
    }

    /**
     * @see PlaylistStationsLoadJob
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDsGetPlaylistEvent(event: PlaylistStationsLoadJob.PlaylistStationsRequest) {
        // EventBus delivers on the main thread in order; results for another sessionId, or ones
        // that show an error dialog, are ignored.
        if (event.message != sessionId || event.showErrorDialog(this)) return
        val classes = event.value as List<DsPlaylistClassItem>?
        if (classes.isNullOrEmpty()) {
            // With no classes, the scan starts with no class and no seat.
            startBeaconScan(-1, -1)
            return
        }

        val ctx = this
        ListDialogFragment.show(
            supportFragmentManager,
            R.string.title_classes, ArrayList<TitleValue>(classes), true,
            object : ListDialogFragment.ItemClickListener() {
                override fun onItemSelected(it: TitleValue) {
                    // The selected item's value is used as a position in classes.
                    val playlistClassItem = classes[it.value]
                    // A class with seats needs a free seat: the chosen seat starts the scan with
                    // the class index and seat value and joins the playlist with both. With no
                    // free seat, a "classes full" message is shown.
                    if (playlistClassItem.seats > 0) {
                        val freeSeats = playlistClassItem.free_seats
                        if (freeSeats.size > 0) {
                            val seats = ArrayList<DsPlaylistSeat>(freeSeats.size)
                            for (i in freeSeats) {
                                seats.add(DsPlaylistSeat(i))
                            }
                            ListDialogFragment.show(
                                supportFragmentManager,
                                R.string.title_seats, ArrayList<TitleValue>(seats), true,
                                object : ListDialogFragment.ItemClickListener() {
                                    override fun onItemSelected(it: TitleValue) {
                                        startBeaconScan(playlistClassItem.index, it.value)
                                        enqueueJob(
                                            GroupPlaylistJoinJob(
                                                ctx.playlistId,
                                                playlistClassItem.index,
                                                it.value,
                                                sessionId
                                            )
                                        )
                                    }
                                }
                            )
                        } else {
                            // all seats occupied
                            SimpleConfirmationDialogFragment.showMessage(
                                ctx, null,
                                getString(R.string.classes_full)
                            )
                        }
                    } else {
                        // A class without seats scans with the list position and no seat; picking
                        // position 2 gives startBeaconScan(2, -1).
                        startBeaconScan(it.value, -1)
                    }
                }
            }
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The intent is passed to the machine controller for NFC handling; nothing happens when it
        // was not created.
        sensorManager?.onNfcIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Id 1 is the scan item; the call returns early only when no UUID is configured, and
            // otherwise falls through to super.
            1 -> {
                // do not call super, if no beacon UUID is configured
                if (toggleScan()) return true
            }

            2 -> openWebPage()

            android.R.id.home -> {
                // The home button first lets the fragment consume a handled URL; then it pops a
                // nested page and shows the scan item again. Otherwise applyRootUrl with the
                // original url decides whether the press is handled.
                webViewFragment?.run {
                    if (!consumeUrlHandled()) {
                        if (supportFragmentManager.backStackEntryCount > 1) {
                            supportFragmentManager.popBackStack()
                            scanMenuItem?.isVisible = true
                            return true
                        }

                        if (applyRootUrl(this@WOActivity.url!!)) {
                            return true
                        }
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is tinted each time it is prepared, so items added in onCreateOptionsMenu get
        // the primary color.
        ViewUtils.tintMenu(menu, R.color.colorPrimary, this)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onConnectProgress(value: Int) {
        // The value is stored even when no dialog is shown, so the dialog text can use it later.
        connectProgress = value
        if (connectDialog == null) return

        runOnUiThread {
            // At 100 the dismiss listener is cleared before dismissing, so completion does not
            // disconnect or go back; any other value, for example 45, updates the text to
            // "Connecting... 45%".
            if (connectProgress == 100) {
                connectDialog?.run {
                    setOnDismissListener(null)
                    dismissConnectDialog()
                }
            } else {
                connectDialog?.setMessage("Connecting... $connectProgress%")
            }
        }
    }

    override fun searchBeacons(json: String) {
        // Parsing needs the bridge, so beacon lists sent before the fragment emits one are
        // ignored.
        val i = zfnInterface ?: return

        val beacons = i.fromJson<MutableList<BeaconJson>>(json, BeaconListType().type)
        // A null or empty list clears the stored beacons and stops the current sensor path:
        // Advagym releases the controller, and the others set recording and queue a disconnect.
        if (beacons == null || beacons.isEmpty()) {
            this.beacons = null
            if (BoolConstants.USE_ADVAGYM_SENSORS) {
                sensorManager?.release()
            } else {
                beaconsManager.setRecording(true)
                beaconScanner?.queueDisconnect()
            }
            return
        }

        this.beacons = beacons
        // Advagym sensors get the whole list; the other path passes only the first beacon to the
        // tracker and returns if that entry is null.
        if (BoolConstants.USE_ADVAGYM_SENSORS) {
            // pass the configuration to the machine controller
            sensorManager?.configure(
                this@WOActivity.beacons,
                WOActivity::class.java
            )
        } else {
            val beacon = beacons[0] ?: return
            Toast.makeText(this, "Searching beacon: $beacon", Toast.LENGTH_SHORT).show()
            // pass the configuration to the beacons manager
            beaconsManager.onBeacon(beacon)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(inflater)
    }

    override fun stopBeaconSearch() {
        // Same stop step as an empty beacon list in searchBeacons, but the stored beacons are kept
        // and no disconnect is queued.
        if (BoolConstants.USE_ADVAGYM_SENSORS) {
            sensorManager?.release()
        } else {
            beaconsManager.setRecording(true)
        }
    }
}
