package sonymobile.com.hardwareparser.socket

import org.json.JSONException
import org.json.JSONObject
import sonymobile.com.hardwareparser.CurrentMachineHolder
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.callbacks.ListenerDispatcher
import sonymobile.com.hardwareparser.rep.RepData
import sonymobile.com.hardwareparser.rep.RepDataType

/**
 * This class handles the communication between the application and the cloud. More specifically it
 * listens to onRepData messages, saves them to sentKeys in order to not parse them twice and
 * dispatches the rep data to sonymobile.com.hardwareparser.callbacks.ListenerDispatcher.
 */
class SocketClient(socketHandler: SocketConnection) : RepHandler {

    private var socketHandler: SocketConnection? = socketHandler

    /**
     * Holds the machine id joined with the rep key for every rep already handled; entries are
     * never removed while this client exists.
     */
    private val sentKeys = HashSet<String>()

    /**
     * Triggered when new rep data has been registered. We first make sure the data has not been sent by
     * checking the sentKeys. If we haven't sent it we add it for future messages and dispatch it.
     * @param repData The rep data that was registered.
     */
    override fun onRepData(repData: RepData) {
        DebugLog.logEvent(LogCategory.MachineHandler, 1)
        val key = repData.machineId
        // Reps for a machine that CurrentMachineHolder does not accept are dropped and not
        // recorded.
        if (CurrentMachineHolder.isValid(key)) {
            // The pair is recorded before dispatch, so a repeated message with the same machine id
            // and key is ignored.
            if (!sentKeys.contains(key + repData.key)) {
                sentKeys.add(key + repData.key)
                dispatchRep(repData)
            }
        }
    }

    private fun dispatchRep(data: RepData) {
        DebugLog.logEvent(LogCategory.MachineHandler, 2)
        // Types other than DONE and REPETITION are still recorded as sent but reach no listener.
        if (data.type == RepDataType.DONE) {
            ListenerDispatcher.sendSetEnded(data)
        }
        else if (data.type == RepDataType.REPETITION){
            ListenerDispatcher.sendRepetition(data)
        }
    }

    fun unmount() {
        DebugLog.logEvent(LogCategory.MachineHandler, 3)
        DebugLog.log("SocketDebug Before if in Leave: " + CurrentMachineHolder.machine?._id)
        if (CurrentMachineHolder.machine != null) {
            DebugLog.log("SocketDebug Leave: " + CurrentMachineHolder.machine?._id)
            // Without a connection the dismount is skipped, not queued, and nothing here retries
            // it later.
            if (socketHandler?.isConnected() == true) {
                try {
                    val payload = JSONObject()
                    payload.put("machine", CurrentMachineHolder.machine?._id)
                    socketHandler?.emit("dismount", payload)
                } catch (e: JSONException) {
                    DebugLog.log("SocketDebug Exception: $e")
                }
            } else {
                DebugLog.log("SocketDebug Leave not sent, socket was disconnected")
            }
        } else {
            DebugLog.log("SocketDebug Not connected to: " + CurrentMachineHolder.machine?._id)
        }
    }

    /**
     * Checks that a machine with an id is set in CurrentMachineHolder. If the socket is connected a mount
     * message is emitted for the machine, otherwise a new socket is opened.
     * @return false if no machine is set, true otherwise.
     */
    fun connectMachine(): Boolean {
        DebugLog.logEvent(LogCategory.MachineHandler, 4)
        DebugLog.log("SocketDebug connectMachine")
        // A missing machine and a null or empty id both end here; the drained log entries are
        // discarded.
        if (CurrentMachineHolder.machine == null || CurrentMachineHolder.machine?._id.isNullOrEmpty()) {
            DebugLog.logErrorAndDrain("You need to set the machine before you connect")
            return false
        }

        DebugLog.log(
            "SocketDebug %%%%%% State machine mounted "
                    + CurrentMachineHolder.machine
        )
        // When disconnected, no mount is emitted in this call; true is still returned after the
        // socket is asked to open.
        if (socketHandler?.isConnected() == true) {
            try {
                val payload = JSONObject()
                payload.put("machine", CurrentMachineHolder.machine?._id)
                socketHandler?.emit("mount", payload)

                DebugLog.log("SocketDebug Machine connected: " + CurrentMachineHolder.machine)
            } catch (e: JSONException) {
                // A JSONException is only logged and the method still returns true.
                DebugLog.log("SocketDebug Exception: $e")
            }
        } else {
            DebugLog.log("SocketDebug Mount not sent, socket was disconnected")
            socketHandler?.openSocket()
        }

        return true
    }
}
