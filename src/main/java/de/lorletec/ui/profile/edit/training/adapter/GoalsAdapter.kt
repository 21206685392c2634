/*
 * Edits fitness goals by keeping two copies of them. A FitnessGoals built from preferences is
 * passed to initValues, and afterwards the rows write into newValues while existingValues keeps
 * the starting state. After each goal or routine selection, the two whole objects are compared,
 * and the owning fragment's menu item is shown only while they differ. Training and secondary
 * goals come from enum pickers, and routine goals come from a popup built from the routineTypes
 * map in preferences. The switch and availability rows write into newValues through property
 * callbacks.
 */
package de.lorletec.ui.profile.edit.training.adapter

import app.contract.AppConfig
import app.fitness.survey.FitnessGoals
import menu.ActionMenus
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.search.TextItem
import app.ui.picker.SelectableItem
import app.util.AndroidUtils
import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import de.lorletec.R
import de.lorletec.core.model.healthCheck.HealthGoalsNew
import de.lorletec.core.model.healthCheck.SecondaryGoals
import de.lorletec.ui.profile.edit.BaseMenuFragment
import de.lorletec.ui.profile.edit.ProfileChangesAdapter
import de.lorletec.ui.profile.edit.ProfileEditAdapter

class GoalsAdapter(lifecycleOwner: LifecycleOwner,
                   private val settings: AppConfig,
                   prefs: PreferenceStore,
                   changes: BaseMenuFragment
): ProfileChangesAdapter<FitnessGoals>(lifecycleOwner, settings.session, prefs, changes) {

    /**
     * Maps routine keys to display labels. A null or empty map means no routine menu can be shown.
     */
    private var goalLabels: Map<String, String>?
    private var routineTypesEnabled: Boolean

    init {
        // Both fields must be set before onInitItems runs at the end of this block, because the
        // routine row is added only when routineTypesEnabled is true.
        routineTypesEnabled = settings.projectData.enableRoutineTypes()
        goalLabels = prefs.routineTypes
        val goals = FitnessGoals(prefs)
        if (routineTypesEnabled) {
            // With routine types enabled, the profile's primary routine is used as the starting
            // value, before initValues records it.
            goals.healthRoutineGoal = settings.profileInfo.primaryRoutine
        }
        initValues(goals)
        onInitItems()
    }

    override fun onInitItems() {
        items = ArrayList()

        items.add(EditItem.EditItemBuilder(ProfileField.training_body_data).markRequired().build())
        addOptionalItem(ProfileField.health_routine_goal, routineTypesEnabled)
        addItem(ProfileField.essentials_training_goal)
        addItem(ProfileField.essentials_secondary_goal)
        addItemWithData(
            ProfileField.essentials_training_at,
            createProperty(existingValues.inStudio) { newValues.inStudio = it!! }
        )
        addItemWithData(
            ProfileField.essentials_availability_for_training,
            createProperty(existingValues.daysPerWeek.toString()) {
              // Parses the availability text leniently: null or "" gives 0, "4" gives 4, and text
              // such as "4x" throws, is caught and also gives 0.
              val days = try {
                  it?.takeIf { it.isNotEmpty() }?.toInt()?: 0
              } catch (_: Exception) { 0 }
                newValues.daysPerWeek = days
            }
        )
        addItemWithData(
            ProfileField.essentials_include_classes,
            createProperty(existingValues.includeClasses) { newValues.includeClasses = it!! }
        )
    }

    override fun onBindValue(holder: ProfileEditAdapter.ValueHolder, item: EditItem<Any>, position: Int) {
        when (item.item) {
            ProfileField.essentials_training_goal -> bindValueText(HealthGoalsNew.getTitleSafe(context, newValues.goal), holder, item)
            ProfileField.essentials_secondary_goal -> bindValueText(SecondaryGoals.getTitleSafe(context, newValues.goalSecondary), holder, item)
            ProfileField.health_routine_goal -> {
                // A null map, a missing key or an empty label all show as an empty string.
                val s = goalLabels?.get(newValues.healthRoutineGoal)
                holder.setValueText(if (s.isNullOrEmpty()) "" else s, item)
            }
            else -> {}
        }
    }

    override fun onBindSwitch(holder: ProfileEditAdapter.SwitchHolder, item: EditItem<Any>, position: Int) {
        when (item.item) {
            ProfileField.essentials_training_at -> holder.setSwitchLabels(R.string.training_at_studio, R.string.training_at_home)
            ProfileField.essentials_include_classes -> holder.setSwitchLabels(R.string.included_in_fit_plus, R.string.included_in_fit_pro)
            else -> {}
        }
    }

    override fun onItemClicked(item: EditItem<*>,
                               position: Int,
                               view: View?,
                               holder: ProfileEditAdapter.BaseHolder?) {
        when (item.item) {
            ProfileField.essentials_training_goal -> showChoices(position, view, HealthGoalsNew.entries.toList()) { onHealthGoalSelected(it) }
            ProfileField.essentials_secondary_goal -> showChoices(position, view, SecondaryGoals.entries.toList()) { onSecondaryGoalSelected(it) }
            ProfileField.health_routine_goal -> {
                AndroidUtils.hideKeyboard(context as Activity)
                // The keyboard is hidden first, and then nothing more happens if there are no
                // labels to offer.
                if (goalLabels.isNullOrEmpty()) {
                    return
                }
                goalLabels?.let { labels ->
                    val list = ArrayList<TextItem>(labels.size + 1)
                    // The "---" entry has id -1 and clears the routine. Every other entry uses its
                    // key's hashCode as its menu id, and onRoutineSelected turns that id back into
                    // a key.
                    list.add(TextItem("---", -1))
                    labels.forEach { (key, label) -> list.add(TextItem(label, key.hashCode())) }
                    ActionMenus.show(context, view, list) { onRoutineSelected(position, it) }
                }
            }
            else -> {}
        }
    }

    private fun onHealthGoalSelected(value: SelectableItem<*>) {
        newValues.goal = (value.value as HealthGoalsNew).name
        // The whole value objects are compared, so any other pending change keeps the menu item
        // visible.
        changes.setMenuItemVisible(existingValues != newValues)
    }

    private fun onSecondaryGoalSelected(value: SelectableItem<*>) {
        newValues.goalSecondary = (value.value as SecondaryGoals).name
        changes.setMenuItemVisible(existingValues != newValues)
    }

    private fun onRoutineSelected(position: Int, item: MenuItem): Boolean {
        newValues.healthRoutineGoal = findKeyByHash(item.itemId)
        // The whole value objects are compared here, as for both goals.
        changes.setMenuItemVisible(existingValues != newValues)
        // Redraws the routine row so it shows the label of the newly chosen key.
        notifyItemChanged(position)
        return false
    }

    // Menu item ids are the hash codes of the routine keys
    private fun findKeyByHash(hash: Int): String? {
        // The id -1 belongs to the "---" entry and yields null. Otherwise the first key with a
        // matching hashCode is returned, or null if none matches or the map is null.
        if (hash == -1) {
            return null
        }
        return goalLabels?.entries
            ?.firstOrNull { it.key.hashCode() == hash }
            ?.key
    }
}
