/*
 * Privacy settings screen built on PrivacySettingsAdapter. Clicking the delete_account row asks
 * for confirmation and then queues a DeleteUserJob under requestId. The CheckedVoidRequest result
 * arrives on the main thread, and if the handler goes on it shows a toast and logs the user out.
 * Saving goes through addJobs, which adds a settings update job carrying any cookie change and
 * writes the Facebook connect flag straight into the session. showConfirmDialog may insert an
 * extra deletion-info dialog before the normal confirmation.
 */
package de.lorletec.ui.profile.edit

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.R
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.core.jobs.user.DeleteUserJob
import de.lorletec.ui.dialog.ConfirmationDialog
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import net.rentarex.CheckedVoidRequest
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profile.edit.PrivacySettingsAdapter
import app.profile.field.EditItem
import app.profile.field.ProfileField

class PrivacySettingsFragment2 : BaseProfileEditFragment() {

    @Inject
    lateinit var authService: AuthService

    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun getScreenName(): String = "Privacy Policy settings"

    override fun initPresenter() {
        presenter = PrivacySettingsAdapter(activity, viewModel, userStore.session, cachedProfile, session, false)
    }

    override fun onItemClick(item: EditItem<Any>, pos: Int, v: View, vh: RecyclerView.ViewHolder) {
        // Only the delete_account row reacts to clicks here.
        if (item.item == ProfileField.delete_account) {
            showDeleteConfirmDialog()
        }
    }

    private fun showDeleteConfirmDialog() = ConfirmationDialog.showConfirmation(
        context,
        0,
        R.string.profile_delete_account,
        { deleteAccount() }
    )

    fun deleteAccount() {
        // requestId ties this job to the result event that onDeleteUserEvent checks.
        val job = DeleteUserJob(requestId)
        requestDispatcher.addJobInBackground(job)
    }

    override fun showConfirmDialog(listener: DialogInterface.OnClickListener) {
        val deletionInfoMessage = cachedProfile.deletionInfo.text
        // The extra dialog appears only when a deletion info text exists and privacy_gym_data is
        // not true, so a null value counts as unchecked as well as false.
        if (!deletionInfoMessage.isNullOrEmpty() && presenter.getValueFrom(EditItem<Any>(ProfileField.privacy_gym_data)) != true) {
            // if there is a deletion info and the privacy_gym_data was not checked, show it
            ConfirmationDialog.showDialog(context, "", getString(R.string.profile_delete_user_info), getString(R.string.deletion_info_allow_and_confirm),
                getString(R.string.profile_delete_user_info_decline), null) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        presenter.setItemEnabled(ProfileField.privacy_gym_data, true)
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        cachedProfile.deletionInfo.confirm()
                    }
                }
                // Whichever button was pressed, the choice is passed on to the original listener
                // after the handling above.
                listener.onClick(null, which)
            }
        } else {
            super.showConfirmDialog(listener)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUserEvent(event: CheckedVoidRequest) {
        // When checkAndHandleValue returns true for this event and requestId, the handler stops
        // here. Otherwise the deletion counts as done.
        if(checkAndHandleValue(event, requestId)) return
        // inform user
        Toast.makeText(context, R.string.profile_delete_user_success, Toast.LENGTH_LONG).show()
        authService.logout(requireContext(), false, false, true, true, true)
    }

    override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>?>) {
        val cookiesEnabled = (presenter as PrivacySettingsAdapter).analyticsEnabled
        val job = ProfileUpdateJob.createSettingsChanges(currentProfile, cachedProfile, cookiesEnabled, session.isCookiesEnabled, requestId)
        if (job != null) {
            // Example: analyticsEnabled true while session.isCookiesEnabled is false sets
            // updateCookies and newCookies to true. If createSettingsChanges returned null, no
            // cookie change is queued at all.
            if (cookiesEnabled != session.isCookiesEnabled) {
                job.updateCookies = true
                job.newCookies = cookiesEnabled
            }
            patchJobs.add(job)
        }
        val publishEnabled = (presenter as PrivacySettingsAdapter).publishEnabled
        // This flag is not sent as a job. It is written to the session preferences with apply
        // while the jobs are still being collected.
        if (publishEnabled != session.isFacebookConnectEnabled) {
            session.edit()
                .putBoolean("FACEBOOK_CONNECT_ENABLED", publishEnabled)
                .apply()
        }
    }
}
