/*
 * Saves the training goals edited in a GoalsAdapter when the user leaves the screen. It compares
 * the adapter's existing and new values and builds a routine_types patch plus either field patches
 * or a new onboarding body. If anything is to be sent, it shows loading and runs a
 * TrainingChatOnboardingJob; otherwise it finishes editing at once.
 */
package de.lorletec.ui.profile.edit.training

import app.extensions.GoalMapper
import app.json.PatchOperation
import app.util.EqualityUtils
import onboarding.OnboardingProfile
import onboarding.WorkoutPreferences

import api.RequestBodies

import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob
import de.lorletec.ui.profile.edit.BaseMenuFragment
import de.lorletec.ui.profile.edit.training.adapter.GoalsAdapter

class TrainingEssentialsFragment : BaseMenuFragment() {


    override fun getScreenName(): String = "Essentials"

    override fun confirmLeave() {
        // The presenter has to be the GoalsAdapter created in initPresenter; any other type throws
        // ClassCastException here.
        val adapter = presenter as GoalsAdapter

        // PATCH for the routine types
        var patch: PatchOperation? = null
        val healthRoutineHasChanged = !EqualityUtils.stringsEqual(
            adapter.existingValues.healthRoutineGoal,
            adapter.newValues.healthRoutineGoal
        )
        if (healthRoutineHasChanged) {
            val value = adapter.newValues.healthRoutineGoal
            // A null or empty new goal removes routine_types; for example, "" gives a remove
            // operation, and "x" gives a replace with the list ["x"].
            patch = if (value != null && !value.isEmpty()) {
                PatchOperation.replace("routine_types", listOf(value))
            } else {
                PatchOperation.remove("routine_types")
            }
        }

        val trainingMateId = session.readStringOrNull("profile_onboarding")
        // A non-empty stored onboarding value means a profile already exists, so only changed
        // fields are patched; otherwise a full profile is created.
        val hasOnboarding = trainingMateId != null && !trainingMateId.isEmpty()

        var patches: MutableList<PatchOperation>? = null
        var body: OnboardingProfile? = null
        // The diff runs under the "workout/" path prefix, so only fields that differ end up in
        // patches.
        if (hasOnboarding) {
            // add changed fields to the PATCH body
            patches =
                RequestBodies.diffAnnotatedFields(
                    "workout/",
                    adapter.existingValues,
                    adapter.newValues,
                    0
                )
        } else {
            // create a new onboarding profile
            body = OnboardingProfile()
            body.workout = WorkoutPreferences()
            body.workout.goal = GoalMapper.map(adapter.newValues.goal)
            body.workout.goal_secondary = GoalMapper.map(adapter.newValues.goalSecondary)
            body.workout.in_studio = adapter.newValues.inStudio
            body.workout.days_per_week = adapter.newValues.daysPerWeek
            body.workout.include_classes = adapter.newValues.includeClasses
        }

        // When there is no onboarding, body is always set, so the job always runs; with
        // onboarding, it runs only if there is a diff or a routine patch.
        if ((patches != null && !patches.isEmpty()) || patch != null || body != null) {
            showLoading()
            val job = TrainingChatOnboardingJob(this)
            job.configure(body, patches, patch)
                .withUiErrorCallback { _, _ -> hideLoading() }
                .run { showErrorAndReload() }
            // Returning here skips finishEditing while the job is pending.
            return
        }

        finishEditing()
    }

    override fun initPresenter() {
        presenter = GoalsAdapter(this, userStore, session, this)
    }
}
