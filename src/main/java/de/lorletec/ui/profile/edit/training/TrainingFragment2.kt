package de.lorletec.ui.profile.edit.training

import api.RequestBodies
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob
import de.lorletec.ui.profile.edit.BaseMenuFragment
import de.lorletec.ui.profile.edit.EditableValuesFragment
import de.lorletec.ui.profile.edit.training.adapter.TrainingTrainingAdapter
import app.json.PatchOperation
import onboarding.OnboardingProfile
import onboarding.WorkoutPreferences
import app.fitness.survey.LifestyleProfile

class TrainingFragment2 : BaseMenuFragment() {
    public override fun getTitle(): String {
        return "Training-Training"
    }

    protected override fun confirmLeave() {
        val adapter: EditableValuesFragment = presenter as TrainingTrainingAdapter
        // Whether a stored "profile_onboarding" string exists decides between sending a full
        // profile and sending only the changed fields.
        val chatEndpointJson: String? = session.readStringOrNull("profile_onboarding")

        var list: List<PatchOperation?>? = null
        var onboarding: OnboardingProfile? = null

        // With nothing stored, a full OnboardingProfile is built whose workout fields all come
        // from the adapter's new values.
        if (chatEndpointJson.isNullOrEmpty()) {
            onboarding = OnboardingProfile()
            onboarding.workout = WorkoutPreferences()
            onboarding.workout
                .experience_strength_endurance = (adapter.getNewValues() as LifestyleProfile).getExperienceStrengthEndurance()
            onboarding.workout
                .endurance_capacity = (adapter.getNewValues() as LifestyleProfile).getEnduranceCapacity()
            onboarding.workout
                .flexibility = (adapter.getNewValues() as LifestyleProfile).getFlexibility()

            onboarding.workout
                .medical_conds = (adapter.getNewValues() as LifestyleProfile).getMedicalConditions()
            onboarding.workout
                .injury_history = (adapter.getNewValues() as LifestyleProfile).getInjuryHistory()
            onboarding.workout
                .body_structure_joint_problems = (adapter.getNewValues() as LifestyleProfile).getBodyStructureJointProblems()
            onboarding.workout
                .sleep_quality = (adapter.getNewValues() as LifestyleProfile).getSleepQuality()
            onboarding.workout
                .sleep_duration = (adapter.getNewValues() as LifestyleProfile).getSleepDuration()
            onboarding.workout
                .outdoor_activities = (adapter.getNewValues() as LifestyleProfile).getOutdoorActivities()
            onboarding.workout
                .preferred_types = (adapter.getNewValues() as LifestyleProfile).getPreferredTypes()
            onboarding.workout
                .interest_in_competitions_events = (adapter.getNewValues() as LifestyleProfile).getInterestInCompetitionsEvents()
            onboarding.workout
                .fitness_with_hobbies = (adapter.getNewValues() as LifestyleProfile).getFitnessWithHobbies()
        } else {
            // With a stored string, only the fields that differ between the existing and new
            // values are sent, as patch operations under "workout/".
            list = RequestBodies.diffAnnotatedFields(
                "workout/",
                adapter.getExistingValues(),
                adapter.getNewValues(), 0
            )
        }

        // onboarding chat update
        if ((!list.isNullOrEmpty()) || (onboarding != null)) {

            showLoading()

            TrainingChatOnboardingJob(this)
                .configure(onboarding, list, null)
                .onError { _, _ -> handleError(this) }
                .onSuccess { handleSuccess(this) }
        } else {
            finishEditing()
        }
    }

    /**
     * initializes the presenter
     */
    protected override fun initPresenter() {
        presenter = TrainingTrainingAdapter(this, userStore.getUser(), session, this)
    }

    companion object {
        /**
         * On success, showErrorAndReload is called. On error, only the loading state is hidden and
         * the screen stays open.
         */
        fun handleSuccess(f: TrainingFragment2) {
            f.showErrorAndReload()
        }

        fun handleError(f: TrainingFragment2) {
            f.hideLoading()
        }
    }
}
