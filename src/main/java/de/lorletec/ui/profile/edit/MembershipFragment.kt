/*
 * Shows the membership screen through a MembershipFormAdapter and routes taps on its fields.
 * GetMembershipJob loads the data, and its callbacks either rebuild every item or refresh only the
 * open-fees or multimember-count row from userStore.profileInfo. The payment, renewal and fees
 * pages reload membership when they return, and the multimember screen refreshes the count. Other
 * field taps are posted as commands to the activity-scoped view model.
 */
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
import app.config.BoolConstants
import app.image.ServiceClient

class MembershipFragment : BaseProfileEditFragment() {
    /**
     * Must be assigned before a payment, renewal or open-fees tap, because reading an unset
     * lateinit property throws.
     */
    lateinit var webUtils: ServiceClient

    /**
     * Activity-scoped, so commands posted here reach the same view model instance the host
     * activity holds.
     */
    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun getScreenName(): String = "Membership"

    private fun openPaymentPage() {
        // An active member gets the web profile page. Others get a renewal-style page, chosen by
        // DEBUG_MODE. Each path reloads membership when the page returns.
        if (userStore.profileInfo.hasActiveMembership()) {
            WebViewActivity.getResultLauncher(this, getString(R.string.web_view_profile), webUtils.getProfileUrl()) {
                loadMembership()
            }
        } else {
            if (BoolConstants.DEBUG_MODE) {
                WebViewLauncher.openRenewalPage(this, requireContext(), webUtils, userStore, session, null) { loadMembership() }
            } else {
                WebViewLauncher.openWithDefaultTitle(this, requireContext(), webUtils, userStore, session, null) { loadMembership() }
            }
        }
    }

    /**
     * reload is passed straight to the job. The first load on view creation passes false, while
     * returns from web pages use the default true.
     */
    private fun loadMembership(reload: Boolean = true) {
        setLoadingVisible(true)
        GetMembershipJob(this)
                .reload(reload)
                .setLoadMembershipUi {
                    // The cast throws if profileInfo is not a UserProfile. Items are rebuilt
                    // before the adapter is notified, so the list shows the new set.
                    presenter.profile = userStore.profileInfo as UserProfile
                    presenter.onInitItems()
                    presenter.notifyDataSetChanged()
                }
                .setLoadMultimemberUi { updateMultimemberCount() }
                .setLoadOpenFeesUi {
                    presenter.profile = userStore.profileInfo as UserProfile
                    presenter.refreshItemOf(ProfileField.membership_open_fees)
                }
                .withJobEndCallback { setLoadingVisible(false) }
                .withUiErrorCallback { _, message -> showShortToast(context, message) }
                .run()
    }

    private fun updateMultimemberCount() {
        presenter.profile = userStore.profileInfo as UserProfile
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
        presenter = MembershipFormAdapter(this, userStore.session, session, cachedProfile)
    }

    override fun onItemClick(item: EditItem<Any>, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        when (item.item) {
            ProfileField.membership_open_fees -> {
                // Magicline keeps the fees on its web profile, so that page opens directly. Otherwise
                // this takes the same path as renewing.
                if (userStore.projectData.enableMagicline()) {
                    WebViewActivity.getResultLauncher(this, getString(R.string.web_view_profile), webUtils.getProfileUrl()) {
                        loadMembership()
                    }
                } else {
                    openPaymentPage()
                }
            }
            ProfileField.contact_data -> viewModel.postCommand(ProfileField.contact_data)
            ProfileField.bank_data -> viewModel.postCommand(ProfileField.bank_data)
            ProfileField.account_balance_header -> viewModel.postCommand(ProfileField.account_balance_header)
            ProfileField.membership_payment_history -> {
                // The host opens the payment history; membership is not reloaded after viewing it.
                viewModel.postCommand(ProfileField.membership_payment_history)
            }
            ProfileField.membership_suspend -> viewModel.postCommand(ProfileField.membership_suspend)
            ProfileField.membership_cancel -> {
                viewModel.postCommand(ProfileField.membership_cancel)
            }
            ProfileField.membership_manage_members -> {
                // Only the multimember-count row is refreshed when that screen returns, not the
                // whole membership.
                MultimemberActivity.launch(this) {
                    updateMultimemberCount()
                }
            }
            ProfileField.membership_renew -> openPaymentPage()
            else -> {}
        }
    }
}
