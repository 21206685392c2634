/*
 * Profile-edit section listing five shop entries in a fixed order: orders, addresses, cards, wish
 * list and bonus. A click on any row forwards that row's field to the view model as a command, so
 * the response to a tap is decided there, not in the adapter.
 */
package app.profile.edit

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.contract.ThemeView
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.ProfileEditAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

internal class ShopSectionList(
    lifecycleOwner: LifecycleOwner,
    private val activityCommands: ProfileEditViewModel,
    themeController: ThemeView?,
    preferenceStore: PreferenceStore?,
    userProfile: UserProfile?
) : ProfileEditAdapter(lifecycleOwner, themeController, preferenceStore, userProfile) {

    override fun onAttachContext(context: Context) {
        // A fresh list is set on each attach, so the five rows are not added twice.
        this.items = ArrayList()
        addItem(ProfileField.shop_my_orders)
        addItem(ProfileField.shop_addresses)
        addItem(ProfileField.shop_cards)
        addItem(ProfileField.shop_wish_list)
        addItem(ProfileField.shop_bonus)
    }

    /**
     * Every click posts the clicked row's own field, whatever its position, view or holder.
     */
    override fun onItemClicked(item: EditItem<Any>, position: Int, v: View, holder: ProfileEditAdapter.BaseHolder) {
        activityCommands.postCommand(item.item)
    }
}
