/*
 * Forwards parser events to the single registered listener on the main thread. Each send method
 * logs a numbered ClientCommunicator event, builds any value object from its arguments, and posts
 * a Runnable through the shared main-looper Handler. setListener must run first, because it
 * creates that Handler; until then post only logs a line and the event is lost. The listener is
 * read when the Runnable runs, not when it is posted, so a listener set in between receives the
 * event.
 */
package sonymobile.com.hardwareparser.callbacks

import android.os.Handler
import android.os.Looper
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.HardwareParserListener
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.Repetition
import sonymobile.com.hardwareparser.SetEnded
import sonymobile.com.hardwareparser.rep.RepData

/**
 * This class handles the communication from the hardwareParser to HardwareParserListener which the
 * application has set.
 */
object ListenerDispatcher {
    /**
     * There is a single receiver; setListener replaces any earlier one.
     */
    private var listener: HardwareParserListener? = null
    private var mainHandler: Handler? = null

    fun sendSetEnded(repData: RepData) {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 7)
        // Built on the calling thread, so the RepData fields are read now rather than when the
        // main thread runs the callback.
        val setEnded = SetEnded(
            repData.number,
            repData.weightKg,
            repData.weightLb,
            repData.extraKg,
            repData.extraLb,
            repData.exerciseName,
            repData.timestamp
        )
        post(Runnable { listener?.onSetEnded(setEnded) })
    }

    fun setListener(hardwareParserListener: HardwareParserListener) {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 1)
        listener = hardwareParserListener
        mainHandler = Handler(Looper.getMainLooper())
    }


    /**
     * log defaults to an empty list; a caller can pass lines such as those returned by
     * DebugLog.logErrorAndDrain.
     */
    fun sendError(errorCode: ErrorCode, log: List<String> = arrayListOf()) {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 2)


        post(Runnable {

            DebugLog.log("Sending error")

            // Unlike the other senders, a missing listener is logged here instead of being skipped
            // without a trace.
            listener?.let { it.onError(errorCode, log) } ?: run {
                DebugLog.log("No listener when trying to send error")
            }
        })

    }

    fun sendExerciseZone(exerciseList: List<String>) {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 3)
        post(Runnable { listener?.onNewExerciseZoneMounted(exerciseList) })
    }

    fun sendNewMachine(
        exerciseList: List<String>,
        mainKgList: List<Float>,
        mainLbList: List<Float>,
        extraKgList: List<Float>,
        extraLbList: List<Float>
    ) {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 4)
        post(Runnable {
            listener?.onNewMachineMounted(
                exerciseList,
                mainKgList,
                mainLbList,
                extraKgList,
                extraLbList
            )
        })
    }

    fun sendSetStart() {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 5)
        // Reports through onDismounted; event number 5 marks it in the debug log.
        post(Runnable { listener?.onDismounted() })
    }

    fun sendSetReset() {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 9)
        // Reports through onParserStarted; event number 9 marks it in the debug log.
        post(Runnable { listener?.onParserStarted() })
    }

    fun sendRepetition(repData: RepData) {
        // Only this sender adds data to its log event: the repetition number.
        DebugLog.logEvent(LogCategory.ClientCommunicator, 6, repData.number.toString())
        val repetition = Repetition(
            repData.number,
            repData.weightKg,
            repData.weightLb,
            repData.extraKg,
            repData.extraLb,
            repData.exerciseName,
            repData.timestamp
        )
        post(Runnable { listener?.onNewRepEvent(repetition) })
    }

    fun sendGymDiscovered(gymName: String) {
        DebugLog.logEvent(LogCategory.ClientCommunicator, 8)
        post(Runnable { listener?.onNewGymDiscoveredFromBeacon(gymName) })
    }

    private fun post(runnable: Runnable) {
        // Handler.post returns a Boolean, so the fallback runs only when mainHandler is null, that
        // is, before setListener has been called.
        mainHandler?.post(runnable) ?: run { DebugLog.log("Main thread not available when sending") }
    }
}
