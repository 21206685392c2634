/*
 * Edits the integration settings: the Runtastic export, access and member codes, wellpass and
 * sportrick login. On view creation an AccessCodeJob is queued with this screen's requestId.
 * Results come back as EventBus events on the main thread and are matched to that requestId.
 * Enabling Runtastic submits a subscription job. If the job returns an auth URL, it is opened in a
 * browser, and the returning activity result resubmits the job with all export settings on. Saving
 * first passes hasChanges validation, then addJobs queues the sensor and access code updates.
 * Commands from the activity-scoped view model refresh or swap adapter rows.
 */
package de.lorletec.ui.profile.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.browser.BrowserLauncher
import de.lorletec.R
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob.RuntasticSubscriptionJobRequest
import de.lorletec.core.jobs.profile.AccessCodeJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import app.profile.edit.IntegrationSettingsAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.api.request2.AccessIdRequest
import app.workout.ExportSettings
import app.profile.field.EditItem
import app.profile.field.ProfileField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AuthDataStore
import app.util.EqualityUtils
import javax.inject.Inject

/**
 * Handles the following fields:
 * - app_settings_runtastics_enable
 * - egym_wellpass
 * - sportrick_login
 */
class IntegrationsFragment : BaseProfileEditFragment() {
    /**
     * Activity-scoped, so commands posted from other screens of the same activity reach this
     * fragment.
     */
    private val viewModel: ProfileEditViewModel by activityViewModels()

    @Inject
    lateinit var authDataStore: AuthDataStore

    /**
     * Created on the first auth URL and kept, so onActivityResult can recognise the custom tab
     * result; while null, no activity result is treated as one.
     */
    private var accessIdHelper: BrowserLauncher? = null

    override fun getScreenName(): String = "Integrations"

    /**
     * Only the Runtastic enable row is handled here; clicks on any other field do nothing.
     */
    override fun onItemClick(item: EditItem<Any>?, position: Int, v: View?, holder: RecyclerView.ViewHolder?) {
        val field = item?.item
        if (field === ProfileField.app_settings_runtastics_enable) {
            // A call with no view and a negative position starts the subscription with default
            // ExportSettings. Every other call opens the Runtastic settings through the view
            // model.
            if (v == null) {
                if (position < 0) {
                    val j = RuntasticSubscriptionJob.create(requestId).withAction(1)
                        .withSettings(ExportSettings()).build()
                    submitRequestWithProgress(j)
                } else {
                    viewModel.postCommand(ProfileField.app_settings_runtastics_settings)
                }
            } else {
                viewModel.postCommand(ProfileField.app_settings_runtastics_settings)
            }
        }
    }

    /**
     * Returns false both when nothing changed and when a code has the wrong length. An empty code
     * passes, while for example the access code "12345" (length 5) shows a toast and blocks the
     * save.
     */
    override fun hasChanges(): Boolean {
        if (!super.hasChanges()) {
            return false
        }
        val ten = cachedProfile.training.accessCode
        if (!ten.isNullOrEmpty() && ten.length != 6) {
            Toast.makeText(context, R.string.access_code_invalid_length, Toast.LENGTH_SHORT).show()
            return false
        }

        // Member codes must be exactly 12 characters when present.
        val twelve = cachedProfile.training.memberCode
        if (!twelve.isNullOrEmpty() && twelve.length != 12) {
            Toast.makeText(context, R.string.member_code_invalid_length, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loading is hidden for any activity result, not only the login's.
        setLoadingVisible(false)
        // The comparison with true also treats a null helper as no match.
        if (accessIdHelper?.isCustomTabResult(requestCode, resultCode, data) == true) {
            // After the login another auth error must not start a new login.
            val j = RuntasticSubscriptionJob.create(requestId).withAction(1)
                .withSettings(ExportSettings(true, true, true, true)).withIgnoreError(true).build()
            submitRequestWithProgress(j)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRuntasticJobEvent(event: RuntasticSubscriptionJobRequest) {
        // Ignores events that belong to other requests.
        // Events of other requests are skipped; a matching one finishes the request (and shows its
        // error).
        if (checkAndHandleValue(event, requestId)) {
            return
        }
        // An auth URL means the user must log in first, so the browser is opened and the rest
        // waits for onActivityResult.
        if (event.value?.authUrl?.isNotEmpty() == true) {
            if (accessIdHelper == null) {
                accessIdHelper = BrowserLauncher(null, this)
            }
            accessIdHelper?.openUrl(event.value?.authUrl)
        } else if (event.value?.settings?.hasNoMetric() == false) {
            presenter.refreshItemOf(ProfileField.app_settings_runtastics_enable)
        }
    }

    /**
     * Handles the result of the [AccessIdRequest]
     * which updates/deletes the access id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAccessIdEvent(event: AccessIdRequest) {
        // When isNewValue is true for this requestId, the event is not handled here.
        if (isNewValue(event, requestId)) {
            return
        }
        // Counts the request down: an error shows there, and the last request of a save shows
        // the success message and finishes editing.
        handleResponse(event)
        if (!event.hasException()) {
            // A null value means the access ID was removed; the fields are cleared only if a code
            // was set before.
            if (event.value == null) {
                if (!cachedProfile.training.accessCode.isNullOrEmpty()) {
                    // access ID removed
                    cachedProfile.training.accessCode = ""
                    cachedProfile.training.accessId = ""
                    presenter.refreshItemOf(ProfileField.training_workout_id)
                    return
                }
            } else if (!EqualityUtils.stringsEqual(cachedProfile.training.accessCode, event.value?.access_code)) {
                cachedProfile.training.accessCode = event.value?.access_code
                cachedProfile.training.accessId = event.value?._id
                presenter.refreshItemOf(ProfileField.training_workout_id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init sync account, etc
        requestDispatcher.addJobInBackground(AccessCodeJob(null, null, 0, requestId))
    }

    /**
     * Adds the jobs that send the changed fields to the server
     */
    override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>>) {
        // Either job may be null, so a save adds zero, one or two jobs from this screen.
        val job = ProfileUpdateJob.createSensorChanges(currentProfile, cachedProfile, requestId)
        if (job != null) {
            patchJobs.add(job)
        }

        val syncJob = AccessCodeJob.forAccessCodes(currentProfile, cachedProfile, requestId)
        if (syncJob != null) {
            patchJobs.add(syncJob)
        }
    }

    override fun initPresenter() {
        presenter = IntegrationSettingsAdapter(context, userStore, cachedProfile, session, viewModel, authDataStore)
        // Observing with the fragment as owner ties the command stream to the fragment's
        // lifecycle.
        viewModel.secondaryCommands.observe(this) { command ->
            when {
                command.command == ProfileField.studio_checkin -> {
                    // trigger refresh studio checkin
                    presenter.refreshItemOf(ProfileField.studio_checkin)
                }
                command.command == ProfileField.egym_wellpass -> {
                    // set wellpass_tan and refresh
                    cachedProfile.wellpass_tan = userStore.profileInfo.wellpassTan
                    presenter.refreshItemOf(ProfileField.egym_wellpass)
                }
                command.command == ProfileField.sportrick_profile -> {
                    // A silent command replaces the login row with the profile row. Otherwise the
                    // login row is refreshed and the profile row is removed.
                    if (command.silent) {
                        presenter.insertAfter(ProfileField.sportrick_login, ProfileField.sportrick_profile)
                        presenter.removeItemAndNotify(ProfileField.sportrick_login)
                    } else {
                        presenter.refreshItemOf(ProfileField.sportrick_login)
                        presenter.removeItemAndNotify(ProfileField.sportrick_profile)
                    }
                }
                command.command == ProfileField.app_settings_runtastics_settings -> {
                    presenter.refreshItemOf(ProfileField.app_settings_runtastics_enable)
                }
                command.command == ProfileField.app_settings_google_fit_settings -> {
                    presenter.refreshItemOf(ProfileField.app_settings_google_fit_enable)
                }
            }
        }
    }
}
