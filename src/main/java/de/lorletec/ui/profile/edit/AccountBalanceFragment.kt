package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import de.lorletec.core.jobs.course.BalanceJob
import app.profile.edit.AccountInfoAdapter
import app.extensions.showLongToast

/**
 * Shows the current account balance of the logged in user
 */
class AccountBalanceFragment : BaseProfileEditFragment() {

    override fun getScreenName(): String = "Account balance"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is turned off for this screen.
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoadingVisible(true)
        // The end callback hides loading after both success and error. On success the result goes
        // to the adapter before the redraw.
        BalanceJob(this)
                .setBalanceUiCallback { result ->
                    (presenter as AccountInfoAdapter).setAccountInfo(result)
                    presenter?.notifyDataSetChanged()
                }
                .withUiErrorCallback { _, message -> showLongToast(context, message) }
                .withJobEndCallback { setLoadingVisible(false) }
                .run()
    }

    override fun initPresenter() {
        presenter = AccountInfoAdapter(activity, userStore.session)
    }
}
