/*
 * Drives the nutrition part of the profile editor. onAttachContext builds the row list. The
 * onBind* overrides copy values from profile.appearanceData and profile.profileRecord into text,
 * switch and value rows, and the change callbacks write edits straight back into those same
 * objects. Text rows report through onTextChanged and switch rows through setCheckedState. The
 * three picker rows open a choice list in onItemClicked, and the handler for that list stores the
 * chosen enum's name. Each field is matched by its ProfileField key in a when block, so a new
 * field needs a row in onAttachContext, a branch in the bind method for its row kind and a branch
 * in its change callback, or this class neither shows nor saves its value.
 */
package de.lorletec.ui.profile.edit.training.adapter

import adapters2.RecyclerAdapterController
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.contract.ThemeView
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.model.healthCheck.HealthGoalsNew
import de.lorletec.core.model.healthCheck.SecondaryGoals
import de.lorletec.ui.profile.edit.ProfileEditAdapter
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.model3.Diet
import app.model3.Gender
import app.ui.picker.SelectableItem
import app.prefs.PreferenceStore
import app.util.AndroidUtils

class NutritionProfileAdapter(
    lifecycleOwner: LifecycleOwner,
    themeView: ThemeView?,
    preferenceStore: PreferenceStore?,
    profile: UserProfile?
) : ProfileEditAdapter(lifecycleOwner, themeView, preferenceStore, profile) {
    /**
     * Runs the base handling first, then stores the switch state in the appearanceData boolean for
     * that key. i must not be null, because the !! throws a NullPointerException. Keys without a
     * branch here, such as text or picker rows, change nothing in this override.
     */
    override fun setCheckedState(
        i: EditItem<Any>?,
        position: Int,
        check: Boolean
    ) {
        super.setCheckedState(i, position, check)

        when (i!!.item) {
            ProfileField.training_menstruation -> {
                profile.appearanceData.is_menstruation = check
            }
            ProfileField.training_pregnancy_or_nursing -> {
                // The pregnancy-or-nursing switch is kept in body_specifics, and onBindSwitch
                // reads the same field back for that row.
                profile.appearanceData.body_specifics = check
            }
            ProfileField.training_diabetes -> {
                profile.appearanceData.diabetes = check
            }
            ProfileField.training_heart_disease -> {
                profile.appearanceData.heart_desease = check
            }
            ProfileField.training_include_office_meal -> {
                profile.appearanceData.office_meal = check
            }
            ProfileField.training_easy_quick_to_prepare -> {
                profile.appearanceData.easy_prepare = check
            }
            ProfileField.training_suggestions_for_meal_prep -> {
                profile.appearanceData.meals_prep_suggest = check
            }
            else -> {}
        }
    }

    /**
     * Called with the raw string from a text row. The caloric row goes through toFloatSafe and the
     * two meal-count rows through toIntSafe before storing. Every other text row stores the string
     * unchanged, with no trimming or checks in this method.
     */
    override fun onTextChanged(
        holder: RecyclerAdapterController.BaseViewHolder,
        item: EditItem<Any>,
        value: String
    ) {
        when (item.item) {
            ProfileField.training_total_caloric_need -> {
                profile.appearanceData.total_caloric = toFloatSafe(value)
            }
            ProfileField.training_number_of_snacks -> {
                // Snacks and main meals are both whole numbers, while total_caloric above is
                // stored as a float.
                profile.appearanceData.snaks_per_day = toIntSafe(value)
            }
            ProfileField.training_number_of_main_meals_per_day -> {
                profile.appearanceData.meals_per_day = toIntSafe(value)
            }
            ProfileField.training_what_is_always_available -> {
                profile.appearanceData.stock = value
            }
            ProfileField.training_food_preferences -> {
                profile.appearanceData.pref = value
            }
            ProfileField.training_food_intolerances -> {
                profile.appearanceData.intolers = value
            }
            ProfileField.training_food_allergies -> {
                profile.appearanceData.alegries = value
            }
            ProfileField.training_non_preferred_foods -> {
                profile.appearanceData.non_prefs = value
            }
            ProfileField.training_social_cultural_adjustments -> {
                profile.appearanceData.social_cultural_adjust = value
            }
            ProfileField.training_vitamin_or_mineral_deficiency -> {
                profile.appearanceData.vitamins = value
            }
            ProfileField.training_training_time -> {
                profile.appearanceData.training_time = value
            }
            else -> {}
        }
    }

    /**
     * Replaces the whole row list on each call, so the order of these calls is the order shown on
     * screen. The first row is built directly with markRequired instead of going through addItem,
     * and no bind or change branch handles training_nutrition_style.
     */
    override fun onAttachContext(context: Context) {
        items = ArrayList<EditItem<Any>>()
        items.add(EditItem.EditItemBuilder(ProfileField.training_nutrition_style).markRequired().build())
        addItem(ProfileField.training_total_caloric_need)
        addItem(ProfileField.training_main_goal)
        addItem(ProfileField.training_goal_secondary)
        addItem(ProfileField.training_what_is_always_available)
        addItem(ProfileField.training_food_preferences)
        addItem(ProfileField.training_food_intolerances)
        addItem(ProfileField.training_food_allergies)
        addItem(ProfileField.training_non_preferred_foods)
        addItem(ProfileField.training_social_cultural_adjustments)
        addItem(ProfileField.training_vitamin_or_mineral_deficiency)
        // The menstruation row is left out only for Gender.male; any other value, including null,
        // gets it. The branches for this key in setCheckedState and onBindSwitch then simply never
        // run.
        if (profile.gender != Gender.male) {
            addItem(ProfileField.training_menstruation)
        }
        addItem(ProfileField.training_pregnancy_or_nursing)
        addItem(ProfileField.training_diabetes)
        addItem(ProfileField.training_heart_disease)
        // profile_nutrition_style is a picker row: onItemClicked opens a Diet list for it, and
        // onBindValue shows its title.
        addItem(ProfileField.profile_nutrition_style)
        addItem(ProfileField.training_number_of_main_meals_per_day)
        addItem(ProfileField.training_number_of_snacks)
        addItem(ProfileField.training_training_time)
        addItem(ProfileField.training_include_office_meal)
        addItem(ProfileField.training_easy_quick_to_prepare)
        addItem(ProfileField.training_suggestions_for_meal_prep)
    }

    /**
     * Picker rows show a localized title looked up from the stored name string. The raw stored
     * value is passed as is, so the helpers decide how an unknown or null name is shown.
     */
    override fun onBindValue(holder: ProfileEditAdapter.ValueHolder, i: EditItem<Any>, position: Int) {
        when (i.item) {
            ProfileField.training_main_goal -> {
                bindValueText(HealthGoalsNew.getTitleSafe(context, profile.profileRecord.trainingGoal), holder, i)
            }
            ProfileField.profile_nutrition_style -> {
                bindValueText(Diet.getTitleByName(context, profile.appearanceData.nutrition_style), holder, i)
            }
            ProfileField.training_goal_secondary -> {
                bindValueText(SecondaryGoals.getTitleSafe(context, profile.profileRecord.trainingGoalSecondary), holder, i)
            }
            else -> {}
        }
    }

    /**
     * Numeric rows use setNumber and free-text rows use setTextWithModel. Each field read here is
     * the same one onTextChanged writes, so the two when blocks must keep the same key-to-field
     * pairs.
     */
    override fun onBindTextField(holder: ProfileEditAdapter.TextFieldHolder, i: EditItem<Any>, position: Int) {
        when (i.item) {
            ProfileField.training_total_caloric_need -> {
                holder.setNumber(profile.appearanceData.total_caloric, i)
            }
            ProfileField.training_number_of_snacks -> {
                holder.setNumber(profile.appearanceData.snaks_per_day, i)
            }
            ProfileField.training_number_of_main_meals_per_day -> {
                holder.setNumber(profile.appearanceData.meals_per_day, i)
            }
            ProfileField.training_what_is_always_available -> {
                holder.setTextWithModel(profile.appearanceData.stock, i)
            }
            ProfileField.training_food_preferences -> {
                holder.setTextWithModel(profile.appearanceData.pref, i)
            }
            ProfileField.training_food_intolerances -> {
                holder.setTextWithModel(profile.appearanceData.intolers, i)
            }
            ProfileField.training_food_allergies -> {
                holder.setTextWithModel(profile.appearanceData.alegries, i)
            }
            ProfileField.training_non_preferred_foods -> {
                holder.setTextWithModel(profile.appearanceData.non_prefs, i)
            }
            ProfileField.training_social_cultural_adjustments -> {
                holder.setTextWithModel(profile.appearanceData.social_cultural_adjust, i)
            }
            ProfileField.training_vitamin_or_mineral_deficiency -> {
                holder.setTextWithModel(profile.appearanceData.vitamins, i)
            }
            ProfileField.training_training_time -> {
                holder.setTextWithModel(profile.appearanceData.training_time, i)
            }
            else -> {}
        }
    }

    /**
     * The base binding runs first; each switch then gets its stored boolean, with the no and yes
     * strings as its two labels.
     */
    override fun onBindSwitch(holder: ProfileEditAdapter.SwitchHolder, i: EditItem<Any>, position: Int) {
        super.onBindSwitch(holder, i, position)
        when (i.item) {
            ProfileField.training_menstruation -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.is_menstruation, i, R.string.no, R.string.yes)
            }
            ProfileField.training_pregnancy_or_nursing -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.body_specifics, i, R.string.no, R.string.yes)
            }
            ProfileField.training_diabetes -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.diabetes, i, R.string.no, R.string.yes)
            }
            ProfileField.training_heart_disease -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.heart_desease, i, R.string.no, R.string.yes)
            }
            ProfileField.training_include_office_meal -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.office_meal, i, R.string.no, R.string.yes)
            }
            ProfileField.training_easy_quick_to_prepare -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.easy_prepare, i, R.string.no, R.string.yes)
            }
            ProfileField.training_suggestions_for_meal_prep -> {
                holder.setSwitchStateWithLabels(profile.appearanceData.meals_prep_suggest, i, R.string.no, R.string.yes)
            }
            else -> {}
        }
    }

    /**
     * Hides the soft keyboard before any picker opens. context is cast to Activity, so the adapter
     * must be attached to an Activity context, or the cast throws ClassCastException on every
     * click.
     */
    override fun onItemClicked(recycleritem: EditItem<Any>, index: Int, v: View, holder: BaseHolder) {
        AndroidUtils.hideKeyboard(context as Activity)
        when (recycleritem.item) {
            ProfileField.training_main_goal -> {
                // Offers every enum entry as a choice. The callback casts the selection back to
                // the same enum, so the list passed here and the cast in the handler must use one
                // type.
                showChoices(index, v, HealthGoalsNew.entries.toList()) {
                    onHealthGoalSelected(it)
                }
            }
            ProfileField.profile_nutrition_style -> {
                showChoices(index, v, Diet.entries.toList()) {
                    onNutritionStyleSelected(it)
                }
            }
            ProfileField.training_goal_secondary -> {
                showChoices(index, v, SecondaryGoals.entries.toList()) {
                    onSecondaryGoalSelected(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the constant's name, which onBindValue later turns back into a title. If an enum
     * constant is renamed, values saved under the old name no longer match it.
     */
    private fun onSecondaryGoalSelected(value: SelectableItem<*>) {
        profile.profileRecord.trainingGoalSecondary = (value.value as SecondaryGoals).name
    }

    private fun onHealthGoalSelected(value: SelectableItem<*>) {
        profile.profileRecord.trainingGoal = (value.value as HealthGoalsNew).name
    }

    /**
     * The Diet name goes into appearanceData, while the two goal handlers above write into
     * profileRecord.
     */
    private fun onNutritionStyleSelected(value: SelectableItem<*>) {
        profile.appearanceData.nutrition_style = (value.value as Diet).name
    }
}
