/*
 * Backs a RecyclerView list of notification cards, with an optional header item kept at position
 * 0. The adapter holds the item list and mutates entries in place, such as read flags and status,
 * and then sends RecyclerView change notifications. Each view holder sets icons, button labels and
 * card color from the item's read flag. It sends card, icon and button taps to an
 * OnItemActionListener, choosing the callback by that same flag. headerItem is shared state:
 * setItemsNotify puts it back at index 0 on every reload, and isSwipeable uses it to keep the
 * header row from being swiped.
 */
package de.lorletec.ui.notifications

import adapters2.RecyclerAdapterController
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.image2.ImageLoader
import app.injection.AdapterBinder
import app.util.ViewUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView
import de.lorletec.R
import helpers.NotificationStatusHelper
import notification.NotificationItem
import swipe.SwipeableHolder

class NotificationsAdapter(context: Context?, private val listener: OnItemActionListener?) : RecyclerAdapterController.BaseListAdapter<NotificationItem, NotificationsAdapter.NotificationsViewHolder>(R.layout.list_item_notification) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // happens before the drawables and request manager below are created.
        AdapterBinder.inject(this, context)
    }

    /**
     * A null context passes the constructor signature but fails here with a NullPointerException.
     */
    private val requestManager: RequestManager = Glide.with(context!!)
    private val whiteTint = ColorStateList.valueOf(Color.WHITE)
    /**
     * Used as the card background for read items; unread items get whiteTint.
     */
    private val accentTint = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.accent_alpha_o))
    private val pendingIcon = AppCompatResources.getDrawable(context!!, R.drawable.ic_pending)
    private val doneIcon = AppCompatResources.getDrawable(context!!, R.drawable.ic_done)

    /**
     * Secondary-button icons: doneActionIcon goes with read items and pendingActionIcon with
     * unread ones.
     */
    private val doneActionIcon = AppCompatResources.getDrawable(context!!, R.drawable.ic_cancel)
    private val pendingActionIcon = AppCompatResources.getDrawable(context!!, R.drawable.ic_done_all)

    /**
     * lateinit and never assigned in this class; bindValue reads it only for the avatar URL
     * fallback, and reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var glideUtils: ImageLoader

    /**
     * Non-null while a header should sit at index 0; setItemsNotify re-inserts it and isSwipeable
     * checks it.
     */
    private var headerItem: NotificationItem? = null

    /**
     * With a header, the new list is set without notifying, the header is inserted in front and
     * one notification follows, so [a, b] becomes [H, a, b]. Without a header, this passes
     * straight through to the base class.
     */
    override fun setItemsNotify(items: List<NotificationItem>, notifyDataSetChanged: Boolean) {
        this.headerItem?.run {
            super.setItemsNotify(items, false)
            this@NotificationsAdapter.items.add(0, this)
            if (notifyDataSetChanged) {
                this@NotificationsAdapter.notifyDataSetChanged()
            }
        } ?: run {
            super.setItemsNotify(items, notifyDataSetChanged)
        }
    }

    /**
     * Ids come from the hash of model.id. An item with no model or id gets 1L, so several such
     * rows share that id. An empty list gives -1L.
     */
    override fun getItemId(position: Int): Long = when {
        !this.items.isNullOrEmpty() -> this.items[position]?.model?.id?.hashCode()?.toLong() ?: 1L
        else -> -1L
    }

    /**
     * Counts every entry whose read flag is not true, including null entries and an unread header.
     */
    fun countUnread(): Int {
        var count = 0
        if (!this.items.isNullOrEmpty()) {
            for (item in this.items) {
                if (item?.read != true) count++
            }
        }
        return count
    }

    /**
     * One notifyDataSetChanged covers all changes and is skipped when everything was already read.
     * A null entry still sets changed, though nothing can be marked on it.
     */
    fun markAllRead() {
        var changed = false
        val items = this.items
        if (items != null) {
            for (item in items) {
                if (item?.read != true) {
                    item?.read = true
                    changed = true
                }
            }
        }
        if (changed) notifyDataSetChanged()
    }

    /**
     * Only the first entry whose pushNotification.itemId matches is marked; when there is no
     * match, nothing is notified.
     */
    fun markReadByActivityId(activityId: String) {
        val items = this.items
        if (items.isNullOrEmpty()) return

        // Find index by pushNotification.itemId
        val index = items.indexOfFirst { it?.pushNotification?.itemId == activityId }
        if (index >= 0) {
            items[index]?.read = true
            notifyItemChanged(index)
        }
    }

    /**
     * Clears headerItem first so later reloads stop re-inserting it. Row 0 is removed only if it
     * is flagged as a header.
     */
    fun removeHeaderItem() {
        if (headerItem != null) {
            headerItem = null
            if (!this.items.isNullOrEmpty()) {
                val item = this.items[0]
                // header is at position 0
                if (item?.isHeader == true) {
                    this.items.removeAt(0)
                    notifyItemRemoved(0)
                }
            }
        }
    }

    /**
     * Each call inserts a new header at index 0, so two calls give two headers. It sends no change
     * notification, so the row appears on the next notify or reload.
     */
    fun addHeaderItem(resources: Resources) {
        this.headerItem = NotificationItem.createHeader(resources)
        if (this.items == null) this.items = ArrayList()
        this.items.add(0, this.headerItem)
    }

    /**
     * Updates only the first item whose model id equals id; a null id matches a model whose id is
     * also null. The model status is set before the helper gets the item, then that single row is
     * redrawn.
     */
    fun updateStatus(context: Context?, id: String?, status: String?) {
        val items = this.items
        if (!items.isNullOrEmpty()) {
            for (i in 0 until items.size) {
                val item = items[i]
                val baseModel = item.model
                if (baseModel != null && id == baseModel.id) {
                    baseModel.status = status
                    NotificationStatusHelper.updateStatus(context, item, status)
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Implemented by the screen; the view holder picks between the paired button callbacks using
     * the item's read flag.
     */
    interface OnItemActionListener {
        fun onItemClick(item: NotificationItem)
        fun onItemLongClick(view: View, item: NotificationItem, position: Int)
        fun onDismiss(item: NotificationItem, position: Int)
        fun onSecondaryAction(view: View, item: NotificationItem, position: Int)
        fun onPrimaryAction(item: NotificationItem, position: Int)
        fun onPrimaryActionDone(item: NotificationItem, position: Int)
    }

    /**
     * Also acts as a swipe target: the card is the background view and the whole row is the
     * foreground.
     */
    inner class NotificationsViewHolder @Keep constructor(itemView: View) : RecyclerAdapterController.BindableViewHolder<NotificationItem>(itemView), SwipeableHolder {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
        private val imageView: RoundedImageView = itemView.findViewById(R.id.image)
        private val avatarView: RoundedImageView = itemView.findViewById(R.id.avatar)
        private val dateView: TextView = itemView.findViewById(R.id.created_at)
        private val statusIconView: ImageView = itemView.findViewById(R.id.status_icon)

        private val cardView: CardView = itemView.findViewById(R.id.card)

        private val secondaryButton: TextView = itemView.findViewById(R.id.btn_secondary)
        private val primaryButton: TextView = itemView.findViewById(R.id.btn_primary)

        init {
            // Handlers are installed only when a listener exists; otherwise taps on the card, icon
            // and buttons do nothing here.
            listener?.run {
                // A negative bindingAdapterPosition, meaning the row is not currently bound to a
                // position, is ignored, as is an empty items2.
                cardView.setOnClickListener { v ->
                    bindingAdapterPosition.takeIf { it >= 0 }?.let { position ->
                        if (!items2.isNullOrEmpty()) {
                            listener.onItemClick(getItemAt(position))
                        }
                    }
                }
                // Returns true so the long press is always consumed, even when no callback fires.
                cardView.setOnLongClickListener { v ->
                    bindingAdapterPosition.takeIf { it >= 0 }?.let { position ->
                        if (!items2.isNullOrEmpty()) {
                            listener.onItemLongClick(v, getItemAt(position), position)
                        }
                    }
                    true
                }

                // The status icon always reports onDismiss, whatever the read state.
                statusIconView.setOnClickListener { view ->
                    bindingAdapterPosition.takeIf { it >= 0 }?.let { position ->
                        if (!items2.isNullOrEmpty()) {
                            listener.onDismiss(getItemAt(position), position)
                        }
                    }
                }

                // Matches the labels from bindValue: read rows show "dismiss" and call onDismiss,
                // and unread rows show "decline" and call onSecondaryAction.
                secondaryButton.setOnClickListener { view ->
                    bindingAdapterPosition.takeIf { it >= 0 }?.let { position ->
                        if (!items2.isNullOrEmpty()) {
                            val item = getItemAt(position)
                            if (item?.read == true) {
                                listener.onDismiss(item, position)
                            } else {
                                listener.onSecondaryAction(view, item, position)
                            }
                        }
                    }
                }

                // Read rows call onPrimaryActionDone and unread rows call onPrimaryAction,
                // following the accept and in-progress labels.
                primaryButton.setOnClickListener { view ->
                    bindingAdapterPosition.takeIf { it >= 0 }?.let { position ->
                        if (!items2.isNullOrEmpty()) {
                            val item = getItemAt(position)
                            if (item?.read == true) {
                                listener.onPrimaryActionDone(item, position)
                            } else {
                                listener.onPrimaryAction(item, position)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only row 0 is locked, and only while a header exists; otherwise every row can be swiped.
         */
        override fun isSwipeable(): Boolean {
            return this@NotificationsAdapter.headerItem == null || bindingAdapterPosition != 0
        }

        override fun getBackgroundView() = cardView
        override fun getForegroundView(): View = itemView

        override fun bindValue(item: NotificationItem) {
            // The status icon shows only for items that have a model.
            ViewUtils2.setVisible(statusIconView, item.model != null)

            titleView.text = item.title
            // Holders are recycled, so both branches set every icon, label and background, and no
            // earlier item's state is left behind.
            if (item.read) {
                ViewUtils2.setCompoundDrawable(primaryButton, doneIcon)
                primaryButton.setText(R.string.notification_accept)
                ViewUtils2.setCompoundDrawable(secondaryButton, doneActionIcon)
                secondaryButton.setText(R.string.dismiss)

                cardView.setCardBackgroundColor(accentTint)
            } else {
                ViewUtils2.setCompoundDrawable(primaryButton, pendingIcon)
                primaryButton.setText(R.string._in_progress)
                ViewUtils2.setCompoundDrawable(secondaryButton, pendingActionIcon)
                secondaryButton.setText(R.string.notification_decline)

                // white color
                cardView.setCardBackgroundColor(whiteTint)
            }

            bindText(dateView, item.dateText)

            // The header row shows the launcher icon as its avatar and hides the subtitle and
            // image.
            if (item.isHeader) {
                // header contains no subtitle and no image
                ViewUtils2.hide(subtitleView)
                ViewUtils2.hide(imageView)
                avatarView.setImageResource(R.mipmap.ic_launcher)
            } else {
                ViewUtils2.show(subtitleView)
                subtitleView.text = item.subtitle

                val url = item.imageUrl
                // An empty or null URL hides the image view, so a recycled row does not show
                // another item's picture.
                if (url.isNullOrEmpty()) {
                    ViewUtils2.hide(imageView)
                } else {
                    ViewUtils2.show(imageView)
                    requestManager.load(item.imageUrl).into(imageView)
                }

                when {
                    // Avatar priority: the default-avatar flag first, then a non-zero resource id,
                    // and otherwise the avatarUrl loaded through glideUtils.
                    item.useDefaultAvatar -> avatarView.setImageResource(R.drawable.default_user_image)
                    item.avatarResId != 0 -> avatarView.setImageResource(item.avatarResId)
                    else -> glideUtils.loadIntoManager(requestManager, item.avatarUrl, avatarView)
                }
            }
        }
    }
}
