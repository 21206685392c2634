/*
 * Edit screen for body composition. After the profiles load, it reloads the cached profile's
 * appearance data. When saving, it adds up to two jobs, a bodycheck job and a profile update job,
 * each only when its factory returns one. BodycheckJob pages arrive on the main thread and go to
 * handleResponse. The presenter shares the activity-scoped ProfileEditViewModel with sibling edit
 * fragments.
 */
package de.lorletec.ui.profile.edit.training

import androidx.fragment.app.activityViewModels

import org.greenrobot.eventbus.Subscribe

import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.BodycheckJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.BaseProfileEditFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import de.lorletec.ui.profile.edit.training.adapter.BodyCompositionAdapter

import org.greenrobot.eventbus.ThreadMode

class TrainingBodyCompositionFragment : BaseProfileEditFragment() {

    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun loadUserProfiles() {
        super.loadUserProfiles()

        // Nothing is reloaded when there is no cached profile yet.
        cachedProfile?.let { it.appearanceData.load() }
    }

    override fun getScreenName(): String = "Body Composition"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodycheckJobEvent(page: BodycheckJob.BodycheckJobPage) {
        handleResponse(page)
    }

    override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>>) {
        // The bodycheck job is created only when the project enables bodycheck, and a null result
        // adds nothing.
        if (userStore.projectData.enableBodycheck()) {
            val job = BodycheckJob.createAppearanceJob(currentProfile, cachedProfile, requestId)
            if (job != null) {
                patchJobs.add(job)
            }
        }

        // This job is added after the bodycheck job, so the bodycheck patch comes first in the
        // list.
        val job = ProfileUpdateJob.createAppearanceChanges(currentProfile, cachedProfile, requestId)
        if (job != null) {
            patchJobs.add(job)
        }
    }

    override fun initPresenter() {
        presenter = BodyCompositionAdapter(this, viewModel, userStore.session, session, cachedProfile)
    }
}
