package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.R
import app.core.settings.SuspensionPeriod
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.CancelMembershipRequestJob
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.ui.dialog.ConfirmationDialog
import app.profile.edit.MembershipSuspendAdapter
import de.lorletec.ui.webview.WebViewActivity
import app.profile.field.EditItem
import app.profile.field.ProfileField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import webutils.WebUtils
import java.util.UUID

class MembershipSuspensionsFragment : BaseProfileEditFragment() {

    lateinit var webUtils: WebUtils
    private var requestId4 = UUID.randomUUID().toString()

    override fun getTitle(): String = "Membership Suspensions"

    /**
     * Same job as the membership screen, but items are fully reloaded with a context.
     * requireContext throws if the fragment is no longer attached when the job succeeds.
     */
    private fun loadSuspensions(reload: Boolean = true) {
        showProgress(true)
        GetMembershipJob(this)
                .onSuccess {
                    presenter.profile = userStore.profile as UserProfile
                    presenter.loadItems(requireContext())
                    presenter.notifyDataSetChanged()
                }
                .onFinish { showProgress(false) }
                .onError { _, message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                .reload(reload)
                .execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSuspensions(false)
    }

    override fun initPresenter() {
        presenter = MembershipSuspendAdapter(this, userStore.settings(), session, cachedProfile)
    }

    override fun onItemClick(item: EditItem<Any>, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        when (item.item) {
            // After the request page closes, the suspension list is fetched again.
            ProfileField.membership_suspend_request ->
                WebViewActivity.startWebView(this, getString(R.string.web_view_changes),
                        webUtils.getMembershipRequestUrl(userStore.getCurrentUser().getMembershipId())) {
                    loadSuspensions()
                }
            ProfileField.membership_suspend_period_item ->
                if (v is TextView)
                    showSuspendDialog(item, position)
            else -> {}
        }
    }

    private fun showSuspendDialog(item: EditItem<Any>, position: Int) {
        // The dialog lives in this fragment's child manager. cancelSuspension runs only on
        // confirmation.
        ConfirmationDialog.showFragment(this.childFragmentManager, R.string.suspension_ask_cancel) {
            cancelSuspension(item)
        }
    }

    /**
     * Sends the request that cancels the suspension held by the item's payload.
     */
    fun cancelSuspension(item: EditItem<Any>) {
        val builder = CancelMembershipRequestJob.newBuilder(requestTag)
                .withMode(0)
        // This throws if the item's payload is not a MembershipSuspension. Its membership_request
        // is the value sent in the cancel request.
        val p = item.payload as SuspensionPeriod
        submitRequestWithProgress(builder.withValue(p.membership_request).createJob())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipRequestCancelEvent(e: CancelMembershipRequestJob.MembershipApproveCallback) {
        if (!e.hasFailed(activity, requestTag, requestId4)) return

        // The snackbar is dismissed before the exception check, so it is cleared whether or not
        // the event carries an exception.
        dismissSnackbar()
        if (e.hasException(activity)) {
            return
        }

        (presenter as MembershipSuspendAdapter).removeMatchingPeriod(e.cancelledRequest)
    }
}
