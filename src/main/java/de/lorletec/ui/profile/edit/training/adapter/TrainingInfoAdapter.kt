/*
 * Presents training and lifestyle questions as rows, each bound to one LifestyleProfile property.
 * Every row takes its starting value from existingValues and gets a setter lambda that writes
 * edits into newValues. Reads and writes therefore go to two separate objects held by
 * ProfileChangesAdapter. The init block hands the LifestyleProfile to initValues before the rows
 * are built, since building them reads existingValues.
 */
package de.lorletec.ui.profile.edit.training.adapter

import androidx.lifecycle.LifecycleOwner
import app.contract.ThemeView
import de.lorletec.ui.profile.edit.BaseMenuFragment
import de.lorletec.ui.profile.edit.ProfileChangesAdapter
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.prefs.PreferenceStore
import app.fitness.survey.LifestyleProfile

class TrainingInfoAdapter(
    lifecycleOwner: LifecycleOwner,
    themeView: ThemeView?,
    preferenceStore: PreferenceStore?,
    changes: BaseMenuFragment
) : ProfileChangesAdapter<LifestyleProfile>(
    lifecycleOwner, themeView, preferenceStore, changes
) {

    /**
     * The order matters: initValues receives the profile first because every createProperty call
     * in onInitItems reads existingValues. Swapping the two calls would read those values before
     * initValues has run.
     */
    init {
        initValues(LifestyleProfile(preferenceStore))
        onInitItems()
    }

    /**
     * Replaces the row list. The required training_training row comes first, followed by twelve
     * property rows in display order.
     */
    override fun onInitItems() {
        items = ArrayList<EditItem<Any>>()
        items.add(EditItem.EditItemBuilder(ProfileField.training_training).markRequired().build())
        // To add a field, add one more addItemWithData that reads the property from existingValues
        // and assigns the same property on newValues in its lambda.
        addItemWithData(
            ProfileField.training2_experience_strength_endurance,
            createProperty(existingValues.experienceStrengthEndurance) {
                // The setter assigns only newValues, so existingValues keeps the values it started
                // with.
                newValues.experienceStrengthEndurance = it
            }
        )
        addItemWithData(
            ProfileField.training2_endurance_capacity,
            createProperty(existingValues.enduranceCapacity) {
                newValues.enduranceCapacity = it
            }
        )

        addItemWithData(
            ProfileField.training2_flexibility,
            createProperty(existingValues.flexibility) {
                newValues.flexibility = it
            }
        )

        addItemWithData(
            ProfileField.training2_medical_conds,
            createProperty(existingValues.medicalConditions) {
                newValues.medicalConditions = it
            }
        )

        addItemWithData(
            ProfileField.training2_injury_history,
            createProperty(existingValues.injuryHistory) {
                newValues.injuryHistory = it
            }
        )

        addItemWithData(
            ProfileField.training2_body_structure_joint_problems,
            createProperty(existingValues.bodyStructureJointProblems) {
                newValues.bodyStructureJointProblems = it
            }
        )

        addItemWithData(
            ProfileField.training2_sleep_quality,
            createProperty(existingValues.sleepQuality) {
                newValues.sleepQuality = it
            }
        )

        addItemWithData(
            ProfileField.training2_sleep_duration,
            createProperty(existingValues.sleepDuration) {
                newValues.sleepDuration = it
            }
        )

        addItemWithData(
            ProfileField.training2_outdoor_activities,
            createProperty(existingValues.outdoorActivities) {
                newValues.outdoorActivities = it
            }
        )

        addItemWithData(
            ProfileField.training2_preferred_types,
            createProperty(existingValues.preferredTypes) {
                newValues.preferredTypes = it
            }
        )

        addItemWithData(
            ProfileField.training2_interest_in_competitions_events,
            createProperty(existingValues.interestInCompetitionsEvents) {
                newValues.interestInCompetitionsEvents = it
            }
        )

        addItemWithData(
            ProfileField.training2_fitness_with_hobbies,
            createProperty(existingValues.fitnessWithHobbies) {
                newValues.fitnessWithHobbies = it
            }
        )
    }
}
