/*
 * Helpers for the update flow. hasPendingUpdate compares the version recorded in the
 * ProgressTracker with the installed version. The extension functions turn Play update codes into
 * readable names for debug logging, and the controller imports them for its own log lines.
 */
package de.lorletec.common.appupdate

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.contract.ProgressTracker

internal object AppUpdateUtils {
    /**
     * With DEBUG false, logUpdateInfo and the log call in hasPendingUpdate produce no output.
     */
    private val DEBUG = false

    @JvmStatic
    fun hasPendingUpdate(prefs: ProgressTracker, currentVersionCode: Int): Boolean {
        val versionCode = prefs.getUpdateNotifiedState()
        if (DEBUG) Log.d("DBG.AppUpdateUtils", "hasPendingUpdate: userNotifiedVersion: $versionCode currentVersionCode: $currentVersionCode")
        // A stored value of 0 or less means that no version was recorded. Example: stored 42 with
        // current 40 returns true. With current 42 the update counts as done, so the record is
        // cleared and false is returned.
        if (versionCode > 0) {
            if (versionCode > currentVersionCode) return true
            // else update done
            prefs.clearUpdateNotification()
        }
        return false
    }

    /**
     * Any status not listed maps to UNKNOWN.
     */
    fun Int.installStatusToString(): String {
        return when (this) {
            InstallStatus.PENDING -> "PENDING"
            InstallStatus.DOWNLOADING -> "DOWNLOADING"
            InstallStatus.INSTALLING -> "INSTALLING"
            InstallStatus.INSTALLED -> "INSTALLED"
            InstallStatus.FAILED -> "FAILED"
            InstallStatus.CANCELED -> "CANCELED"
            InstallStatus.DOWNLOADED -> "DOWNLOADED"
            InstallStatus.REQUIRES_UI_INTENT -> "REQUIRES_UI_INTENT"
            else -> "UNKNOWN"
        }
    }

    /**
     * Logs each field of the update info under one tag, but only when DEBUG is set.
     */
    fun AppUpdateInfo.logUpdateInfo() {
        if (DEBUG) {
            Log.d("DBG.AppUpdateUtils", "DebugInfo: updateAvailability: ${updateAvailability().availabilityToString()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: availableVersionCode: ${availableVersionCode()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: packageName: ${packageName()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: updatePriority: ${updatePriority()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: bytesDownloaded: ${bytesDownloaded()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: clientVersionStalenessDays: ${clientVersionStalenessDays()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: installStatus: ${installStatus().installStatusToString()}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: isUpdateTypeAllowed IMMEDIATE: ${isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}")
            Log.d("DBG.AppUpdateUtils", "DebugInfo: isUpdateTypeAllowed FLEXIBLE: ${isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}")
        }
    }

    /**
     * Both the UNKNOWN code and any unlisted value give the name UNKNOWN.
     */
    private fun Int.availabilityToString(): String {
        return when (this) {
            UpdateAvailability.UNKNOWN -> "UNKNOWN"
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
            UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
            else -> "UNKNOWN"
        }
    }

    /**
     * Unlisted codes keep their number in the text, so 5 becomes UNKNOWN 5.
     */
    fun Int.resultCodeToString(): String {
        return when (this) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> "RESULT_IN_APP_UPDATE_FAILED"
            else -> "UNKNOWN $this"
        }
    }

}
