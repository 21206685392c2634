/*
 * Turns BLE scan results and NFC tag payloads into machine, exercise-zone and gym events for a
 * listener, after it signs in a guest user with a server. `init` resets state and posts the
 * sign-up or log-in work to a background handler thread. Only the `onLoginSuccess` callback sets
 * `initialized`; after that, `startWorkout` opens a socket and sets `workoutStarted`, and BLE and
 * NFC input is posted to the same thread. A tag or MAC is matched against the cached `machines`
 * list first, and is otherwise looked up with `ServerClient.findTag`, whose answer comes back
 * through `onTagItem` and is cached. The caches, `currentTag` and the flags are shared, and
 * several methods lock on this object when they touch them.
 */
package sonymobile.com.hardwareparser

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.content.Context
import android.nfc.NdefMessage
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcelable
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.callbacks.ListenerDispatcher
import sonymobile.com.hardwareparser.callbacks.MachineUtils
import sonymobile.com.hardwareparser.auth.ApiClientFactory
import sonymobile.com.hardwareparser.auth.ApiConfig
import sonymobile.com.hardwareparser.auth.CookieJarHolder
import sonymobile.com.hardwareparser.auth.GuestUserManager
import sonymobile.com.hardwareparser.auth.ServerCallbackLogIn
import sonymobile.com.hardwareparser.auth.ServerCallbackSignUp
import sonymobile.com.hardwareparser.auth.ServerCallbackTagItem
import sonymobile.com.hardwareparser.auth.ServerClient
import sonymobile.com.hardwareparser.ble.BleScanParser
import sonymobile.com.hardwareparser.ble.HardwareCallback
import sonymobile.com.hardwareparser.model.Machine
import sonymobile.com.hardwareparser.model.Site
import sonymobile.com.hardwareparser.model.TagItem
import java.io.PrintWriter
import java.io.StringWriter

/**
 * The object passes itself as the callback to `ServerClient` and `BleScanParser`, so the server
 * results and scan events come back into the methods below.
 */
object HardwareParser2 : HardwareCallback, ServerCallbackSignUp, ServerCallbackLogIn,
    ServerCallbackTagItem {

    /**
     * Server-resolved machines are appended in `onTagItem` with no duplicate check, and `init`
     * clears the list. `find` returns the first machine whose tag matches.
     */
    private val machines = java.util.ArrayList<Machine>()
    /**
     * Sites with beacons are appended in `onTagItem`; no shown method clears this list, including
     * `init`.
     */
    private val sites = java.util.ArrayList<Site>()

    /**
     * Holds the last tag acted on by the NFC and MAC paths so that repeated sightings of the same
     * tag are dropped. Only `init` and `dismountMachine` reset it to empty, which lets the same
     * tag be handled again.
     */
    private var currentTag = ""
    /**
     * Set true only in `onLoginSuccess`. It is set false at the start of `init` and by every
     * caught exception. It gates the BLE, NFC and workout entry points, which report
     * PARSER_NOT_INITIALIZED while it is false.
     */
    private var initialized = false
    /**
     * Set by `startWorkout` and cleared by `stopWorkout` or an exception. MAC and NFC handling
     * return early while it is false.
     */
    private var workoutStarted = false

    /**
     * Assigned only in `init`. `startWorkout` and `onSignUpSuccess` read it, and the `initialized`
     * check keeps `startWorkout` from reading it before `init` has run.
     */
    private lateinit var context: Context

    /**
     * Returns before authentication finishes. The synchronous part resets local state, and the
     * network work runs later on the handler thread. Callers must wait for the login to succeed
     * before starting a workout, or they get PARSER_NOT_INITIALIZED.
     */
    @Synchronized
    fun init(
        hardwareParserListener: HardwareParserListener,
        clientId: String,
        clientSecret: String,
        context: Context
    ) {
        try {
            DebugLog.logEvent(LogCategory.HardwareParserInternal, 1)
            DebugLog.log("init in hardware parse $clientId")

            ServerClient.clearMissingMacs()
            machines.clear()
            // Forces `postToThread` below to quit any previous looper and start a fresh thread, so
            // each `init` runs on its own thread.
            HardwareParser2.needNewThread = true
            currentTag = ""
            HardwareParser2.context = context
            CurrentMachineHolder.setContext(context)
            // Reads the field assigned on the line above, so the two assignments must stay in this
            // order.
            CurrentMachineHolder.setPackageName(this.context.packageName)

            CurrentMachineHolder.setClientSecret(clientSecret)
            CurrentMachineHolder.setClientId(clientId)

            currentTag = ""
            CurrentMachineHolder.reset()
            // Stays false until `onLoginSuccess` runs on the worker thread.
            initialized = false
            DebugLog.log("before post in hardware parser")
            // The listener and `ServerClient` are set up on the worker thread, so they are in
            // place before any later runnable posted to the same looper runs.
            postToThread(Runnable {
                ListenerDispatcher.setListener(hardwareParserListener)
                ServerClient.initialize(context)
                val user = GuestUserManager.loadGuestUser(context)
                // With no saved guest user, one is created and signed up, and `onSignUpSuccess`
                // then logs it in. A saved user is logged in directly. Both paths end in
                // `onLoginSuccess` or an error callback.
                if (user == null) {
                    DebugLog.log("No guest user saved, new user")
                    val user = GuestUserManager.createGuestUser()
                    CurrentMachineHolder.setGuestUser(user)
                    ServerClient.signUp(user, this)
                } else {
                    DebugLog.log("Old user")
                    CurrentMachineHolder.setGuestUser(user)
                    ServerClient.logIn(context, this)
                }
            })
        } catch (e: Exception) {
            initialized = false
            val list = DebugLog.logErrorAndDrain("Exception in init $e")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
        }
    }

    /**
     * Receives the answer to `findTag`. A machine wins over a site. Info-only machines are dropped
     * before caching, so each later sighting of that tag goes to the server again. This method
     * does not check `workoutStarted`.
     */
    @Synchronized
    override fun onTagItem(tagItem: TagItem) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 16)
        val debugLog = DebugLog
        val machine = tagItem.machine
        if (machine != null) {
            debugLog.log("machine or gym found")
            if (machine.machineType == Machine.Type.info_only) {
                debugLog.log("info only not supported")
                return
            }

            // The machine is cached before it is dispatched, so the next sighting of its tag
            // resolves locally without a server call.
            machines.add(machine)
            // Leaving a reps machine for a zone tag unmounts the rep counter before the current
            // machine is replaced.
            if (machine.machineType == Machine.Type.tag_only &&
                CurrentMachineHolder.getCurrentMachine()?.machineType == Machine.Type.reps_only) {
                CurrentMachineHolder.getRepCounter().unmount()
            }
            CurrentMachineHolder.setCurrentMachine(machine)
            if (machine.machineType == Machine.Type.reps_only) {
                // Only reps machines connect the rep counter and send exercise names with the main
                // and extra weights in kg and lb.
                CurrentMachineHolder.getRepCounter().connectMachine()
                ListenerDispatcher.sendNewMachine(
                    MachineUtils.getExerciseNames(machine),
                    MachineUtils.getMainKgs(machine),
                    MachineUtils.getMainLbs(machine),
                    MachineUtils.getExtraKgs(machine),
                    MachineUtils.getExtraLbs(machine)
                )
            } else if (machine.machineType == Machine.Type.tag_only) {
                debugLog.log("zone puck tag ${machine.tag}")
                ListenerDispatcher.sendExerciseZone(
                    MachineUtils.getExerciseNames(
                        machine
                    )
                )
            }
            return
        }
        // A site is used only when the item carries no machine.
        val site = tagItem.site
        if (site != null) {
            debugLog.log("got site from server ${site.name}")
            sites.add(site)
            // Falls back to a fixed label when the site has no name, whereas `onBeaconDetected`
            // sends an empty string in that case.
            ListenerDispatcher.sendGymDiscovered(site.name ?: "Gym has no name")
            return
        }
        debugLog.log("both site and machine was null")
    }

    /**
     * Login and sign-up failures both report PARSER_COULD_NOT_START with the drained debug log,
     * and `initialized` stays false.
     */
    override fun onLoginError(errorMessage: String) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 15)
        val list = DebugLog.logErrorAndDrain("Could not log in $errorMessage")
        ListenerDispatcher.sendError(ErrorCode.PARSER_COULD_NOT_START, list)
    }

    override fun onSignUpError(errorMessage: String) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 13)
        val list = DebugLog.logErrorAndDrain("Could not sign up $errorMessage")
        ListenerDispatcher.sendError(ErrorCode.PARSER_COULD_NOT_START, list)
    }

    /**
     * This and the retry variant both report APP_NOT_AUTHORISED; neither changes the flags.
     */
    override fun onAppNotAuthorised() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 21)
        ListenerDispatcher.sendError(ErrorCode.APP_NOT_AUTHORISED)
    }

    override fun onAppNotAuthorisedRetry() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 20)
        ListenerDispatcher.sendError(ErrorCode.APP_NOT_AUTHORISED)
    }

    /**
     * This is the only place that starts the parser. BLE, NFC and workout calls are rejected until
     * it runs.
     */
    override fun onLoginSuccess() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 14)
        initialized = true
        DebugLog.log("parser is started")
        ListenerDispatcher.sendSetReset()
    }

    /**
     * Fed by scan parsing on the worker thread. It locks the object so that the cache and
     * `currentTag` stay consistent with the NFC and tag-result paths.
     */
    @Synchronized
    override fun onMacFound(mac: String) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 11, mac)
        if (!workoutStarted) {
            return
        }
        // A full 17-character MAC address is shortened by its first two octets
        val newMac = if (mac.length == 17) mac.substring(6, mac.length) else mac
        // For example, "AA:BB:CC:DD:EE:FF" becomes "CC:DD:EE:FF", the same four-part form that
        // `formatMac` accepts for NFC ids. A repeat of the last tag is ignored.
        if (newMac == currentTag) {
            return
        }
        currentTag = newMac
        val foundMachine = machines.find { it.tag == newMac }
        if (foundMachine != null) {
            val currentMachine = CurrentMachineHolder.getCurrentMachine()
            // Nothing happens when the cached machine is already the current one, which also keeps
            // the rep counter from reconnecting.
            if (currentMachine?.tag != foundMachine.tag) {
                if (foundMachine.machineType == Machine.Type.reps_only) {
                    CurrentMachineHolder.setCurrentMachine(foundMachine)
                    CurrentMachineHolder.getRepCounter().connectMachine()
                    ListenerDispatcher.sendNewMachine(
                        MachineUtils.getExerciseNames(foundMachine),
                        MachineUtils.getMainKgs(foundMachine),
                        MachineUtils.getMainLbs(foundMachine),
                        MachineUtils.getExtraKgs(foundMachine),
                        MachineUtils.getExtraLbs(foundMachine)
                    )
                } else if (foundMachine.machineType == Machine.Type.tag_only) {
                    // The rep counter is unmounted only when the machine being left is a reps
                    // machine.
                    if (CurrentMachineHolder.getCurrentMachine()?.machineType == Machine.Type.reps_only) {
                        CurrentMachineHolder.getRepCounter().unmount()
                    }
                    CurrentMachineHolder.setCurrentMachine(foundMachine)
                    ListenerDispatcher.sendExerciseZone(
                        MachineUtils.getExerciseNames(
                            foundMachine
                        )
                    )
                }
            }
            return
        }
        // A cache miss goes to the server with the unshortened `mac`. The result arrives in
        // `onTagItem` or one of the tag error callbacks.
        ServerClient.findTag(mac, this)
    }

    /**
     * Not synchronized. The handler thread is created lazily, or again after `init` or a crash
     * sets `needNewThread`. Runnables run one at a time on that single looper.
     */
    fun postToThread(runnable: Runnable) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 9)
        if (needNewThread || handler == null) {
            DebugLog.log("create new thread")
            // `quitSafely` still delivers messages that are already due on the old looper and
            // drops any scheduled for later.
            handler?.looper?.quitSafely()
            val handlerThread = HandlerThread("HandlerThread")
            handlerThread.start()
            needNewThread = false
            // After a crash kills this thread, `CrashHandler` reports the error and flags a
            // rebuild, so the next post starts a new thread.
            handlerThread.uncaughtExceptionHandler = CrashHandler
            // `HandlerThread.getLooper` blocks until the started thread has prepared its looper,
            // so the Handler never gets a null looper.
            val looper = handlerThread.looper
            handler = Handler(looper)
        }
        handler?.post(runnable)
    }

    private object CrashHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread?, throwable: Throwable?) {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable?.printStackTrace(printWriter)
            val message = writer.toString()
            // The message text and the full stack trace are joined, and the result goes out with
            // the drained log. A throwable with no message produces the text "null" before the
            // trace.
            val list = DebugLog.logErrorAndDrain(throwable?.message + message + "")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
            // The dead thread's handler can't run anything, so the next `postToThread` must build
            // a new one.
            HardwareParser2.needNewThread = true
        }
    }

    // Accepts either a plain tag number or a four-part colon-separated id
    @SuppressLint("DefaultLocale")
    private fun formatMac(mac: String): String {
        // For example, " 0042 " has no colon, so it becomes "42"; "aa:bb:cc:dd" becomes
        // "AA:BB:CC:DD"; "a:b" becomes "". An empty string is returned unchanged, and callers
        // treat "" as no tag.
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 7)
        var formattedMac = mac
        if (formattedMac.isNotEmpty()) {
            formattedMac = formattedMac.uppercase()
            val parts = formattedMac.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            formattedMac = when {
                parts.size == 1 -> parseTagNumber(formattedMac)
                parts.size == 4 -> formattedMac
                else -> ""
            }
        }
        return formattedMac
    }

    private fun parseTagNumber(str: String): String {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 8)
        // Starts at -1 so that any parse failure falls through to the empty-string result.
        var num = -1
        try {
            // We're iterating from either end, looking for the first
            // non-whitespace character.  "iStart" and "iEnd" are where
            // we are in the string.

            val strLen = str.length
            var iStart = 0
            var iEnd = strLen - 1

            // iState = 0 when we're working on finding the start,
            // = 1 when we're working on the end.

            var iState = 0
            var bSpace: Boolean
            while (iStart <= iEnd) {

                // Figure out if the current character is a whitespace.

                bSpace = str[if (iState == 0) iStart else iEnd].toInt() <= ' '.toInt()

                // If we're still looking for the start of the string...

                if (iState == 0) {

                    // If this is not a whitespace then go to the next state.
                    // If it was a whitespace then keep looking.

                    if (!bSpace) {
                        iState = 1
                    } else {

                        // Move the start up by one since the character we were
                        // looking at was a whitespace.

                        iStart++
                    }
                } else {

                    // If a non-whitespace then we're done.

                    if (!bSpace) {
                        break
                    }

                    // Keep going until we run out of characters or
                    // get a non-whitespace.

                    iEnd--
                }
            }
            // For example, "  007 " trims to "007" and parses to 7, so leading zeros are lost. An
            // all-whitespace input leaves an empty slice, `toInt` throws, and the result is "". A
            // value past the Int range also throws here.
            num = str.subSequence(iStart, iEnd + 1).toString().toInt()
        } catch (ex: NumberFormatException) {
        }

        // Negative numbers such as "-5" parse but give "", so only non-negative tag numbers get
        // through.
        return if (num >= 0) {
            num.toString()
        } else {
            ""
        }
    }

    /**
     * Chains straight into log-in, so a new guest user reaches `onLoginSuccess` in the same way a
     * saved one does.
     */
    override fun onSignUpSuccess() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 12)
        ServerClient.logIn(context, this)
    }

    /**
     * Site beacons are matched on the shortened address and are reported even before a workout
     * starts. Machines are matched on the full `mac`. This path leaves `currentTag` unchanged and
     * does not connect or unmount the rep counter.
     */
    @Synchronized
    override fun onBeaconDetected(mac: String) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 10, mac)
        var newMac = mac
        if (mac.length == 17) {
            newMac = mac.substring(6, mac.length)
        }
        val site = sites.find { it.hasBeacon(newMac) }
        if (site != null) {
            val name = site.name
            ListenerDispatcher.sendGymDiscovered(if (name != null) name else "")
            return
        }
        // A cache miss is sent to the server whatever the workout state, so unknown beacons can be
        // resolved before the workout starts.
        val foundMachine = machines.find { it.tag == mac }
        if (foundMachine == null) {
            ServerClient.findTag(mac, this)
            return
        }

        DebugLog.log("machine in list via beacon")
        val currentMachine = CurrentMachineHolder.getCurrentMachine()
        if (currentMachine?.tag == foundMachine.tag) {
            return
        }

        // Known machines are applied only during a workout. The check comes after the cache
        // lookup, so the earlier branches still run.
        if (!workoutStarted) {
            DebugLog.log("ble sent before workout started")
            return
        }
        if (foundMachine.machineType == Machine.Type.reps_only) {
            CurrentMachineHolder.setCurrentMachine(foundMachine)
            ListenerDispatcher.sendNewMachine(
                MachineUtils.getExerciseNames(foundMachine),
                MachineUtils.getMainKgs(foundMachine),
                MachineUtils.getMainLbs(foundMachine),
                MachineUtils.getExtraKgs(foundMachine),
                MachineUtils.getExtraLbs(foundMachine)
            )
        } else if (foundMachine.machineType == Machine.Type.tag_only) {
            DebugLog.log("zone puck tapped beacon")
            CurrentMachineHolder.setCurrentMachine(foundMachine)
            ListenerDispatcher.sendExerciseZone(
                MachineUtils.getExerciseNames(
                    foundMachine
                )
            )
        }
    }

    /**
     * Any failure reported by the tag lookup is mapped to NO_INTERNET, with the message logged and
     * drained.
     */
    override fun onTagItemError(errorMessage: String) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 18)
        val list = DebugLog.logErrorAndDrain(errorMessage)
        ListenerDispatcher.sendError(ErrorCode.NO_INTERNET, list)
    }

    /**
     * The server found no item for the tag.
     */
    override fun onTagItemMissing() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 19)
        ListenerDispatcher.sendError(ErrorCode.HARDWARE_NOT_FOUND)
    }

    /**
     * Needs only `initialized`, not `workoutStarted`; the workout gating is left to the callbacks.
     * Parsing runs on the worker thread, with the current rep counter passed in.
     */
    fun newBleScanResult(scanResult: ScanResult) {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 4)
        try {
            if (!initialized) {
                ListenerDispatcher.sendError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }
            postToThread(Runnable {
                BleScanParser.onScanResult(
                    scanResult,
                    this,
                    CurrentMachineHolder.getRepCounter()
                )
            })
        } catch (e: Exception) {
            // Any exception here clears both flags, so the caller must run `init` again.
            initialized = false
            workoutStarted = false
            val list = DebugLog.logErrorAndDrain("Exception in newBleScanResult $e")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
        }
    }

    fun newNfcParcelable(parcelableArray: Array<Parcelable?>) {
        val debugLog = DebugLog
        debugLog.logEvent(LogCategory.HardwareParserInternal, 5)
        try {
            if (!initialized) {
                ListenerDispatcher.sendError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }

            if (!workoutStarted) {
                debugLog.log("nfc sent before workout started")
                return
            }
            postToThread(Runnable { synchronized(this) {
                if (parcelableArray.isNotEmpty()) {
                    try {
                        // Only the first record of the first NDEF message is read, and its payload
                        // is decoded with the platform default charset.
                        val msg = parcelableArray[0] as NdefMessage
                        val payload: ByteArray? = msg.records[0].payload
                        var fullTag = String(payload!!)
                        fullTag = formatMac(fullTag)
                        // An empty result means the payload matched neither accepted format. A
                        // repeat of the last tag is dropped. `return@Runnable` exits only the
                        // lambda.
                        if (fullTag.isEmpty() || fullTag == currentTag) {
                            return@Runnable
                        }
                        currentTag = fullTag
                        DebugLog.log("tag id is $fullTag")
                        val foundMachine = machines.find { it.tag == fullTag }
                        if (foundMachine != null) {
                            val currentMachine = CurrentMachineHolder.getCurrentMachine()
                            if (currentMachine?.tag != foundMachine.tag) {
                                if (foundMachine.machineType == Machine.Type.reps_only) {
                                    CurrentMachineHolder.setCurrentMachine(foundMachine)
                                    CurrentMachineHolder.getRepCounter().connectMachine()
                                    ListenerDispatcher.sendNewMachine(
                                        MachineUtils.getExerciseNames(foundMachine),
                                        MachineUtils.getMainKgs(foundMachine),
                                        MachineUtils.getMainLbs(foundMachine),
                                        MachineUtils.getExtraKgs(foundMachine),
                                        MachineUtils.getExtraLbs(foundMachine)
                                    )
                                } else if (foundMachine.machineType == Machine.Type.tag_only) {
                                    if (CurrentMachineHolder.getCurrentMachine()?.machineType == Machine.Type.reps_only) {
                                        CurrentMachineHolder.getRepCounter().unmount()
                                    }
                                    CurrentMachineHolder.setCurrentMachine(foundMachine)
                                    ListenerDispatcher.sendExerciseZone(
                                        MachineUtils.getExerciseNames(
                                            foundMachine
                                        )
                                    )
                                }
                            }
                            return@Runnable
                        }
                        // The server lookup uses the formatted tag, which also matches the cached
                        // machine tags.
                        ServerClient.findTag(fullTag, this)
                    } catch (e: Exception) {
                        // Parse failures are only logged and never reach the listener. Because of
                        // this inner catch, the outer catch handles only failures while posting.
                        DebugLog.log("could not parse nfc message")
                    }
                }
            } })
        } catch (e: Exception) {
            initialized = false
            workoutStarted = false
            val list = debugLog.logErrorAndDrain("Exception in newNfcParcelable $e")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
        }
    }

    /**
     * Ends the workout flag and disconnects the socket. The current machine and `currentTag` are
     * left as they were.
     */
    fun stopWorkout() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 3)
        try {
            if (!initialized) {
                ListenerDispatcher.sendError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }
            workoutStarted = false
            CurrentMachineHolder.getSocketConnection().disconnect()
        } catch (e: Exception) {
            initialized = false
            workoutStarted = false
            val list = DebugLog.logErrorAndDrain("Exception in stop workout $e")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
        }
    }

    fun startWorkout() {
        try {
            DebugLog.logEvent(LogCategory.HardwareParserInternal, 2)
            if (!initialized) {
                ListenerDispatcher.sendError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }
            // The flag is set before the socket connects. If creating the SSL context or
            // connecting throws, the catch clears it again along with `initialized`.
            workoutStarted = true
            // A null SSL context throws at `!!`, and the catch reports it as UNKNOWN_ERROR.
            val sslContext = ApiClientFactory.createSslContext(context)!!
            CurrentMachineHolder.getSocketConnection().connect(
                context,
                sslContext,
                CookieJarHolder.cookieJar,
                ApiConfig.socketUrl
            )
            CurrentMachineHolder.getSocketConnection().openSocket()
        } catch (e: Exception) {
            initialized = false
            workoutStarted = false
            val list = DebugLog.logErrorAndDrain("Exception in startWorkout $e")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
        }
    }

    /**
     * Not gated by `initialized`. Clearing `currentTag` lets the same tag be picked up again right
     * after dismounting.
     */
    @Synchronized
    fun dismountMachine() {
        DebugLog.logEvent(LogCategory.HardwareParserInternal, 6)
        try {
            currentTag = ""
            CurrentMachineHolder.getRepCounter().unmount()
            CurrentMachineHolder.reset()
        } catch (e: Exception) {
            initialized = false
            workoutStarted = false
            val list = DebugLog.logErrorAndDrain("Exception in dismountMachine $e")
            ListenerDispatcher.sendError(ErrorCode.UNKNOWN_ERROR, list)
        }
    }
    /**
     * Null until the first `postToThread`, which is the only place that assigns it.
     */
    private var handler: Handler? = null
    /**
     * Set by `init` and `CrashHandler` and cleared when `postToThread` builds a new thread.
     */
    private var needNewThread = false
}
