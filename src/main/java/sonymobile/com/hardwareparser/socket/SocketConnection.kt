/*
 * Keeps one Socket.IO connection to the hardware backend and turns its pushed events into rep data
 * and machine dismounts. connect() builds the socket, with a session id taken from the cookie jar
 * and cookies plus an API key added to every transport request, and registers the listeners;
 * openSocket() then starts the handshake. The flags mountPending, connecting and reconnectAttempts
 * are shared between the listeners and the public methods: a disconnect or unauthorized event sets
 * mountPending, and the next connect event re-sends "mount" for the current machine. Work that
 * touches CurrentMachineHolder or HardwareParser2 is posted to the main looper rather than run on
 * the socket thread.
 */
package sonymobile.com.hardwareparser.socket

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import javax.net.ssl.SSLContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import sonymobile.com.hardwareparser.CurrentMachineHolder
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.HardwareParser2
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.auth.ApiClientFactory
import sonymobile.com.hardwareparser.auth.ApiKeyProvider
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.callbacks.ListenerDispatcher
import sonymobile.com.hardwareparser.rep.RepData
import sonymobile.com.hardwareparser.rep.RepDataType

class SocketConnection {
    /**
     * Null until connect() runs and again after disconnect(); emit() and openSocket() do nothing
     * useful while it is null.
     */
    private var socket: Socket? = null
    /**
     * Set by connect() before initSocket() reads it.
     */
    private lateinit var context: Context
    /**
     * Set by connect() before initSocket() calls fetchSessionId(), which reads it.
     */
    private lateinit var cookieJar: ClearableCookieJar
    /**
     * True from openSocket() until a connect, disconnect or unauthorized event, or disconnect(),
     * so that isConnected() also counts a handshake in progress.
     */
    private var connecting = false
    /**
     * When true, the next connect event emits "mount" for the current machine and clears the flag.
     */
    private var mountPending = false
    private var authError: String? = null
    /**
     * Counts reconnect_error events since the last connect event or openSocket() call.
     */
    private var reconnectAttempts = 0

    fun isConnected(): Boolean {
        DebugLog.log("SocketDebug connected: " + (if (socket != null) socket!!.connected() else "null") + ", connecting:" + connecting)
        // Returns true while a connection is being opened, not only once the socket is connected.
        return socket != null && (socket!!.connected() || connecting)
    }

    /**
     * Builds a new socket but does not connect it; openSocket() starts the connection.
     */
    private fun initSocket(socketUrl: String) {
        DebugLog.logEvent(LogCategory.SocketHandler, 4)
        try {
            mountPending = false
            val options = IO.Options()
            // forceNew gives each call its own manager instead of reusing a cached one for the
            // same URL.
            options.forceNew = true
            // The session id comes from the cookie jar, so cookieJar must be set before this runs.
            options.query = "session_id=" + fetchSessionId(socketUrl)
            DebugLog.log("SocketDebug initSocket")

            // Only https URLs get the custom OkHttp client, with HeaderInterceptor and the SSL
            // context from ApiClientFactory; other URLs use the library defaults.
            if (socketUrl.startsWith("https://")) {
                val sslContextWithCert = ApiClientFactory.createSslContext(context)
                val certificateInterceptor = HeaderInterceptor()
                val trustAllCertificates = TrustAllCertificates()
                val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(certificateInterceptor)
                        .sslSocketFactory(sslContextWithCert!!.socketFactory, trustAllCertificates).build()
                // The client is installed both as the library-wide default and on these options,
                // for polling (call factory) and websocket transports alike.
                IO.setDefaultOkHttpCallFactory(okHttpClient)
                IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
                options.callFactory = okHttpClient
                options.webSocketFactory = okHttpClient
                socket = IO.socket(socketUrl, options)
            }
            socket = IO.socket(socketUrl, options)
        } catch (e: Exception) {
            // Any failure, including a null SSL context or a session-id cookie shorter than four
            // characters, leaves this method and connect() as a RuntimeException.
            throw RuntimeException(e)
        }
    }

    /**
     * Must run before openSocket(); each call replaces the socket without closing the previous
     * one, so disconnect() should come first.
     */
    fun connect(context: Context, sslContext: SSLContext, cookieJar: ClearableCookieJar, socketUrl: String) {
        DebugLog.logEvent(LogCategory.SocketHandler, 1)

        this.context = context
        this.cookieJar = cookieJar
        initSocket(socketUrl)

        if (socket == null) {
            DebugLog.log("Socket was null")
            return
        }

        // The transport listener is registered on the manager, so it applies to every transport
        // the manager opens, including those opened on reconnects.
        socket!!.io().on("transport", TransportListener(socketUrl, cookieJar))
        socket!!.on("connect", object : Emitter.Listener {
            override fun call(vararg objects: Any?) {
                DebugLog.log("SocketDebug EVENT_CONNECT " + socket?.connected())
                // mountPending is set by the disconnect and unauthorized handlers and cleared by
                // initSocket(), so on the first connect no mount is sent.
                if (mountPending) {
                    val jsonObject = JSONObject()

                    // The current machine is read on the main thread; the flag below is cleared
                    // right away, before this runnable runs.
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            try {
                                val currentMachine = CurrentMachineHolder.getCurrentMachine()
                                if (currentMachine != null) {
                                    val id = currentMachine._id
                                    if (id != null) {
                                        jsonObject.put("machine", id)
                                        if (socket != null) {
                                            // The ack is checked for a "mount_denied" reply by
                                            // MOUNT_DENIED_ACK_LISTENER.
                                            socket!!.emit("mount", arrayOf<Any>(jsonObject), MOUNT_DENIED_ACK_LISTENER)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    })
                    mountPending = false
                }
                connecting = false
                reconnectAttempts = 0
            }
        }).on("event", object : Emitter.Listener {
            override fun call(vararg args: Any) {
                DebugLog.log("SocketDebug RTC event [" + args.size + "]")
                // Each "event" message carries a JSON object whose "type" picks the handler; an
                // unknown type maps to null, and handleEvent() logs it and returns.
                val data = args[0] as JSONObject

                try {
                    val eventType = EventType.fromType(data.getString("type"))
                    handleEvent(eventType, data)

                } catch (e: JSONException) {
                    // Catches a missing "type" as well as JSONExceptions thrown from
                    // handleEvent(), such as a missing target.
                    DebugLog.log("SocketDebug " + javaClass.simpleName + " Could not get type, exception: " +
                            e.message + " from:" +
                            data.toString())
                }

            }
        }).on("enter", ENTER_LISTENER)
                .on("leave", LEAVE_LISTENER)
                .on("unauthorized", object : Emitter.Listener {
                    override fun call(vararg objects: Any?) {
                        DebugLog.log("SocketDebug unauthorized")
                        authError = "unauthorized"
                        mountPending = true
                        authError = ""
                        connecting = false
                        // Reports APP_NOT_AUTHORISED and leaves the socket open; mountPending
                        // makes a later connect mount again.
                        ListenerDispatcher.sendError(ErrorCode.APP_NOT_AUTHORISED)
                    }
                })
                .on("workout", WORKOUT_LISTENER)
                .on("disconnect", object : Emitter.Listener {
                    override fun call(vararg objects: Any?) {
                        DebugLog.log("SocketDebug connection terminated")
                        // Mount again once the socket connects again
                        mountPending = true
                        authError = ""
                        connecting = false
                    }
                })
                .on("connect_timeout", CONNECT_TIMEOUT_LISTENER)
                .on("connect_error", CONNECTION_ERROR_LISTENER)
                .on("connecting", CONNECTING_LISTENER)
                .on("reconnecting", RECONNECTING_LISTENER)
                .on("reconnect", RECONNECT_LISTENER)
                .on("reconnect_attempt", RECONNECT_ATTEMPT_LISTENER)
                .on("reconnect_error", object : Emitter.Listener {
                    override fun call(vararg objects: Any?) {
                        DebugLog.log("SocketDebug Reconnect error")
                        // Trace: errors one to five raise the counter from 0 to 5, and the sixth
                        // error in a row closes the socket and reports NO_INTERNET; a connect
                        // event resets the count.
                        if (reconnectAttempts >= 5) {
                            DebugLog.log("SocketDebug Reconnect max attempt " + reconnectAttempts + " - show warning now")
                            disconnect()
                            ListenerDispatcher.sendError(ErrorCode.NO_INTERNET)
                        } else if (reconnectAttempts < 5) {
                            reconnectAttempts++
                        }
                    }
                })
                .on("reconnect_failed", RECONNECT_FAILED_LISTENER)
                .on("error", ERROR_LISTENER)
                .on("pong", PONG_LISTENER)
    }

    /**
     * Removes the listeners before closing, so the disconnect handler above does not run and
     * mountPending is not set; after this, connect() must be called again before openSocket().
     */
    fun disconnect() {
        DebugLog.logEvent(LogCategory.SocketHandler, 8)
        connecting = false
        if (socket != null) {
            DebugLog.log("SocketDebug Closing socket")
            socket?.off()
            socket?.close()
            socket = null
        } else {
            DebugLog.log("SocketDebug Not closing socket, already null")
        }
    }

    @Throws(JSONException::class)
    private fun handleEvent(type: EventType?, data: JSONObject) {
        DebugLog.logEvent(LogCategory.SocketHandler, 2)
        if (type == null) {
            DebugLog.log("SocketDebug type is null " + data)
            return
        }

        when (type) {
            EventType.OBSERVER_EMITTED -> {
                DebugLog.log("SocketDebug observer_emitted " + data)

                val target = data.get("target") as JSONObject
                val payloadType = RepHandler.PayloadType.fromValue(target.getString("type"))
                // Only the COMBINED, WEIGHT, REP and DONE payload types are parsed; any other
                // payload type is ignored.
                if (payloadType != null) when (payloadType) {
                    // The rep counter is read for each event, so a null counter means the data is
                    // parsed and logged but not delivered.
                    RepHandler.PayloadType.COMBINED, RepHandler.PayloadType.WEIGHT, RepHandler.PayloadType.REP, RepHandler.PayloadType.DONE -> parseRepData(target, CurrentMachineHolder.getRepCounter())
                    else -> {
                    }
                } else {
                    DebugLog.log("SocketDebug No type in event")
                }
            }
            EventType.USER_DISMOUNTED -> {
                DebugLog.log("SocketDebug user_dismounted event " + data)
                try {
                    val userObject = data.getJSONObject("target")
                    val mpxId = userObject.getString("_id")
                    // The dismount check runs on the main thread, where it compares the id with
                    // the current machine.
                    Handler(Looper.getMainLooper()).post(MachineRemovedRunnable(mpxId))
                } catch (e: JSONException) {
                    DebugLog.log("SocketDebug " + javaClass.simpleName + " Couldn't parse event type " + data.toString())
                }

            }
        }
    }

    /**
     * mac, s1, s2, status and sn are required; count and t1 to t4 default to 0 when absent.
     */
    private fun parseRepData(jsonObject: JSONObject, handler: RepHandler?) {
        DebugLog.logEvent(LogCategory.SocketHandler, 3)

        try {
            val mac = jsonObject.getString("mac") ?: ""
            val s1 = jsonObject.getInt("s1")
            val s2 = jsonObject.getInt("s2")
            val status = jsonObject.getInt("status")

            var count = 0
            if (jsonObject.has("count")) {
                DebugLog.log("Reps in packet")

                count = jsonObject.getInt("count")
            }
            var t1 = if (jsonObject.has("t1")) jsonObject.getInt("t1") else 0
            var t2 = if (jsonObject.has("t2")) jsonObject.getInt("t2") else 0
            var t3 = if (jsonObject.has("t3")) jsonObject.getInt("t3") else 0
            var t4 = if (jsonObject.has("t4")) jsonObject.getInt("t4") else 0

            val serial = jsonObject.getString("sn")
            var repDataType = RepDataType.UNKNOWN

            // Example: a packet with status 2 and no count gives a DONE RepData with count 0;
            // status 1 gives REPETITION, and any other value gives UNKNOWN.
            if (status == 1) {
                repDataType = RepDataType.REPETITION
            } else if (status == 2) {
                repDataType = RepDataType.DONE
            }

            val repData = RepData(count = count, t1 = t1, t2 = t2, t3 = t3, t4 = t4, s1 = s1, s2 = s2,
                    type = repDataType, mac = mac, serial = serial)
            DebugLog.log("new socket rep " + repData.summary())

            handler?.onRepData(repData)
        } catch (e: Exception) {
            DebugLog.log("socket rep exception " + e)
        }

    }

    /**
     * Returns an empty string if no express.sid cookie exists; if several match, the last one
     * wins.
     */
    private fun fetchSessionId(socketUrl: String): String {
        DebugLog.logEvent(LogCategory.SocketHandler, 5)

        val cookies = cookieJar.loadForRequest(socketUrl.toHttpUrl())
        var id = ""
        for (cookie in cookies) {
            // The session id is the express.sid value up to the first '.', without its first four characters
            if ("express.sid" == cookie.name) {
                val str = cookie.value
                // Example: a cookie value "abcdXYZ.sig" splits into "abcdXYZ" and "sig", and
                // dropping the first four characters leaves "XYZ".
                val splitA = str.split(".").toTypedArray()
                if (splitA.size > 0) {
                    id = splitA[0].substring(4)
                } else {
                    id = str.substring(4)
                }

            }
        }
        DebugLog.log("socket session id " + (if (id.isEmpty()) "not found" else "found"))
        return id
    }

    /**
     * Does nothing when there is no socket; otherwise the ack is logged and a "mount_denied" reply
     * is acted on.
     */
    fun emit(key: String, data: JSONObject?) {
        DebugLog.logEvent(LogCategory.SocketHandler, 6)
        socket?.emit(key, arrayOf<Any?>(data), EmitAckListener(key))

    }

    /**
     * Sets connecting before the handshake finishes, so isConnected() reports true at once, and
     * clears the reconnect count.
     */
    fun openSocket() {
        DebugLog.logEvent(LogCategory.SocketHandler, 7)
        if (socket != null) {
            socket!!.connect()
            connecting = true
            reconnectAttempts = 0
            DebugLog.log("SocketDebug Connection initiated, connected: " + socket?.connected())
        } else {
            DebugLog.log("SocketDebug Connect failed, no socket")
        }
    }

    enum class EventType private constructor(private val type: String) {
        OBSERVER_EMITTED("observer_emitted"),
        USER_DISMOUNTED("user_dismounted");

        companion object {
            /**
             * Matches the wire string exactly; a null or unknown string returns null.
             */
            fun fromType(id: String?): EventType? {
                if (id != null) {
                    for (eventType in EventType.values()) {
                        if (eventType.type.contentEquals(id)) {
                            return eventType
                        }
                    }
                }
                return null
            }
        }
    }

    /**
     * Logs the first ack argument under the emitted key; a "mount_denied" reply is handled on the
     * main thread.
     */
    private class EmitAckListener internal constructor(private val key: String) : Ack {

        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug " + key + " ack: " + args.getOrNull(0))
            if ("mount_denied" == args.getOrNull(0)?.toString()) {
                Handler(Looper.getMainLooper()).post(EmitMountDeniedRunnable)
            }
        }

        /**
         * Only logs, adding a second line when a machine is currently set.
         */
        private object EmitMountDeniedRunnable : Runnable {
            override fun run() {
                DebugLog.log("SocketDebug Mount denied")
                if (CurrentMachineHolder.getCurrentMachine() != null) {
                    DebugLog.log("mount denied when we are on another machine")
                }
            }
        }
    }

    /**
     * Dismounts only when the removed id equals the current machine's id; TextUtils.equals also
     * accepts a null id on either side.
     */
    private class MachineRemovedRunnable(private val mpxId: String) : Runnable {

        override fun run() {
            val machine = CurrentMachineHolder.getCurrentMachine()
            if (machine != null && TextUtils.equals(mpxId, machine._id)) {
                DebugLog.log("This is the machine we are on")
                HardwareParser2.dismountMachine()
                // Runs after dismountMachine(), on the main thread that posted it.
                ListenerDispatcher.sendSetStart()
            }
        }
    }

    private class TransportListener(private val socketUrl: String, private val cookieJar: ClearableCookieJar) : Emitter.Listener {

        override fun call(vararg objects: Any?) {
            // The manager passes the newly created transport as the first argument.
            val t = objects[0] as Transport
            DebugLog.log("SocketDebug EVENT_TRANSPORT")
            // Runs before each HTTP or websocket request of this transport and changes the headers
            // map in place.
            t.on("requestHeaders", object : Emitter.Listener {
                override fun call(vararg objects: Any?) {
                    DebugLog.log("SocketDebug EVENT_REQUEST_HEADERS")

                    val headers = objects[0] as MutableMap<String, MutableList<String>>

                    // modify headers
                    var newHeaders: MutableList<String>? = headers["Cookie"]
                    // A Cookie list is created if absent, so it may stay empty when the URL below
                    // cannot be parsed.
                    if (newHeaders == null) {
                        newHeaders = ArrayList()
                        headers["Cookie"] = newHeaders
                    }

                    val httpUrl = socketUrl.toHttpUrlOrNull()
                    if (httpUrl == null) {
                        DebugLog.log("http url null")
                        // Returning here also skips the x-api-key header for this request.
                        return
                    }

                    val cookies = cookieJar.loadForRequest(httpUrl)
                    for (cookie in cookies) {
                        // Each cookie from the jar for the socket URL is appended as name=value
                        // next to any Cookie values already present.
                        newHeaders.add(cookie.name + "=" + cookie.value)
                    }

                    val keyList = ArrayList<String>()
                    keyList.add(ApiKeyProvider.getApiKey())
                    // Replaces any existing x-api-key value with a single entry.
                    headers["x-api-key"] = keyList

                }
            })
            t.on("responseHeaders", ResponseHeadersListener)
        }

        /**
         * Only logs; the response headers are not read.
         */
        private object ResponseHeadersListener : Emitter.Listener {
            override fun call(vararg objects: Any?) {
                DebugLog.log("SocketDebug EVENT_RESPONSE_HEADERS")
            }
        }
    }

    private object ERROR_LISTENER : Emitter.Listener {
        override fun call(vararg objects: Any?) {
            DebugLog.log("SocketDebug EVENT_ERROR")
        }
    }

    private object PONG_LISTENER : Emitter.Listener {
        override fun call(vararg objects: Any?) {
            if (objects[0] != null) {
                val millis = objects[0] as Long
                HashMap<String, Long>().put("pong_time", millis)
            }
        }
    }

    /**
     * Ack for the "mount" emitted in the connect handler; only the first argument is compared, as
     * a string.
     */
    private object MOUNT_DENIED_ACK_LISTENER : Ack {
        override fun call(vararg args: Any?) {
            if ("mount_denied" == args.getOrNull(0)?.toString()) {
                Handler(Looper.getMainLooper()).post(MountDeniedRunnable)
            }
        }
    }

    /**
     * Only logs, adding a second line when a machine is currently set.
     */
    private object MountDeniedRunnable : Runnable {
        override fun run() {
            DebugLog.log("SocketDebug Mount denied")
            if (CurrentMachineHolder.getCurrentMachine() != null) {
                DebugLog.log("mount denied")
            }
        }
    }

    private object ENTER_LISTENER : Emitter.Listener {
        override fun call(vararg objects: Any?) {
            DebugLog.log("SocketDebug enter")
        }
    }

    private object LEAVE_LISTENER : Emitter.Listener {
        override fun call(vararg objects: Any?) {
            DebugLog.log("SocketDebug leave")
            // The leave payload is logged when present.
            if (objects[0] != null) {
                val `object` = objects[0] as JSONObject
                DebugLog.log("SocketDebug LEAVE event with data " + `object`)
            } else {
                DebugLog.log("SocketDebug LEAVE event")
            }
        }

    }

    private object WORKOUT_LISTENER : Emitter.Listener {
        override fun call(vararg objects: Any?) {
            DebugLog.log("SocketDebug workout updated")
        }
    }

    /**
     * Lifecycle events from here on are only logged; retry limits are handled by the
     * reconnect_error handler in connect().
     */
    private object CONNECT_TIMEOUT_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug connection timeout")
        }
    }

    private object CONNECTION_ERROR_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug connection error")
        }
    }

    private object CONNECTING_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug connecting")
        }
    }

    private object RECONNECTING_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug reconnecting")
        }
    }

    private object RECONNECT_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug reconnect")
        }
    }

    private object RECONNECT_ATTEMPT_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug Reconnect attempt ")
        }
    }

    private object RECONNECT_FAILED_LISTENER : Emitter.Listener {
        override fun call(vararg args: Any?) {
            DebugLog.log("SocketDebug EVENT_RECONNECT_FAILED")
        }
    }

}
