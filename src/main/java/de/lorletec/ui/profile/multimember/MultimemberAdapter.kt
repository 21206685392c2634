/*
 * Holds the membership list as UserProfile2 entries and matches entries by their profile field
 * rather than by whole-object equality. The activity calls its add, remove, replace and reset
 * methods from job callbacks. Each row's button sets the item's selected flag, shows a progress
 * icon and then forwards the click to the item click listener. bindValue redraws the button from
 * that same flag, so the selected flag is the state that the adapter, its rows and the activity
 * share.
 */
package de.lorletec.ui.profile.multimember

import adapters2.RecyclerAdapterController.BaseListAdapter
import adapters2.RecyclerAdapterController.BindableViewHolder
import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.contract.ThemeView
import de.lorletec.R
import app.core.settings.UserProfile2
import app.core.settings.UserProfileList
import app.util.ButtonStyler
import app.util.EqualityUtils

import javax.inject.Inject

class MultimemberAdapter(val configuration: ThemeView, userProfiles: UserProfileList?) :
    BaseListAdapter<UserProfile2, MultimemberAdapter.ViewHolder>(R.layout.list_item_add_member) {

    init {
        userProfiles?.let {
            // A mutable copy is needed because rows are later appended and removed.
            items = it.list.toMutableList()
        }
    }

    fun addProfileIfAbsent(profile: UserProfile2?) {
        if (profile == null) {
            return
        }

        items?.apply {
            // Two entries with the same profile count as duplicates even if their other fields
            // differ.
            if (any { it?.profile == profile.profile }) {
                return
            }
        }

        appendItem(profile)
    }

    fun removeProfile(profile: UserProfile2) {
        items?.takeIf { it.isNotEmpty() }?.let {
            val index = it.indexOfFirst { item -> item?.profile == profile.profile }
            if (DEBUG) Log.d("DBG.MultimemberAdapter", "removeProfile: index: $index")
            removeAt(index)

            return
        }
    }

    fun setMembersIfChanged(list: List<UserProfile2>?) {
        // When the new list holds the same elements at the same size, the current items are kept
        // and no full replacement happens.
        if (EqualityUtils.containsAllSameSize(list, items)) {
            if (DEBUG) Log.d("DBG.MultimemberAdapter", "setListIfNotEqual: list is equal")
            return
        }

        setItems(list)
    }

    /**
     * Clears the flag on the first matching item and refreshes only that row, so bindValue
     * re-enables its button.
     */
    fun resetProfileState(profile: UserProfile2) {
        items?.takeIf { it.isNotEmpty() }?.let {
            it.forEachIndexed { index, item ->
                if (item?.profile == profile.profile) {
                    item?.selected = false
                    notifyItemChanged(index)

                    return
                }
            }
        }
    }

    /**
     * Declared inner so it can reach the adapter's items, getItemAt and itemClickListener.
     */
    inner class ViewHolder @Inject constructor(itemView: View) : BindableViewHolder<UserProfile2>(itemView) {
        private var titleView: TextView? = null
        private var actionButton: MaterialButton? = null

        init {
            titleView = itemView.findViewById(R.id.multimember_item_text)
            actionButton = itemView.findViewById<MaterialButton>(R.id.multimember_action_button).apply {
                this?.setOnClickListener {
                    onAddButtonClick(it)
                }
            }

            configuration.applySecondaryTint(
                itemView.context,
                actionButton
            )
        }

        private fun onAddButtonClick(view: View?) {
            view?.let { v ->
                if (itemClickListener != null) {
                    // A holder not bound to an adapter position reports a negative value, for
                    // example while its row is being removed. Such clicks are ignored.
                    val position = bindingAdapterPosition
                    if (position >= 0) {
                        if (!items.isNullOrEmpty()) {
                            getItemAt(position)?.let {
                                // Setting selected before the callback means a rebind during the
                                // request still shows the progress state.
                                it.selected = true
                                (v as MaterialButton).apply {
                                    ButtonStyler.setProgressIcon(this, ButtonStyler.createProgressDrawable(context, textColors.defaultColor))
                                    isEnabled = false
                                }

                                itemClickListener?.onItemClick(it, position, v, this)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Holders are recycled, so both branches must set the button fully. A selected item shows
         * a spinner and a disabled button, and any other item gets its animation stopped, its icon
         * cleared and its button re-enabled.
         */
        override fun bindValue(item: UserProfile2) {
            titleView?.text = item.toString()
            if (item.selected) {
                ButtonStyler.setProgressIcon(actionButton, ButtonStyler.createProgressDrawable(actionButton!!.context, actionButton!!.textColors.defaultColor))
                actionButton?.isEnabled = false
            } else {
                actionButton?.apply {
                    if (icon is Animatable) (icon as Animatable).stop()
                    icon = null
                    isEnabled = true
                }
            }
        }
    }

    companion object {
        private val DEBUG = false
    }
}
