/*
 * Lets the user edit body-composition figures stored on the profile's appearanceData as a list of
 * edit rows. onAttachContext builds the rows, the onBind methods copy current values from the
 * profile into each row, and onTextChanged writes typed text straight back into the same fields,
 * so the profile object is the shared state. Visceral fat is not typed but picked from a popup,
 * and its choice is stored as a number from 0 to 5. The muscle-distribution row hands off to the
 * view model through a posted command.
 */
package de.lorletec.ui.profile.edit.training.adapter

import adapters2.RecyclerAdapterController
import app.contract.ThemeView
import menu.ActionMenus
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.search.TextItem
import app.util.AndroidUtils
import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.BodyCompositionViewHolder
import de.lorletec.ui.profile.edit.ProfileEditAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class BodyCompositionAdapter(lifecycleOwner: LifecycleOwner,
                             private val activityCommands: ProfileEditViewModel,
                             themeView: ThemeView,
                             prefs: PreferenceStore,
                             profile: UserProfile):
    ProfileEditAdapter(lifecycleOwner, themeView, prefs, profile) {

    /**
     * Every text change overwrites the matching float at once, converted by toFloatSafe. Rows not
     * listed here are ignored, including the menu-driven visceral fat and muscle distribution
     * rows.
     */
    override fun onTextChanged(holder: RecyclerAdapterController.BaseViewHolder, item: EditItem<Any>, value: String) {
        when (item.item) {
            ProfileField.health_water -> profile.appearanceData.water = toFloatSafe(value)
            ProfileField.health_muscle_mass -> profile.appearanceData.muscle_mass = toFloatSafe(value)
            ProfileField.health_fat_mass -> profile.appearanceData.fat_mass = toFloatSafe(value)
            ProfileField.health_fat_reserve -> profile.appearanceData.fat_reserve = toFloatSafe(value)
            ProfileField.health_fat_visceral_kg -> profile.appearanceData.fat_visceral_rate = toFloatSafe(value)
            ProfileField.training_bmi -> profile.appearanceData.body_mass_index = toFloatSafe(value)
            else -> {}
        }
    }

    override fun onAttachContext(context: Context) {
        // The list is replaced rather than appended to, so attaching again does not duplicate
        // rows. The header row comes first, and the others follow in the order added.
        items = ArrayList()
        items.add(EditItem.EditItemBuilder(ProfileField.training_body_composition).markRequired().build())
        addItem(ProfileField.health_water)
        addItem(ProfileField.health_muscle_mass)
        addItem(ProfileField.health_fat_mass)
        addItem(ProfileField.health_fat_visceral_kg)
        addItem(ProfileField.health_fat_visceral)
        addItem(ProfileField.health_fat_reserve)
        addItem(ProfileField.health_muscle_distribution)
        addItem(ProfileField.training_bmi)
    }

    override fun onBindValue(holder: ValueHolder, item: EditItem<Any>, position: Int) {
        // Visceral fat is shown as a label rather than a number: the stored float is truncated to
        // an Int (3.0f becomes 3) and passed to getMuscleAssessmentText.
        if (item.item == ProfileField.health_fat_visceral) {
            holder.setValueText(BodyCompositionViewHolder.getMuscleAssessmentText(profile.appearanceData.fat_visceral.toInt(), context), item)
        }
    }

    override fun onBindTextField(holder: TextFieldHolder, item: EditItem<Any>, position: Int) {
        when (item.item) {
            ProfileField.health_water -> holder.setNumber(profile.appearanceData.water, item)
            ProfileField.health_muscle_mass -> holder.setNumber(profile.appearanceData.muscle_mass, item)
            ProfileField.health_fat_mass -> holder.setNumber(profile.appearanceData.fat_mass, item)
            ProfileField.health_fat_reserve -> holder.setNumber(profile.appearanceData.fat_reserve, item)
            ProfileField.health_fat_visceral_kg -> holder.setNumber(profile.appearanceData.fat_visceral_rate, item)
            ProfileField.training_bmi -> holder.setNumber(profile.appearanceData.body_mass_index, item)
            else -> {}
        }
    }

    override fun onItemClicked(item: EditItem<Any>,
                               position: Int,
                               view: View,
                               holder: BaseHolder) {
        // The keyboard is hidden before any popup or command. The cast requires the adapter's
        // context to be an Activity.
        AndroidUtils.hideKeyboard(context as Activity)
        when (item.item) {
            ProfileField.health_fat_visceral -> {
                // Each assessment label's string resource id doubles as its menu item id, and the
                // "-" entry gets -1. onFatVisceralSelected maps these ids back to numbers.
                val list = ArrayList<TextItem>(6)
                list.add(TextItem(context, R.string.muscle_assessment_1))
                list.add(TextItem(context, R.string.muscle_assessment_2))
                list.add(TextItem(context, R.string.muscle_assessment_3))
                list.add(TextItem(context, R.string.muscle_assessment_4))
                list.add(TextItem(context, R.string.muscle_assessment_5))
                list.add(TextItem("-", -1))
                ActionMenus.show(context, view, list) { onFatVisceralSelected(position, it) }
            }

            ProfileField.health_muscle_distribution -> activityCommands.postCommand(ProfileField.health_muscle_distribution)
            else -> {}
        }
    }

    private fun onFatVisceralSelected(position: Int, item: MenuItem): Boolean {
        // For example, muscle_assessment_3 stores 3.0f, while the "-" entry (id -1) or any unknown
        // id falls to the else branch and stores 0.0f.
        when (item.itemId) {
            R.string.muscle_assessment_5 -> profile.appearanceData.fat_visceral = 5.0f
            R.string.muscle_assessment_4 -> profile.appearanceData.fat_visceral = 4.0f
            R.string.muscle_assessment_3 -> profile.appearanceData.fat_visceral = 3.0f
            R.string.muscle_assessment_2 -> profile.appearanceData.fat_visceral = 2.0f
            R.string.muscle_assessment_1 -> profile.appearanceData.fat_visceral = 1.0f
            else -> profile.appearanceData.fat_visceral = 0.0f
        }
        // Redraws only the tapped row, so onBindValue shows the new label.
        notifyItemChanged(position)
        return false
    }
}
