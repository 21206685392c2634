/*
 * Displays a conversation's stored messages. The constructor prepares the input field and attaches
 * a ChatAdapter without a typing indicator to the RecyclerView through RecyclerAdapterController.
 * loadConversation fetches messages with ConversationJob, fills the adapter and schedules a
 * delayed scroll to the last item on the main thread.
 */
package de.lorletec.ui.messages

import adapters2.RecyclerAdapterController
import adapters2.RecyclerAdapterController.BaseViewHolder
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdapter
import app.extensions.toContext
import app.util.ViewUtils2
import de.lorletec.core.jobs.conversation.ConversationJob
import de.lorletec.core.model.conversation.ConversationMessage

class ChatMessagesPresenter(
    private val lifecycleOwner: LifecycleOwner,
    private val chatRecyclerView: RecyclerView,
    message: AppCompatEditText,
    private val mode: Int
) {
    private val messageList = ChatAdapter(
        lifecycleOwner.toContext(),
        avatarUrl = null,
        withTypingIndicator = false
    )

    private val chatAdapter: RecyclerAdapterController<ConversationMessage, BaseViewHolder>

    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        ViewUtils2.setupMessageInput(message)
        chatAdapter = RecyclerAdapterController(chatRecyclerView, messageList, false)
        chatAdapter.removeItemAnimator()
    }

    fun loadConversation(id: String) {
        // Only mode 3 sets the boolean flag of loadMessages; every other mode passes false.
        ConversationJob(lifecycleOwner).loadMessages(id, mode == 3) {
            // A null or empty result leaves the current list and scroll position untouched.
            if (!it.isNullOrEmpty()) {
                messageList.setItems(it)
                scrollToBottom()
            }
        }.run()
    }

    private fun scrollToBottom() {
        if (messageList.itemCount > 0) {
            // The scroll is posted to the main looper, so it runs 150 ms after setItems returns.
            handler.postDelayed({ scrollToLastItem() }, 150L)
        }
    }

    private fun scrollToLastItem() {
        try {
            // If the layout manager is not a LinearLayoutManager the cast throws, and the catch
            // below swallows it, so nothing scrolls.
            val manager = chatRecyclerView.layoutManager as LinearLayoutManager
            // Longer conversations start from the bottom of the list
            if (messageList.itemCount > 4 && !manager.stackFromEnd) {
                manager.stackFromEnd = true
            }
            // The last index is itemCount minus one, so with 10 items it scrolls to position 9.
            chatRecyclerView.smoothScrollToPosition(messageList.itemCount - 1)
        } catch (e: Exception) {
        }
    }

    companion object
}
