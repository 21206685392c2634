/*
 * Edits workout preferences and sends them to the onboarding chat job when the user leaves the
 * screen. confirmLeave reads the adapter's values and picks one of two payloads, depending on
 * whether the session holds a stored "profile_onboarding" string. With no stored string it sends a
 * full OnboardingProfile. Otherwise it sends patch operations. Loading is shown before the job
 * runs, and the companion callbacks react when the job succeeds or fails.
 */
package de.lorletec.ui.profile.edit.training

import api.RequestBodies
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob
import de.lorletec.ui.profile.edit.BaseMenuFragment
import de.lorletec.ui.profile.edit.training.adapter.TrainingInfoAdapter
import app.json.PatchOperation
import onboarding.OnboardingProfile
import onboarding.WorkoutPreferences

class TrainingInfoFragment : BaseMenuFragment() {
    override fun getScreenName(): String {
        return "Training-Training"
    }

    protected override fun confirmLeave() {
        val adapter = presenter as TrainingInfoAdapter
        // A null or empty stored string means no onboarding record is known yet, so the first
        // branch below is taken.
        val chatEndpointJson: String? = session.readStringOrNull("profile_onboarding")

        var list: List<PatchOperation?>? = null
        var onboarding: OnboardingProfile? = null

        if (chatEndpointJson.isNullOrEmpty()) {
            // All workout fields are copied from newValues, so every field is sent as entered and
            // not only the changed ones.
            onboarding = OnboardingProfile()
            onboarding.workout = WorkoutPreferences()
            onboarding.workout
                .experience_strength_endurance = adapter.newValues.experienceStrengthEndurance
            onboarding.workout
                .endurance_capacity = adapter.newValues.enduranceCapacity
            onboarding.workout
                .flexibility = adapter.newValues.flexibility

            onboarding.workout
                .medical_conds = adapter.newValues.medicalConditions
            onboarding.workout
                .injury_history = adapter.newValues.injuryHistory
            onboarding.workout
                .body_structure_joint_problems = adapter.newValues.bodyStructureJointProblems
            onboarding.workout
                .sleep_quality = adapter.newValues.sleepQuality
            onboarding.workout
                .sleep_duration = adapter.newValues.sleepDuration
            onboarding.workout
                .outdoor_activities = adapter.newValues.outdoorActivities
            onboarding.workout
                .preferred_types = adapter.newValues.preferredTypes
            onboarding.workout
                .interest_in_competitions_events = adapter.newValues.interestInCompetitionsEvents
            onboarding.workout
                .fitness_with_hobbies = adapter.newValues.fitnessWithHobbies
        } else {
            // Builds patch operations under the "workout/" path prefix from existingValues and
            // newValues. The result may hold null entries, which are dropped by filterNotNull when
            // the job is configured.
            list = RequestBodies.diffAnnotatedFields(
                "workout/",
                adapter.existingValues,
                adapter.newValues, 0
            )
        }

        // onboarding chat update
        if ((!list.isNullOrEmpty()) || (onboarding != null)) {

            showLoading()

            // Only one of onboarding and list is non-null here, so the job gets either a whole
            // profile or a patch list.
            TrainingChatOnboardingJob(this)
                .configure(onboarding, list?.filterNotNull(), null)
                .withUiErrorCallback { _, _ -> handleError(this) }
                .run { handleSuccess(this) }
        } else {
            finishEditing()
        }
    }

    /**
     * initializes the presenter
     */
    protected override fun initPresenter() {
        presenter = TrainingInfoAdapter(this, userStore.session, session, this)
    }

    companion object {
        fun handleSuccess(f: TrainingInfoFragment) {
            f.showErrorAndReload()
        }

        /**
         * On failure only the loading indicator is hidden, so the screen stays open for another
         * attempt.
         */
        fun handleError(f: TrainingInfoFragment) {
            f.hideLoading()
        }
    }
}
