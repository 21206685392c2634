/*
 * Lists the membership suspend periods as clickable text rows, each carrying its period id as
 * payload. setSuspendPeriods rebuilds the whole list, and removeItemById drops one row by that id.
 * Each row's link view forwards taps to the item click listener.
 */
package app.profile.edit

import android.content.Context
import android.view.View
import android.widget.TextView
import app.contract.AppConfig
import app.membership.SuspendPeriodItem
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.util.ActivityAdapter
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.ProfileEditAdapter

/**
 * Adapter listing the membership suspend periods.
 */
class MembershipAdapter(context: Context?, settings: AppConfig, profile: UserProfile?, prefs: PreferenceStore?)
    : ProfileEditAdapter(context, profile, settings.getSession(), prefs) {

    private val settings = settings

    private val activityAdapter = ActivityAdapter(context)

    fun removeItemById(id: String) {
        // Removes only the first row whose payload equals id and returns at once, so the loop ends
        // right after the list changes; an unknown id changes nothing.
        if (isEmpty2()) return
        for ((i, e) in items.withIndex()) {
            val p = e.payload
            if (p == id) {
                items.removeAt(i)
                notifyItemRemoved(i)
                return
            }
        }
    }

    fun setSuspendPeriods(periods: List<SuspendPeriodItem>?) {
        if (periods.isNullOrEmpty()) {
            clear2()
        } else {
            items = ArrayList(periods.size)
            for (it in periods) {
                // Periods without data are skipped, so the list can be shorter than the input,
                // whose size is only the initial capacity.
                if (it.data == null) continue

                val text = it.formatText(activityAdapter, 2131951822, 2131952539, 2131951802, 2131951651,
                        2131952353, 2131952678, 2131951835, 2131952426, 2131953152, 2131953876, 2131952233,
                        2131951723, 2131952086, 2131953954, 2131951977)
                val item = EditItem<Any>(text, ProfileField.membership_suspend_period_item)
                item.payload = it.id
                items.add(item)
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindClickableView(view: TextView?, holder: ClickableTextHolder) {
        settings.session.tintTextViews(true, false, holder.linkView)
        holder.linkView.setText(R.string.change_sp)
        holder.linkView.setVisibility(View.VISIBLE)
        holder.linkView.setOnClickListener {
            // The position is read at click time, not bind time, so it stays right after earlier
            // removals; a tap with no item at that position is ignored.
            val pos = holder.bindingAdapterPosition
            val item = getItemAt(pos) ?: return@setOnClickListener
            itemClickListener?.onItemClick(item, pos, it, holder)
        }
    }
}
