/*
 * Lists the pending profile changes loaded by a PendingProfileChangesJob in a MembershipAdapter.
 * Clicking a row sends a delete request for that row's payload id and then removes the row. Both
 * jobs follow one pattern: show the loading indicator, run the job, hide the indicator in the
 * job-end callback and show any UI error as a long toast.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.widget.Toast
import de.lorletec.core.jobs.profile.PendingProfileChangesJob
import app.profile.edit.MembershipAdapter
import app.profile.field.EditItem

class PendingChangesFragment : BaseProfileEditFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base onCreate runs.
        eventBusEnabled = false
        super.onCreate(savedInstanceState)
    }

    override fun setupList() {
        super.setupList()
        presenter.setOnItemClickListener { item, position, view, holder ->
            applyPendingChange(item)
        }
    }

    private fun applyPendingChange(item: EditItem<Any>) {
        setLoadingVisible(true)
        // The payload is cast to String and serves both as the request id and as the adapter row
        // id, so a non-String payload throws here.
        val job = PendingProfileChangesJob(this).setDeleteRequest(item.payload as String) {
            (presenter as MembershipAdapter).removeItemById(item.payload as String)
        }
        job.withJobEndCallback { setLoadingVisible(false) }
            .withUiErrorCallback { t, msg -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show() }
            .run()
    }

    /**
     * Whatever the caller passes, false goes to the superclass, so this screen shows no options
     * menu.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        // no menu
        super.setHasOptionsMenu(false)
    }

    override fun getScreenName(): String = "Profile pending changes"

    override fun loadPendingChanges() {
        setLoadingVisible(true)
        val job = PendingProfileChangesJob(this)
            .setLoadedCallback {
                (presenter as MembershipAdapter).setSuspendPeriods(it)
            }
        job.withJobEndCallback { setLoadingVisible(false) }
            .withUiErrorCallback { t, msg -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show() }
            .run()
    }

    override fun initPresenter() {
        presenter = MembershipAdapter(activity, userStore, cachedProfile, session)
    }
}
