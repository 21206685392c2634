package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.GetMembershipJob
import app.profile.edit.MembershipFormAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import de.lorletec.ui.profile.multimember.MultimemberActivity
import de.lorletec.ui.webview.WebViewActivity
import app.extensions.showShortToast
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.activity.web.WebViewLauncher
import webutils.WebUtils

class MembershipFragment : BaseProfileEditFragment() {
    lateinit var webUtils: WebUtils

    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun getTitle(): String = "Membership"

    /**
     * With a subscription this opens the profile page. Without one it opens the renewal page in
     * debug builds and the default page otherwise. Membership is loaded again when any of these
     * pages returns.
     */
    private fun openPaymentPage() {
        if (userStore.profile.hasSubscription()) {
            WebViewActivity.startWebView(this, getString(R.string.web_view_profile), webUtils.getProfileUrl()) {
                loadMembership()
            }
        } else {
            if (userStore.isDebug()) {
                WebViewLauncher.openRenewalPage(this, requireContext(), webUtils, userStore, session, null) { loadMembership() }
            } else {
                WebViewLauncher.openWithDefaultTitle(this, requireContext(), webUtils, userStore, session, null) { loadMembership() }
            }
        }
    }

    /**
     * The first load from onViewCreated passes false. Returns from the web pages use the default
     * of true.
     */
    private fun loadMembership(reload: Boolean = true) {
        showProgress(true)
        GetMembershipJob(this)
                .onSuccess {
                    // The profile is read again from userStore after the job. The cast throws if
                    // it is not a UserProfile. Items are rebuilt before the notify so the list
                    // shows the new data.
                    presenter.profile = userStore.profile as UserProfile
                    presenter.rebuildItems()
                    presenter.notifyDataSetChanged()
                }
                .onMultimemberUpdate { updateMultimemberCount() }
                .onOpenFeesUpdate {
                    // Only the open-fees row is refreshed, not the whole list.
                    presenter.profile = userStore.profile as UserProfile
                    presenter.refreshItemOf(ProfileField.membership_open_fees)
                }
                .onFinish { showProgress(false) }
                .onError { _, message -> showShortToast(this, message) }
                .reload(reload)
                .execute()
    }

    /**
     * Only the member-count row is refreshed. This is shared by the job callback and the return
     * from MultimemberActivity.
     */
    private fun updateMultimemberCount() {
        presenter.profile = userStore.profile as UserProfile
        presenter.refreshItemOf(ProfileField.membership_multimember_count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMembership(false)
    }

    override fun initPresenter() {
        presenter = MembershipFormAdapter(this, userStore.settings(), session, cachedProfile)
    }

    override fun onItemClick(item: EditItem<Any>, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        when (item.item) {
            ProfileField.membership_open_fees -> {
                // When fees are shown in a web view, the profile page opens directly. Otherwise
                // this takes the same path as renewing.
                if (userStore.showFeesInWebView()) {
                    WebViewActivity.startWebView(this, getString(R.string.web_view_profile), webUtils.getProfileUrl()) {
                        loadMembership()
                    }
                } else {
                    openPaymentPage()
                }
            }
            ProfileField.contact_data -> viewModel.showEditor(ProfileField.contact_data)
            ProfileField.bank_data -> viewModel.showEditor(ProfileField.bank_data)
            ProfileField.account_balance_header -> viewModel.showEditor(ProfileField.account_balance_header)
            ProfileField.membership_payment_history -> {
                // No callback is given here, so membership is not reloaded after viewing payment
                // history.
                WebViewActivity.startWebView(this, getString(R.string.web_view_profile), webUtils.getPaymentUrl())
            }
            ProfileField.membership_suspend -> viewModel.showEditor(ProfileField.membership_suspend)
            ProfileField.membership_cancel -> {
                viewModel.showEditor(ProfileField.membership_cancel)
            }
            ProfileField.membership_manage_members -> {
                MultimemberActivity.launch(this) {
                    updateMultimemberCount()
                }
            }
            ProfileField.membership_renew -> openPaymentPage()
            else -> {}
        }
    }
}
