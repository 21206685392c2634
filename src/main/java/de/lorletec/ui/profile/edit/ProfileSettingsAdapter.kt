/*
 * Shows string resource ids as settings rows, using each id's resource text as the row text. The
 * delete-profile entry gets view type 1 and the call-to-action layout; every other entry gets type
 * 0 and the default settings layout. Each TextHolder finds its text view, hands it to
 * onTextViewCreated when it is a Button, and attaches the click listener. Binding sets each row's
 * text and enabled state through open hooks that subclasses override.
 */
package de.lorletec.ui.profile.edit

import adapters2.RecyclerAdapterController
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile

open class ProfileSettingsAdapter(mUserProfile: UserProfile, private val flag: Boolean): RecyclerAdapterController.BaseListAdapter<Int, ProfileSettingsAdapter.TextHolder>(R.layout.item_settings) {

    override fun getLayoutId(viewType: Int): Int {
        if(viewType == 1) return R.layout.item_settings_cta
        return super.getLayoutId(viewType)
    }

    open fun onContextAttached(context: Context) {
        throw NullPointerException()
    }

    /**
     * notifyBackStackChanged replaces this each time the root list is shown again.
     */
    var profile: UserProfile = mUserProfile

    override fun bindItem(holder: TextHolder, position: Int, item: Int) {
        bindTextHolder(holder, position, item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        if(item == R.string.settings_button_delete_profile) {
            return 1
        }
        return 0
    }

    protected open fun onTextViewCreated(btn: View) {
        throw NullPointerException()
    }

    protected open fun isItemDisabled(item: Int?): Boolean {
        throw NullPointerException()
    }

    /**
     * A null id gives empty text; otherwise the id is read as a resource text.
     */
    protected open fun resolveText(holder: TextHolder, item: Int?): CharSequence {
        if (item == null) return ""
        return holder.itemView.getResources().getText(item)
    }

    /**
     * A disabled row still shows its text, but its text view is disabled.
     */
    open fun bindTextHolder(holder: TextHolder, position: Int, item: Int) {
        holder.getText2().text = resolveText(holder, item)
        holder.getText2().isEnabled = !isItemDisabled(item)
    }

    override fun createViewHolderByConstructor(itemView: View, viewType: Int) = TextHolder(itemView)

    inner class TextHolder(itemView: View) : RecyclerAdapterController.BaseViewHolder(itemView) {
        private val text: TextView = ViewCompat.requireViewById(itemView, R.id.text)

        init {
            if (text is Button) {
                onTextViewCreated(text)
            }
            attachClickListener(this)
        }

        fun getText2(): TextView {
            return text
        }
    }
}
