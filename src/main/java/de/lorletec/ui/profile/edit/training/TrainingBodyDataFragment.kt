/*
 * Edit screen for training body data. On resume, it reloads the cached profile's appearance data
 * and redraws the weight row. When saving, it adds a training level job and then a height job,
 * each only if its factory returns one. EntitiesRequest events are handled on the main thread
 * through handleResponse. The presenter shares the activity-scoped ProfileEditViewModel with the
 * other edit fragments.
 */
package de.lorletec.ui.profile.edit.training

import androidx.fragment.app.activityViewModels

import org.greenrobot.eventbus.Subscribe
import app.profile.field.ProfileField
import app.api.request2.EntitiesRequest

import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.BodyMeasurementJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.BaseProfileEditFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import de.lorletec.ui.profile.edit.training.adapter.TrainingDataAdapter

import org.greenrobot.eventbus.ThreadMode

class TrainingBodyDataFragment : BaseProfileEditFragment() {

    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun getScreenName(): String = "Body Data"

    override fun onResumeAfterPause() {
        cachedProfile?.let {
            val p1 = it.appearanceData
            p1.load()
            // Only the weight row is redrawn after the reload, so it shows the freshly loaded
            // value without rebuilding the whole list.
            presenter.refreshItemOf(ProfileField.training_weight)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyMeasurementsEvent(page: EntitiesRequest) {
        handleResponse(page)
    }

    override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>>) {
        val job = ProfileUpdateJob.createTrainingLevelChanges(currentProfile, cachedProfile, requestId)
        if (job != null) {
            patchJobs.add(job)
        }

        // The height job goes after the training level job in the list, and a null result from
        // either factory adds nothing.
        val job2 = BodyMeasurementJob.createHeightJob(currentProfile, cachedProfile, requestId)
        if (job2 != null) {
            patchJobs.add(job2)
        }
    }

    override fun initPresenter() {
        presenter = TrainingDataAdapter(this, viewModel, userStore.session, session, cachedProfile)
    }
}
