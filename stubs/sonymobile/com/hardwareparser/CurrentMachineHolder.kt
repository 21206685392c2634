// Stand-in for the rep parser SDK's CurrentMachineHolder: the app's set-up, the guest user, the machine in use and its socket.
package sonymobile.com.hardwareparser

import android.content.Context
import sonymobile.com.hardwareparser.model.Machine
import sonymobile.com.hardwareparser.model.User
import sonymobile.com.hardwareparser.socket.SocketClient
import sonymobile.com.hardwareparser.socket.SocketConnection

object CurrentMachineHolder {
    private lateinit var appContext: Context
    private var id: String = ""
    private var secret: String = ""
    val context: Context get() = appContext
    val clientId: String get() = id
    val clientSecret: String get() = secret
    var appId: String = ""
        private set
    var user: User = User()
    var machine: Machine? = null
    private val socketConnection = SocketConnection()
    private val repCounter = SocketClient(socketConnection)

    fun setContext(context: Context) {
        appContext = context
    }

    /** The app is known to the server by its package name. */
    fun setPackageName(packageName: String) {
        appId = packageName
    }

    fun setClientId(clientId: String) {
        id = clientId
    }

    fun setClientSecret(clientSecret: String) {
        secret = clientSecret
    }

    fun setGuestUser(user: User) {
        this.user = user
    }

    fun getCurrentMachine(): Machine? = machine

    fun setCurrentMachine(machine: Machine?) {
        this.machine = machine
    }

    /** True for the id of the machine in use. */
    fun isValid(machineId: String?): Boolean = machineId != null && machineId == machine?._id

    /** Mounts the machine in use on the socket and hands its repetitions to the app. */
    fun getRepCounter(): SocketClient = repCounter

    fun getSocketConnection(): SocketConnection = socketConnection

    fun reset() {
        machine = null
    }
}
