/*
 * Shows a profile's membership cancellations and lets the user withdraw one. On view creation it
 * runs GetMembershipJob, which hands the stored profile to the MembershipCancelAdapter presenter.
 * Tapping the cancel field opens a web view, and its result triggers a forced reload. Tapping a
 * period item asks for confirmation and then submits a MembershipApproveJob built with sessionId.
 * The job's result comes back as an event on the main thread, where the presenter is refreshed
 * from the signed-in profile.
 */
package de.lorletec.ui.profile.edit

import app.profile.edit.MembershipCancelAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.core.jobs.profile.MembershipApproveJob
import de.lorletec.ui.dialog.ConfirmationDialog
import de.lorletec.ui.webview.WebViewActivity
import app.profile.field.EditItem
import app.profile.field.ProfileField
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.ServiceClient

class MembershipCancellationFragment : BaseProfileEditFragment() {

    lateinit var webUtils: ServiceClient

    /**
     * Random per fragment instance. It is given to the approve job's builder and checked again in
     * the event handler through isNewValue.
     */
    private var sessionId = UUID.randomUUID().toString()

    override fun getScreenName() = "Membership Cancellation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun initPresenter() {
        presenter = MembershipCancelAdapter(
                this,
                userStore.session,
                session,
                cachedProfile
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load passes false, so no reload is forced; calls from the web view result use
        // the default true.
        loadCancellations(false)
    }

    override fun onItemClick(item: EditItem<Any>, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        when (item.item) {
            ProfileField.membership_cancel -> {
                WebViewActivity.getResultLauncher(
                        this,
                        getString(R.string.membership_cancellation_history_url),
                        webUtils.getMembershipUrl()
                ) { loadCancellations() }
            }
            ProfileField.membership_cancel_period_item -> {
                // Only a click on a TextView in a period row opens the confirmation; clicks on
                // other views in the row do nothing.
                if (v !is TextView) return
                showCancelConfirmation(item, position)
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipRequestCancelEvent(event: MembershipApproveJob.MembershipApproveCallback) {
        if (isNewValue(event, sessionId)) return

        setLoadingVisible(false)

        // When showError reports an error, the handler stops here, so the presenter keeps its old
        // profile.
        if (event.showError(activity)) return

        // The withdrawal cleared the cancellation on the signed-in profile, not on the stored copy.
        presenter.profile = userStore.profileInfo as UserProfile
        (presenter as MembershipCancelAdapter).refreshIfNotEmpty(event.value)
    }

    private fun showCancelConfirmation(item: EditItem<Any>, position: Int) {
        ConfirmationDialog.showFragment(
                childFragmentManager,
                R.string.membership_cancellation_confirmation
        ) { onCancelItemRequested(item) }
    }

    fun onCancelItemRequested(item: EditItem<Any>) {
        val jobBuilder = MembershipApproveJob
                .newBuilder(sessionId)
                .setAction(1)
        // The payload must be a String, or this cast throws ClassCastException.
        jobBuilder.withId(item.payload as String)
        submitRequestWithProgress(jobBuilder.createJob())
    }

    private fun loadCancellations(forceReload: Boolean = true) {
        setLoadingVisible(true)

        GetMembershipJob(this)
                .reload(forceReload)
                .setLoadMembershipUi {
                    // The profile is swapped and the context attached before notifyDataSetChanged,
                    // so the redrawn rows use the fresh data.
                    presenter.profile = userStore.profileInfo as UserProfile
                    presenter.onAttachContext(requireContext())
                    presenter.notifyDataSetChanged()
                }
                .withJobEndCallback { setLoadingVisible(false) }
                .withUiErrorCallback { _, message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                .run()
    }
}
