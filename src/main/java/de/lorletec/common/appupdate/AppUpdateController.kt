/*
 * Runs Play in-app updates for an activity installed from Google Play. Each resume queries update
 * info, picks flexible or immediate, and then starts, resumes or finishes the flow. Starting
 * registers a one-off result launcher and an install-state listener. The result callback handles
 * the user's choice, and the listener watches the download; once a flexible update is downloaded,
 * a restart is offered through the snackbar chain. The shared updateStarted flag keeps later
 * resumes from starting a second flow until one of these paths resets it.
 */
package de.lorletec.common.appupdate

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.contract.ChainBuilder
import app.contract.ProgressTracker
import de.lorletec.common.appupdate.AppUpdateUtils.installStatusToString
import de.lorletec.common.appupdate.AppUpdateUtils.logUpdateInfo
import de.lorletec.common.appupdate.AppUpdateUtils.resultCodeToString
import resids.ColorResIds
import de.lorletec.R
import app.util.AndroidUtils

/**
 * Checks for Play in-app updates and runs the update flow.
 */
internal class AppUpdateController(
    private val activity: ComponentActivity,
    private val prefs: ProgressTracker,
    private val snackbar: ChainBuilder?
) : LifecycleEventObserver, InstallStateUpdatedListener {

    companion object {
        private val DEBUG = false
    }

    /**
     * This is null when the app was not installed from Google Play. In that case no lifecycle
     * observer is added and no check ever runs.
     */
    private val appUpdateManager: AppUpdateManager?

    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Set on each check, and read later by the result and install callbacks to choose flexible or
     * immediate handling.
     */
    private var updateType = 0
    /**
     * True from startUpdate until a cancel, a failure, a finished install or the restart action.
     * While it is true, checkForUpdates returns at once.
     */
    private var updateStarted = false

    init {
        if (AndroidUtils.isInstalledFromGooglePlay(activity)) {
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            activity.lifecycle.addObserver(this)
        } else {
            appUpdateManager = null
        }
    }

    /**
     * Called on resume; starts, resumes or completes an available update.
     */
    private fun checkForUpdates() {
        if (updateStarted) {
            if (DEBUG) Log.d("DBG.AppUpdate", "checkForUpdates: updateStarted->ignore")
            return
        }
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->

            appUpdateInfo.logUpdateInfo()

            val flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            val immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            // Flexible is preferred when allowed, otherwise IMMEDIATE is used. The priority check
            // below can override this: with both types allowed, priority 4 gives IMMEDIATE while
            // priority 3 keeps FLEXIBLE.
            updateType = if (flexibleAllowed) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE

            // a high update priority forces an immediate update
            if (appUpdateInfo.updatePriority() > 3 && immediateAllowed) {
                if (DEBUG) Log.d("DBG.AppUpdate", "checkForUpdates: updatePriority: ${appUpdateInfo.updatePriority()} -> forced IMMEDIATE")
                updateType = AppUpdateType.IMMEDIATE
            }

            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    // A flexible update the user declined recently is skipped here, while an
                    // immediate one always starts.
                    if (isUpdateAllowed(appUpdateInfo)) startUpdate(appUpdateInfo)
                }
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // If an in-app update is already running, resume the update.
                    startUpdate(appUpdateInfo)
                }
                else -> {
                    // In any other availability state, a flexible update that was downloaded but
                    // not yet installed is offered for restart again.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED &&
                        updateType == AppUpdateType.FLEXIBLE
                    ) completeUpdate()
                }
            }
        }
    }

    private fun completeUpdate() {
        if (DEBUG) Log.d("DBG.AppUpdate", "completeUpdate: $snackbar")
        // Without a snackbar chain the method returns and nothing is shown.
        val snackbarChain = snackbar ?: return

        // If the update is downloaded but not installed, notify the user.
        snackbarChain.showSnackbarRes(R.string.updateDownloaded, Snackbar.LENGTH_INDEFINITE)
            ?.setSnackbarActionColor(ContextCompat.getColor(activity, ColorResIds.secondaryId))
            ?.setSnackbarAction(R.string.restart) {
                // Triggers the completion of the update of the app for the flexible flow.
                prefs.clearUpdateNotification()
                // Clears the flag before completeUpdate so that a later check is not blocked.
                // completeUpdate then installs the downloaded flexible update.
                updateStarted = false
                appUpdateManager?.completeUpdate()
            }
            ?.show()
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        if (DEBUG) Log.d("DBG.AppUpdate", "startUpdate: ${if (updateType == AppUpdateType.FLEXIBLE) "FLEXIBLE" else "IMMEDIATE"}")

        // A launcher is registered on every start and unregistered again when its result arrives.
        activityResultLauncher = activity.activityResultRegistry.register(
            "app-update",
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result -> onActivityResult(appUpdateInfo, result) }

        // The install listener is registered before the flow starts, so the flow's download states
        // reach onStateUpdate.
        appUpdateManager?.registerListener(this)
        updateStarted = true
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo,
            activityResultLauncher!!,
            AppUpdateOptions.newBuilder(updateType).build()
        )
    }

    private fun onActivityResult(appUpdateInfo: AppUpdateInfo, result: ActivityResult) {
        activityResultLauncher?.unregister()
        if (DEBUG) Log.d("DBG.AppUpdate", "startUpdate: ActivityResult: ${result.resultCode.resultCodeToString()}")

        // On RESULT_OK updateStarted stays true and the install listener drives the rest. For a
        // flexible update, the user is also told that the download started.
        if (result.resultCode == Activity.RESULT_OK) {
            if (updateType == AppUpdateType.FLEXIBLE) {
                if (DEBUG) Log.d("DBG.AppUpdate", "startUpdate: snackbarProvider.show->download_started")
                snackbar?.showSnackbarRes(R.string.downloadStarted, Snackbar.LENGTH_LONG)?.show()
            }
            return
        }
        if (result.resultCode == Activity.RESULT_CANCELED) {
            updateStarted = false
            // Stores the declined version so that isUpdateAllowed can hold back the flexible
            // prompt for it. It then calls onUpdateReady when the activity implements
            // AppUpdateListener.
            prefs.setUpdateUserNotified(appUpdateInfo.availableVersionCode())
            if (activity is AppUpdateListener) activity.onUpdateReady()
        } else {
            // Any other code, such as a failed in-app update, only resets the flag so that the
            // next resume checks again.
            updateStarted = false
            if (DEBUG) Log.d("DBG.AppUpdate", "startUpdate: process interrupted")
        }
    }

    private fun isUpdateAllowed(appUpdateInfo: AppUpdateInfo): Boolean {
        //check if the user declined the FLEXIBLE update max of 7 days
        if (updateType == AppUpdateType.FLEXIBLE) {
            val versionCode = appUpdateInfo.availableVersionCode()
            // Example for a declined version: a staleness of 3 days returns false, and 7 or more
            // days returns true. An unknown staleness counts as 0 days, so it also returns false.
            if (prefs.isUserNotifiedRecently(versionCode)) {
                // check if the day diff is < 7 -> ignore
                val days = appUpdateInfo.clientVersionStalenessDays() ?: 0
                if (days < 7) {
                    if (DEBUG) Log.d("DBG.AppUpdate", "checkForUpdates: user declined update version $versionCode -> ignore (days: $days)")
                    return false
                }
            }
        }
        return true
    }

    /** checks for updates on resume and unregisters the install listener on destroy */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (DEBUG) Log.d("DBG.AppUpdate", "Lifecycle.onStateChanged: $event")
        // Each resume triggers a check, which checkForUpdates ignores while a flow is running.
        if (event === Lifecycle.Event.ON_RESUME) {
            checkForUpdates()
            return
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            appUpdateManager?.unregisterListener(this)
        }
    }

    /** install state updates of an update started by startUpdate */
    override fun onStateUpdate(state: InstallState) {
        val status = state.installStatus()
        if (DEBUG) Log.d("DBG.AppUpdate", "Install.onStateUpdate: ${status.installStatusToString()}")

        // Pending and downloading states keep the listener registered.
        if (status == InstallStatus.DOWNLOADING || status == InstallStatus.PENDING) return

        if (status == InstallStatus.DOWNLOADED) {
            // updateStarted stays true after a download, so resumes start no new flow before the
            // restart action resets it.
            appUpdateManager?.unregisterListener(this)
            if (updateType == AppUpdateType.FLEXIBLE) completeUpdate()
            return
        }
        // Installed, failed and canceled also end listening. updateStarted is reset here, so
        // the next resume checks again.
        updateStarted = false
        appUpdateManager?.unregisterListener(this)
    }
}
