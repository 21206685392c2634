/*
 * Edits basic training data on the profile: age, height, weight, training level and training heart
 * rate. Rows are built in onAttachContext. Age and heart rate are registered with this adapter as
 * their FieldValueProvider, so their text comes from getString2, while the other rows are bound
 * through onBindValue and onBindTextField. Typed values go straight into profileRecord, the
 * training level is chosen from a popup, and weight is handed to the view model as a command.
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
import de.lorletec.core.model.WorkoutTrainingLevelEnum
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment
import de.lorletec.ui.profile.edit.FieldValueProvider
import de.lorletec.ui.profile.edit.ProfileEditAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class TrainingDataAdapter(lifecycleOwner: LifecycleOwner,
                          private val activityCommands: ProfileEditViewModel,
                          themeView: ThemeView,
                          prefs: PreferenceStore,
                          profile: UserProfile
) :
    ProfileEditAdapter(lifecycleOwner, themeView, prefs, profile), FieldValueProvider {

    override fun onTextChanged(holder: RecyclerAdapterController.BaseViewHolder, item: EditItem<Any>, value: String) {
        when (item.item) {
            // Height text is parsed as a float and heart rate as an int, and both are stored at
            // once; rows not listed are not typed here.
            ProfileField.training_height -> profile.profileRecord.bodyMassIndex = toFloatSafe(value)
            ProfileField.training_heart_rate -> profile.profileRecord.trainingHeartRate = toIntSafe(value)
            else -> {}
        }
    }

    override fun onAttachContext(context: Context) {
        items = ArrayList()

        items.add(EditItem.EditItemBuilder(ProfileField.training_body_data).markRequired().build())
        addItemWithOptions(ProfileField.age, this)
        addItem(ProfileField.training_height)
        addItem(ProfileField.training_weight)
        addItem(ProfileField.training_level)
        addItemWithOptions(ProfileField.training_heart_rate, this)
    }

    /**
     * Supplies the text for the two rows added with addItemWithOptions; any other field gives "".
     */
    override fun getString2(type: ProfileField): String {
        return when(type) {
            ProfileField.age -> profile.ageInYears().toString()
            ProfileField.training_heart_rate -> {
                // in case of missing number calculate it
                if (profile.profileRecord.trainingHeartRate == 0) {
                    profile.birthdate?.let { date ->
                        if (date.time != 0L) {
                            profile.profileRecord.trainingHeartRate = 220 - profile.ageInYears()
                        }
                    }
                }
                profile.profileRecord.trainingHeartRate.toString()
            }
            else -> ""
        }
    }

    override fun onBindValue(holder: ValueHolder, item: EditItem<Any>, position: Int) {
        when (item.item) {
            ProfileField.training_level -> holder.setValueText(WorkoutTrainingLevelEnum.getTitle(context, profile.profileRecord.trainingLevel), item)
            // Weight is shown as the plain float text, such as 72.5, and is changed only through
            // the view model command on click.
            ProfileField.training_weight -> holder.setValueText(profile.appearanceData.weight.toString(), item)
            else -> {}
        }
    }

    override fun onBindTextField(holder: TextFieldHolder, item: EditItem<Any>, position: Int) {
        if (item.item == ProfileField.training_height) {
            holder.setNumber(profile.profileRecord.bodyMassIndex, item)
        }
    }

    override fun onItemClicked(item: EditItem<Any>, position: Int, view: View, holder: BaseHolder) {
        AndroidUtils.hideKeyboard(context as Activity)
        when (item.item) {
            ProfileField.training_heart_rate -> {
                // select automagically as soon as we have a birth date
                val date = profile.birthdate
                // Unlike getString2, a tap recalculates even when a heart rate is already stored
                // and overwrites it with 220 minus the age. Without a usable birthdate, a message
                // asks for the age instead.
                if (date != null && date.time != 0L) {
                    profile.profileRecord.trainingHeartRate = 220 - profile.ageInYears()
                    notifyItemChanged(position)
                } else {
                    SimpleConfirmationDialogFragment.showMessage(context, null, getStringRes(R.string.we_need_your_age_to_calculate))
                }
            }
            ProfileField.training_level -> {
                val list = ArrayList<TextItem>()
                // The "---" entry has id -1, and only levels marked available are listed, each
                // labelled by its title resource.
                list.add(TextItem("---", -1))
                WorkoutTrainingLevelEnum.entries.forEach { wtle ->
                    if (!wtle.available) {
                        return@forEach
                    }
                    list.add(TextItem(context, wtle.title))
                }
                ActionMenus.show(context, view, list) { onTrainingLevelSelected(position, it) }
            }
            ProfileField.training_weight -> activityCommands.postCommand(ProfileField.training_weight)
            else -> {}
        }
    }

    private fun onTrainingLevelSelected(position: Int, item: MenuItem): Boolean {
        // The selected item's id is passed to getValueByTitle to pick the level, and the row is
        // redrawn to show it.
        profile.profileRecord.trainingLevel = WorkoutTrainingLevelEnum.getValueByTitle(item.itemId)
        notifyItemChanged(position)
        return false
    }
}
