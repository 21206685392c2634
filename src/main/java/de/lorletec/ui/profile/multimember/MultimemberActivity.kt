/*
 * Shows the members attached to the current profile's membership and lets the user add one by
 * email or remove one. onCreate closes the screen when there is no membership id; otherwise it
 * seeds a MultimemberAdapter from the stored profile list and asks a MembershipJob for the current
 * members. Item clicks go to removeMember, and the dialog's save button goes through
 * onAddDialogConfirm to addMember. Each job reports failure through its UI error callback, which
 * undoes the pending state on the button or item. The dialog and its binding live in fields so
 * these callbacks can re-enable or dismiss them later.
 */
package de.lorletec.ui.profile.multimember

import adapters2.RecyclerAdapterController
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import de.lorletec.R
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.MembershipJob
import de.lorletec.databinding.ActivityMultimemberAddBinding
import de.lorletec.databinding.ActivityMultimemberBinding
import de.lorletec.ui.base.ToolbarEventActivity
import javax.inject.Inject
import app.core.settings.UserProfile2
import app.locale.ActivityLauncher
import app.util.ButtonStyler
import app.util.ViewUtils2
import app.image.ValidationUtil

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MultimemberActivity : ToolbarEventActivity<ActivityMultimemberBinding>() {
    @Inject
    lateinit var profileApi: ProfileApi
    /**
     * Assigned in onCreate only after the null check; every job call reads it, so no job may start
     * before that assignment.
     */
    private lateinit var membershipId: String

    /**
     * Replaced each time showAddMemberDialog runs; job callbacks always act on the most recent
     * dialog and binding.
     */
    private var dialog: AlertDialog? = null
    private var adapter: MultimemberAdapter? = null
    private var addBinding: ActivityMultimemberAddBinding? = null

    override fun getScreenName(): String = "Manage members"

    override fun createBinding(layoutInflater: LayoutInflater): ActivityMultimemberBinding {
        binding = ActivityMultimemberBinding.inflate(layoutInflater)
        toolbar = binding.toolbar

        return binding
    }

    override fun isToolbarEnabled(): Boolean = false

    override fun getSnackbarParent(): ViewGroup = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.multimember_activity_title)
        binding.addButton.setOnClickListener { showAddMemberDialog() }
        loadAds()

        // Finishing before membershipId is assigned keeps loadMembers from reading an
        // uninitialised lateinit, which would throw.
        if (config.profileInfo.membershipId == null) {
            finish()
            return
        }

        membershipId = config.profileInfo.membershipId
        // The locally stored list fills the screen until loadMembers delivers the job's result.
        adapter = MultimemberAdapter(configuration, (config.profileInfo as UserProfile).profileList)
        val ctrl = RecyclerAdapterController(binding.memberList, adapter!!)
        ctrl.removeItemAnimator()

        // By the time this runs, the row's button already shows a progress icon and the item is
        // marked selected.
        ctrl.setOnItemClickListener(RecyclerAdapterController.OnItemClickListener<UserProfile2> { item, _, _, _ ->
            removeMember(item)
        })

        loadMembers()
    }

    override fun hideProgress() {
        ViewUtils2.hide(binding.progressBar)
    }

    /**
     * Both callbacks hide the progress bar; a successful result replaces the adapter's list only
     * if it differs from what is shown.
     */
    private fun loadMembers() {
        MembershipJob(this).apply {
            // The error callback is set before the job starts.
            withUiErrorCallback { _, message ->
                hideProgress()
                Toast.makeText(this@MultimemberActivity, message, Toast.LENGTH_LONG).show()
            }
            loadMemberships { result ->
                hideProgress()
                adapter?.setMembersIfChanged(result)
            }
        }
    }

    /**
     * On failure, resetProfileState clears the item's selected flag so its button works again. On
     * success, the row is dropped from the adapter.
     */
    private fun removeMember(item: UserProfile2?) {
        if (item == null) {
            return
        }

        val mapItem = item.profile

        MembershipJob(this).apply {
            withUiErrorCallback { _, message ->
                hideProgress()
                adapter?.resetProfileState(item)
                Toast.makeText(this@MultimemberActivity, message, Toast.LENGTH_LONG).show()
            }
            removeMember(membershipId, mapItem) {
                if (DEBUG) Log.d("DBG.MultimemberActivity", "removeMember: $item")
                adapter?.removeProfile(item)
            }
        }
    }

    /**
     * Each call inflates a fresh layout and builds a new dialog. Both replace the fields read by
     * onAddDialogConfirm and addMember.
     */
    private fun showAddMemberDialog() {
        addBinding = ActivityMultimemberAddBinding.inflate(layoutInflater)

        if (configuration.isThemeEnabled) {
            configuration.applySecondaryTint(
                this,
                addBinding?.nameLayout
            )
        }

        addBinding?.cancelButton?.setOnClickListener {
            dialog?.dismiss()
        }
        addBinding?.saveButton?.setOnClickListener {
            onAddDialogConfirm()
        }

        dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.dialog_member_add_title))
            .setView(addBinding?.root)
            .show()
    }

    private fun onAddDialogConfirm() {
        if (DEBUG) Log.d("DBG.MultimemberActivity", "showAddMemberDialog:")

        val email = addBinding?.nameInput?.text.toString()

        if (ValidationUtil.isValidEmail(email)) {

            // the own address cannot be added as a member
            if (config.profileInfo.email.equals(email, true)) {
                Toast.makeText(this, R.string.multimember_member_exists_error, Toast.LENGTH_LONG).show()
                return
            }

            // The inputs stay locked while the request runs; only addMember's error callback
            // unlocks them, and success dismisses the dialog.
            addBinding?.nameInput?.isEnabled = false
            addBinding?.cancelButton?.isEnabled = false

            addBinding?.saveButton?.apply {
                ButtonStyler.setProgressIcon(this, ButtonStyler.createProgressDrawable(context, textColors.defaultColor))
                isEnabled = false
            }

            addMember(UserProfile2(email))

        } else {
            Toast.makeText(this, R.string.error_invalid_email, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * On success, the first returned profile, if any, is added unless a row with the same profile
     * already exists, and the dialog closes. On failure, the dialog stays open with its controls
     * restored so the user can retry.
     */
    private fun addMember(profile: UserProfile2) {
        MembershipJob(this).apply {
            withUiErrorCallback { _, message ->
                this@MultimemberActivity.showSnackbar(message)

                addBinding?.nameInput?.isEnabled = true
                addBinding?.cancelButton?.isEnabled = true

                addBinding?.saveButton?.apply {
                    // The spinner animation is stopped before the icon is cleared.
                    if (icon is Animatable) (icon as Animatable).stop()
                    icon = null
                    isEnabled = true
                }
            }
            addMember(membershipId, profile) {
                if (!it.isNullOrEmpty()) {
                    adapter?.addProfileIfAbsent(it.first())
                }
                dialog?.dismiss()
            }
        }
    }

    /**
     * Tints the add button and progress bar only when theming is enabled.
     */
    private fun loadAds() {
        if (configuration.isThemeEnabled) {
            configuration.applySecondaryTint(this, binding.addButton, binding.progressBar)
        }
    }

    companion object {
        private val DEBUG = false

        /**
         * Starts this screen for a result; the result is delivered to callback.
         */
        fun launch(caller: ActivityResultCaller, callback: ActivityResultCallback<ActivityResult>) {
            ActivityLauncher.startForResult(caller, MultimemberActivity::class.java, 265, callback)
        }
    }
}
