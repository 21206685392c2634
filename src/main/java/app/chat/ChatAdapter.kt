/*
 * Renders a list of conversation messages in a RecyclerView, giving messages whose type is
 * MessageOrigin.SENDER an avatar row and all others an own-message row. A placeholder message
 * flagged isTyping stands in for a pending reply. addTypingIndicator inserts at most one such
 * placeholder, replaceTypingIndicator swaps it for the arriving message, and setItems removes it
 * before replacing the list. Own messages are added locally without an id, and confirmOwnMessage
 * later matches them by text to copy in the id and timestamp. How avatars load is settled once in
 * init, and each avatar row reads that setup when it is bound.
 */
package app.chat

import adapters2.RecyclerAdapterController.BaseListAdapter
import adapters2.RecyclerAdapterController.BaseViewHolder
import adapters2.RecyclerAdapterController.BindableViewHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.util.ViewUtils2
import chat.message.MessageOrigin
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView
import androidx.appcompat.content.res.AppCompatResources
import de.lorletec.core.model.conversation.ConversationMessage
import de.lorletec.view.TypingIndicatorView
import java.util.Date
import com.bumptech.glide.request.RequestOptions

/**
 * Simple adapter for sender and own (user) messages
 */
class ChatAdapter(
    context: Context,
    private val avatarUrl: String?,
    /**
     * Shows a typing indicator while waiting for the answer
     */
    private val withTypingIndicator: Boolean = true
) : BaseListAdapter<ConversationMessage, BaseViewHolder>(-1) {

    companion object {
        /**
         * Compile-time false, so the Log.d calls guarded by it never run.
         */
        private const val DEBUG_LOG = false
    }

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder; any view type other than
     * senderViewType gets an own-message holder.
     */
    private val senderViewType = 1
    private val ownViewType = 2
    /**
     * Exactly one of defaultAvatar and avatarRequest is set in init, depending on whether
     * avatarUrl is null.
     */
    private var defaultAvatar: Drawable? = null
    private var avatarRequest: RequestManager? = null

    init {
        items = ArrayList()

        // Starting with an indicator in the list lets the first sender reply take its place
        // through replaceTypingIndicator.
        if (withTypingIndicator) {
            val indicator = ConversationMessage(MessageOrigin.SENDER, null, Date())
            indicator.isTyping = true
            items.add(indicator)
        }

        if (avatarUrl == null) {
            defaultAvatar = AppCompatResources.getDrawable(context, 2131230850)
        } else {
            val placeHolder = AppCompatResources.getDrawable(context, 2131231249)
            // These defaults apply to every load from this RequestManager: one drawable serves as
            // both placeholder and error image, no transformation is applied, and the size is
            // overridden with a dimension resource.
            avatarRequest = Glide.with(context).applyDefaultRequestOptions(RequestOptions()
                .error(placeHolder)
                .placeholder(placeHolder)
                .dontTransform()
                .override(context.resources.getDimensionPixelSize(2131165289)))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == senderViewType) {
            AvatarViewHolder(viewGroup, 2131558904)
        } else {
            OwnMessageViewHolder(viewGroup, 2131558905)
        }
    }

    /**
     * Only the first isTyping entry is removed; return@run leaves the loop right after removeAt,
     * so the list is not iterated any further once it has changed.
     */
    override fun setItems(result: List<ConversationMessage>) {
        if (withTypingIndicator) {
            // try to find a typing indicator
            kotlin.run {
                items.forEachIndexed { index, conversationMessage ->
                    if (conversationMessage.isTyping) {
                        items.removeAt(index)
                        return@run
                    }
                }
            }
        }
        setItemsNotify(result, true)
    }

    fun addOwnMessage(message: String) {
        if (DEBUG_LOG) {
            Log.d("DBG.SimpleChatAdapter", "addMyMessage: $message")
        }
        // The new message has no id yet; confirmOwnMessage fills it in later.
        addItemInternal(ConversationMessage(MessageOrigin.OWN, message, Date()), false, false)
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].type === MessageOrigin.SENDER) senderViewType else ownViewType
    }

    fun addTypingIndicator(): Boolean {
        if (DEBUG_LOG) {
            Log.d("DBG.SimpleChatAdapter", "onBotTypingStarted: ")
        }

        // Keeps at most one indicator in the list; returns false without changes if one is already
        // there.
        if (items.firstOrNull { it.isTyping } == null) {
            val indicator = ConversationMessage(MessageOrigin.SENDER, null, Date())
            indicator.isTyping = true
            addItemInternal(indicator, false, false)
            return true
        }

        return false
    }

    /**
     * Returns the position msg ends up at. With three items and the indicator at index 2, msg
     * replaces it in place and 2 is returned. With no indicator, msg is appended and itemCount - 1
     * (here 3) is returned.
     */
    fun replaceTypingIndicator(msg: ConversationMessage): Int {
        // try to find a typing indicator
        items?.forEachIndexed { index, conversationMessage ->
            if (conversationMessage.isTyping) {
                items[index] = msg

                return index
            }
        }

        addItemInternal(msg, false, false)
        return itemCount - 1
    }

    /**
     * Updates only the first OWN message that has a null or empty id and equal text, then stops;
     * if nothing matches, nothing changes. Unconfirmed messages with identical text are confirmed
     * in list order.
     */
    fun confirmOwnMessage(convMessage: ConversationMessage) {
        items?.forEach { msg ->
            if (msg.type === MessageOrigin.OWN && (msg.id.isNullOrEmpty()) && msg.text == convMessage.text) {
                msg.id = convMessage.id
                msg.timestamp = convMessage.timestamp
                return
            }
        }
    }

    open class TextViewHolder(p: ViewGroup, @LayoutRes layoutResource: Int) : BindableViewHolder<ConversationMessage>(p, layoutResource) {

        protected val textView: TextView = itemView.findViewById(2131363076)

        override fun bindValue(item: ConversationMessage) {
            textView.text = item.text
        }
    }

    /**
     * Declared inner so it can read the adapter's avatarUrl, avatarRequest and defaultAvatar.
     */
    inner class AvatarViewHolder(p: ViewGroup, @LayoutRes layoutResource: Int) : TextViewHolder(p, layoutResource) {

        private val avatarView: RoundedImageView = itemView.findViewById(2131362002)
        private val typingIndicator: TypingIndicatorView = itemView.findViewById(2131363980)

        override fun bindValue(item: ConversationMessage) {
            super.bindValue(item)


            // set avatar
            if (avatarUrl != null) {
                // avatarRequest is non-null whenever avatarUrl is non-null, as set in init.
                avatarRequest?.load(avatarUrl)?.into(avatarView)
            } else {
                avatarView.setImageDrawable(defaultAvatar)
            }

            // Both branches set both views because holders are recycled between typing and regular
            // items.
            if (item.isTyping) {
                ViewUtils2.show(typingIndicator)
                ViewUtils2.hide(textView)
            } else {
                ViewUtils2.hide(typingIndicator)
                ViewUtils2.show(textView)
            }
        }
    }

    class OwnMessageViewHolder(p: ViewGroup, @LayoutRes layoutResource: Int) : TextViewHolder(p, layoutResource)

}
