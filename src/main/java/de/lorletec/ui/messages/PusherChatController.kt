/*
 * Runs a live chat. It loads the conversation and its stored messages through ConversationJob,
 * then subscribes through PusherService to the conversation's default channel and to a private
 * channel of the other member while the lifecycle owner is started. Typed text is sent only while
 * both subscriptions are up and no send is pending. The three AtomicBooleans written by the
 * callbacks gate sending and pick the send icon tint. Incoming Pusher messages go to a
 * ConversationHandler on its own HandlerThread, which filters them against the conversation's
 * channel set and posts UI updates back to the main thread. That thread ends only through
 * stopConversationHandler.
 */
package de.lorletec.ui.messages

import adapters2.RecyclerAdapterController
import adapters2.RecyclerAdapterController.BaseViewHolder
import android.content.res.ColorStateList
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdapter
import app.extensions.toContext
import app.model3.OnlineStatus
import app.pusher.PusherService
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import de.lorletec.R
import de.lorletec.core.jobs.conversation.ConversationJob
import de.lorletec.core.model.conversation.Conversation
import de.lorletec.core.model.conversation.ConversationMessage
import de.lorletec.core.model.useractivity.UserActivity
import java.util.concurrent.atomic.AtomicBoolean
import widget.EditTextIconHelper

/**
 * Chat with live updates via Pusher.
 */
class PusherChatController(
    val lifecycleOwner: LifecycleOwner,
    private val chatRecyclerView: RecyclerView,
    val sendMessage: AppCompatEditText,
    private val chatType: Int,
    avatarUrl: String?,
    val pusherClient: PusherService,
    val myProfileId: String,
    private val chatConfig: PusherService.QuizListener?
) : PusherService.PusherEventListener {


    private val messageList = ChatAdapter(lifecycleOwner.toContext(), avatarUrl)
    /**
     * Assigned once in setupInput during init.
     */
    private var chatAdapter: RecyclerAdapterController<ConversationMessage, BaseViewHolder>? = null

    /**
     * Stored by onConversationFound, possibly null, and later passed to prepareSendMessage.
     */
    private var conversation: Conversation? = null

    /**
     * Both channel fields stay null until a conversation with pusher channels is found, and
     * updatePusherState ignores connection changes while conversationChannel is null or empty.
     */
    private var botChannel: String? = null
    private var conversationChannel: String? = null

    /**
     * Both lateinit fields are assigned in registerPusherListeners during init.
     */
    private lateinit var pusherListener: PusherService.StateListener
    private lateinit var lifecycleObserver: LifecycleObserver
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending scroll before a new
     * one is posted.
     */
    private val scrollRunnable = Runnable { scrollToLastItem() }
    private var defaultSendTint: ColorStateList? = null
    private var disabledSendTint: ColorStateList? = null

    /**
     * These two flags are written from onSubscriptionChanged, and both must be true before a
     * message can be sent.
     */
    private val conversationSubscribed = AtomicBoolean(false)
    private val botSubscribed = AtomicBoolean(false)

    /**
     * True from an accepted submit until the send job's end callback clears it.
     */
    private val sending = AtomicBoolean(false)
    private lateinit var mConversationHandler: ConversationHandler

    /**
     * startConversationThread runs before fetchConversation because onConversationFound queues
     * channels on mConversationHandler. setupInput runs first so the tints exist before
     * updateSendButtonTint reads them.
     */
    init {
        setupInput()
        startConversationThread()
        registerPusherListeners()
        fetchConversation()
    }

    fun stopConversationHandler() {
        // Pending messages are dropped and the looper quits, so incoming messages still queued are
        // never shown.
        mConversationHandler.requestRelease()
    }

    private fun setupInput() {
        defaultSendTint = ContextCompat.getColorStateList(lifecycleOwner.toContext(), R.color.brightBlue)
        disabledSendTint = ContextCompat.getColorStateList(lifecycleOwner.toContext(), R.color.steel)
        EditTextIconHelper.Builder(sendMessage)
            .setClearCallback(object : EditTextIconHelper.ClearCallback {
                override fun onSubmit(s: String): Boolean {
                    // A submit is accepted only when the text is non-empty, no send is pending and
                    // both channels are subscribed. Returning false rejects it and leaves the text
                    // in place.
                    return if (s.isNotEmpty() && !sending.get() && conversationSubscribed.get() && botSubscribed.get()) {
                        // Set before sending, so a second submit is rejected until
                        // the job-end callback clears the flag.
                        sending.set(true)
                        updateSendButtonTint()
                        sendChatMessage(s)
                        sendMessage.text?.clear()
                        sendMessage.clearFocus()
                        sendMessage.requestFocus()
                        true
                    } else {
                        false
                    }
                }
            })
            .build()

        chatAdapter = RecyclerAdapterController(chatRecyclerView, messageList, false)
            .also { it.removeItemAnimator() }
        chatAdapter?.enableStackFromEnd()

        // When the list's bottom edge moves up, for example from 1800 to 1100, the last message is
        // scrolled back into view.
        chatRecyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                scheduleScrollToBottom()
            }
        }
    }

    /**
     * Starts the background thread that handles the conversation channels and incoming messages
     */
    private fun startConversationThread() {
        val ht = HandlerThread("chat-bot")
        ht.start()

        // The handler is bound to the new thread's looper, so its handleMessage runs off the main
        // thread.
        mConversationHandler = ConversationHandler(ht.looper)
    }

    private fun registerPusherListeners() {
        pusherListener = object : PusherService.StateListener {
            override fun onStateChanged(change: ConnectionStateChange) {
                if (debug) Log.d("DBG.Chat", "PusherStateListener: $change")
                updatePusherState(change.currentState)
            }

            override fun onSubscriptionChanged(channel: String, subscribed: Boolean) {
                // The channel is compared with the current field values, and an event for any
                // other channel is ignored.
                when (channel) {
                    conversationChannel -> {
                        if (debug) Log.d("DBG.Chat", "onChannelSubscribed: Convo $subscribed")
                        conversationSubscribed.set(subscribed)
                        updateSendButtonTint()

                        if (subscribed) {
                            // The controller receives Pusher events only while the conversation
                            // channel is subscribed.
                            pusherClient.addEventListener(this@PusherChatController)
                        } else {
                            pusherClient.removeEventListener(this@PusherChatController)
                        }
                    }
                    botChannel -> {
                        if (debug) Log.d("DBG.Chat", "onChannelSubscribed: BotProfile $subscribed")
                        botSubscribed.set(subscribed)
                        updateSendButtonTint()

                        if (subscribed) {
                            // The quiz listener is set only while the bot channel is subscribed,
                            // and cleared when it is not.
                            pusherClient.setQuizListener(chatConfig)
                        } else {
                            pusherClient.clearQuizListener()
                        }
                    }
                }
            }
        }

        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (debug) Log.d("DBG.Chat", "onDestroy: ")
                // On destroy the channels are unsubscribed and the observer removes itself. The
                // state listener was already removed in onStop.
                updatePusherState(ConnectionState.DISCONNECTED)
                lifecycleOwner.lifecycle.removeObserver(this)
            }

            override fun onStart(owner: LifecycleOwner) {
                if (debug) Log.d("DBG.Chat", "onStart: ")
                // The state listener is registered only between onStart and onStop.
                pusherClient.addStateListener(pusherListener)
            }

            override fun onStop(owner: LifecycleOwner) {
                if (debug) Log.d("DBG.Chat", "onStop: ")
                // DISCONNECTING goes through the same unsubscribe branch as DISCONNECTED.
                updatePusherState(ConnectionState.DISCONNECTING)
                pusherClient.removeStateListener(pusherListener)
            }
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun fetchConversation() {
        ConversationJob(lifecycleOwner)
            .setMode(chatType)
            .setOnConversation(::onConversationFound)
            .setOnMessages {
                if (!it.isNullOrEmpty()) {
                    messageList.setItems(it)
                    scheduleScrollToBottom()
                }
            }
            .run()
    }

    private fun onConversationFound(conversation: Conversation?) {
        this.conversation = conversation
        // Without pusher channels only the conversation is stored and the channel fields stay
        // null, so sending never becomes enabled.
        if (conversation?.pusherChannels.isNullOrEmpty()) {
            return
        }

        this.conversation?.let {
            conversationChannel = it.defaultPusherChannel

            // The bot channel is built from the first member that is not this profile. If there is
            // no such member, an empty id is passed.
            val liveId = it.members?.firstOrNull { m -> m != myProfileId } ?: ""
            botChannel = PusherService.toPrivateChannel(liveId)

            if (debug) Log.d("DBG.Chat", "onConversationFound. Channel: $conversationChannel")
            // Applies the current connection state at once, so an already connected client
            // subscribes without waiting for a state change.
            updatePusherState(pusherClient.connectionState)

            // Hands the channel list to the background thread, which uses it to filter incoming
            // messages.
            mConversationHandler.queueConversationChannels(it.pusherChannels)
        }
    }

    private fun scheduleScrollToBottom() {
        // With an empty list there is nothing to scroll to, so no scroll is scheduled.
        if (messageList.itemCount <= 0) {
            return
        }

        // Repeated calls coalesce: calls at 0, 100 and 200 ms produce a single scroll at 350 ms.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, 150L)
    }

    private fun scrollToLastItem() {
        try {
            // Any scroll failure is swallowed.
            chatRecyclerView.smoothScrollToPosition(messageList.itemCount - 1)
        } catch (e: Exception) {
            //Consume
        }
    }

    private fun sendChatMessage(text: String) {
        // The message is shown at once, and confirmOwnMessage updates it only when the send job
        // yields a non-null result.
        messageList.addOwnMessage(text)
        scheduleScrollToBottom()

        ConversationJob(lifecycleOwner)
            .prepareSendMessage(conversation, text) {
                if (it != null) {
                    messageList.confirmOwnMessage(it)
                }
            }
            .withJobEndCallback {
                // Clearing the flag here re-enables submit and restores the active tint if both
                // channels are still subscribed.
                sending.set(false)
                updateSendButtonTint()
            }
            .run()
    }

    private fun updatePusherState(state: ConnectionState) {
        if (debug) Log.d("DBG.Chat", "setPusherConnectionState: $state")
        when (state) {
            ConnectionState.DISCONNECTED,
            ConnectionState.DISCONNECTING -> {
                val conversationPusherChannel = conversationChannel
                if (conversationPusherChannel.isNullOrEmpty()) {
                    if (debug) Log.d("DBG.Chat", "setPusherConnectionState: conversationPusherChannel.empty() -> ignore")
                    return
                }

                // Unsubscribes both channels. The resulting subscription callbacks clear the flags
                // and disable sending.
                pusherClient.unsubscribeChannel(conversationPusherChannel)
                pusherClient.unsubscribeChannel(botChannel)
            }
            ConnectionState.CONNECTED -> {
                val conversationPusherChannel = conversationChannel
                if (conversationPusherChannel.isNullOrEmpty()) {
                    if (debug) Log.d("DBG.Chat", "setPusherConnectionState: conversationPusherChannel.empty() -> ignore")
                    return
                }

                // Subscribes the conversation channel as a chat channel and the bot channel as a
                // plain channel.
                pusherClient.subscribeChatChannel(conversationPusherChannel, true)
                pusherClient.subscribeChannel(botChannel)
            }
            else -> {
            }
        }
    }

    private fun updateSendButtonTint() {
        // The active tint requires no pending send and both subscriptions; anything else shows the
        // disabled tint.
        if (!sending.get() && conversationSubscribed.get() && botSubscribed.get()) {
            TextViewCompat.setCompoundDrawableTintList(sendMessage, defaultSendTint)
        } else {
            TextViewCompat.setCompoundDrawableTintList(sendMessage, disabledSendTint)
        }
    }

    override fun onTypingStarted(channel: String?) {
        // Runs on the main thread through handler, and scrolls only when addTypingIndicator
        // reports that it added an indicator.
        handler.post {
            if (messageList.addTypingIndicator()) {
                scheduleScrollToBottom()
            }
        }
    }

    override fun onTypingStopped(channel: String?) {

    }

    override fun onMessageReceived(channel: String?, activity: UserActivity?) {

    }

    override fun onMessageIncoming(channel: String?, userActivity: UserActivity) {
        if (debug) Log.d("DBG.Chat", "onIncomingMessage: $channel userActivity: ${userActivity.body}")

        // Filtering and list changes happen on the background thread, not in this callback.
        mConversationHandler.queueIncomingMessage(channel, userActivity)
    }

    override fun onConversationKicked(channel: String?) {
    }

    override fun onMessageRead(channel: String?, activity: UserActivity?) {

    }

    override fun onStatusChanged(id: String?, status: OnlineStatus?) {
    }

    override fun onConversationDeleted(channel: String?) {
    }

    override fun onConversationUpdated(channel: String?) {
    }

    companion object {
        /**
         * Message codes dispatched by ConversationHandler.handleMessage.
         */
        private const val MSG_SET_CONVERSATION_CHANNELS = 1
        private const val MSG_RELEASE = 2
        private const val MSG_INCOMING_MESSAGE = 3
        private val debug = false
    }

    inner class ConversationHandler(looper: Looper) : Handler(looper) {
        /**
         * Read and written only on the handler thread. It is null until channels arrive and again
         * after release.
         */
        private var subscribedChannels: HashSet<String>? = null

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_RELEASE -> releaseInternal()
                MSG_INCOMING_MESSAGE -> handleIncomingMessage(msg.obj as UserActivity)
                MSG_SET_CONVERSATION_CHANNELS -> setConversationChannels(msg.obj as List<String>)
            }
        }

        private fun releaseInternal() {
            if (debug) Log.d("DBG.Chat", "releaseInt: ")
            subscribedChannels = null
            // After quit the looper processes no further messages sent to this handler.
            looper.quit()
        }

        private fun setConversationChannels(channels: List<String>) {
            if (debug) Log.d("DBG.Chat", "setConversationInt: $channels")
            subscribedChannels = HashSet(channels)
        }

        private fun handleIncomingMessage(activity: UserActivity) {
            // A message is dropped when no channel set is known, when its channel is not in the
            // set, or when it is this profile's own message, which sendChatMessage already added
            // locally.
            if (subscribedChannels.isNullOrEmpty() ||
                subscribedChannels?.contains(activity.channel) != true ||
                activity.ownerId == myProfileId
            ) {
                if (debug) Log.d("DBG.Chat", "addIncomingMessage: pusherChannels.empty() || pusherChannels?.contains(msg.channel) || msg.ownerId == myProfileId")
                return
            }

            if (debug) Log.d("DBG.Chat", "addIncomingMessage: ${activity.body}")
            val newMessage = ConversationMessage(activity, lifecycleOwner.toContext(), myProfileId)

            // The list is changed on the background thread, and a negative index means nothing was
            // replaced, so no notification or scroll follows.
            val changedIndex = messageList.replaceTypingIndicator(newMessage)

            if (changedIndex >= 0) {
                // The change notification and scroll are posted to the main-thread handler.
                handler.post {
                    if (debug) Log.d("DBG.Chat", "addIncomingMessageInt: notifyItemChanged: $changedIndex")
                    messageList.notifyItemChanged(changedIndex)
                    scheduleScrollToBottom()
                }
            }
        }

        fun queueIncomingMessage(channel: String?, newMessage: UserActivity) {
            // The channel is stamped onto the activity so handleIncomingMessage can match it
            // against the subscribed set.
            newMessage.channel = channel
            obtainMessage(MSG_INCOMING_MESSAGE, newMessage).sendToTarget()
        }

        fun requestRelease() {
            // Clears every pending message first, so the release is processed next.
            removeCallbacksAndMessages(null)
            sendEmptyMessage(MSG_RELEASE)
        }

        fun queueConversationChannels(channels: List<String>) {
            obtainMessage(MSG_SET_CONVERSATION_CHANNELS, channels).sendToTarget()
        }
    }

}
