/*
 * Profile-edit section with six training entries in a fixed order, filled once while the object is
 * constructed. A click on any row posts that row's field to the view model as a command.
 */
package app.profile.edit

import android.content.Context
import android.view.View
import app.contract.AppConfig
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.FieldValueProvider
import de.lorletec.ui.profile.edit.ProfileEditAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

internal class TrainingSectionList(
    context: Context?,
    private val activityCommands: ProfileEditViewModel,
    userProfile: UserProfile?,
    private val settings: AppConfig,
    preferenceStore: PreferenceStore?
) : ProfileEditAdapter(context, userProfile, settings.getSession(), preferenceStore), FieldValueProvider {

    init {
        // Items are filled at construction, unlike the shop and Magicline sections, which fill
        // theirs when a context is attached. The constructor properties are already assigned when
        // this runs.
        onInitItems()
    }

    override fun onInitItems() {
        // Replacing the list means a later call to onInitItems rebuilds the six rows rather than
        // appending duplicates.
        this.items = ArrayList()
        addItem(ProfileField.training_essentials)
        addItem(ProfileField.training_body_data)
        addItem(ProfileField.training_body_composition)
        addItem(ProfileField.training_training)
        addItem(ProfileField.training_before_after)
        addItem(ProfileField.training_nutrition_style)
    }

    /**
     * Every click posts the clicked row's own field, whatever its position, view or holder.
     */
    override fun onItemClicked(item: EditItem<Any>, position: Int, v: View, holder: ProfileEditAdapter.BaseHolder) {
        activityCommands.postCommand(item.item)
    }
}
