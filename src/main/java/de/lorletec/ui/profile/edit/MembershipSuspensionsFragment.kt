/*
 * Lists membership suspensions through a MembershipSuspendAdapter. The user can request a new
 * suspension on a web page or cancel an existing period. Loading uses GetMembershipJob, as on the
 * membership screen, and reloads when the web page returns. A cancel goes through a confirmation
 * dialog and then a MembershipApproveJob tagged with requestId. The EventBus callback for that job
 * clears progress and removes the cancelled period from the adapter.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.R
import app.core.settings.SuspensionPeriod
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.MembershipApproveJob
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.ui.dialog.ConfirmationDialog
import app.profile.edit.MembershipSuspendAdapter
import de.lorletec.ui.webview.WebViewActivity
import app.profile.field.EditItem
import app.profile.field.ProfileField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.ServiceClient
import java.util.UUID

class MembershipSuspensionsFragment : BaseProfileEditFragment() {

    lateinit var webUtils: ServiceClient

    override fun getScreenName(): String = "Membership Suspensions"

    private fun loadSuspensions(reload: Boolean = true) {
        setLoadingVisible(true)
        GetMembershipJob(this)
                .reload(reload)
                .setLoadMembershipUi {
                    presenter.profile = userStore.profileInfo as UserProfile
                    // onAttachContext is called on every load, not only once, and always before
                    // the adapter is notified.
                    presenter.onAttachContext(requireContext())
                    presenter.notifyDataSetChanged()
                }
                .withJobEndCallback { setLoadingVisible(false) }
                .withUiErrorCallback { _, message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                .run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes reload false. Later loads, after the web page returns, use the
        // default true.
        loadSuspensions(false)
    }

    override fun initPresenter() {
        presenter = MembershipSuspendAdapter(this, userStore.session, session, cachedProfile)
    }

    override fun onItemClick(item: EditItem<Any>, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        when (item.item) {
            ProfileField.membership_suspend_request ->
                WebViewActivity.getResultLauncher(this, getString(R.string.web_view_changes),
                        webUtils.getMembershipUrl()) {
                    loadSuspensions()
                }
            ProfileField.membership_suspend_period_item ->
                if (v is TextView)
                    showSuspendDialog(item, position)
            else -> {}
        }
    }

    private fun showSuspendDialog(item: EditItem<Any>, position: Int) {
        ConfirmationDialog.showFragment(this.childFragmentManager, R.string.suspension_ask_cancel) {
            cancelSuspension(item)
        }
    }

    /**
     * Sends the request that cancels the suspension held by the item's payload.
     */
    fun cancelSuspension(item: EditItem<Any>) {
        // requestId is the same value the event handler below passes to isNewValue.
        val builder = MembershipApproveJob.newBuilder(requestId)
                .setAction(0)
        // This throws if the item's payload is not a MembershipSuspension. Its membership_request
        // is the id of the request that is cancelled.
        val p = item.payload as SuspensionPeriod
        builder.withId(p.membership_request)
        submitRequestWithProgress(builder.createJob())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipRequestCancelEvent(e: MembershipApproveJob.MembershipApproveCallback) {
        // When isNewValue is true, the event is dropped without touching progress or the list.
        if (isNewValue(e, requestId)) return

        // The request is finished before the exception check, so the progress is cleared whether
        // or not the event carries an exception.
        onRequestFinished()
        // The period is removed locally only when showError reports no error, and e.value selects
        // which period goes.
        if (e.showError(activity)) {
            return
        }

        (presenter as MembershipSuspendAdapter).removeMatchingPeriod(e.value)
    }
}
