/*
 * Opens a web page in WebViewActivity through an activity-result launcher, so the caller's
 * callback receives the result. Every public entry point gets its address from buildRenewalUrl.
 * openRenewalPage adds a renewal parameter and uses the renewal title. openWithDefaultTitle uses
 * the same title without the parameter, and openWebPage accepts any title.
 */
package app.activity.web

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResult as ActivityOutcome
import androidx.activity.result.ActivityResultCallback as ActivityOutcomeCallback
import app.config.BoolConstants
import app.contract.AppConfig
import app.image.ServiceClient
import app.prefs.PreferenceStore
import app.util.AndroidUtils
import de.lorletec.R
import de.lorletec.core.api.ProjectManager
import de.lorletec.ui.webview.WebViewActivity

internal object WebViewLauncher {

    private fun buildRenewalUrl(
        context: Context,
        webUtils: ServiceClient,
        settings: AppConfig,
        prefs: PreferenceStore,
        trainerId: String?
    ): String {
        // A project web base URL, when present, wins and becomes the base for the trainer URL.
        // Without it, a custom-app build uses one of two URLs. With a single flex POI it builds a
        // trainer URL from the session's menu button URL. Otherwise it builds a course URL in the
        // session's primary colour. A non-custom build gets a course URL coloured with the
        // light_gray resource.
        return if (settings.getProjectData().webBaseUrl().isNullOrEmpty()) {
            if ("".isNotEmpty()) {
                ""
            } else if (BoolConstants.CUSTOM_APP) {
                if (prefs.hasSingleFlexPoi()) {
                    webUtils.getTrainerUrlForLanguage(settings.getSession().getMenuButtonUrl(), trainerId)
                } else {
                    webUtils.getCourseUrl(
                        ProjectManager.getAppProject(prefs),
                        AndroidUtils.colorToHex(settings.getSession().getPrimaryColor()),
                        trainerId
                    )
                }
            } else {
                webUtils.getCourseUrl(
                    ProjectManager.getAppProject(prefs),
                    AndroidUtils.colorToHex(ContextCompat.getColor(context, R.color.light_gray)),
                    trainerId
                )
            }
        } else {
            webUtils.getTrainerUrlForLanguage(settings.getProjectData().webBaseUrl(), trainerId)
        }
    }

    @JvmStatic
    fun openRenewalPage(
        resultCaller: ActivityResultCaller,
        context: Context,
        webUtils: ServiceClient,
        settings: AppConfig,
        prefs: PreferenceStore,
        trainerId: String?,
        callback: ActivityOutcomeCallback<ActivityOutcome>?
    ) {
        // Only this entry point adds renewal=true. It is joined with '&' directly after whatever
        // URL buildRenewalUrl returns.
        val url = buildRenewalUrl(context, webUtils, settings, prefs, trainerId) + "&renewal=true"
        WebViewActivity.getResultLauncher(resultCaller, context.getString(R.string.title_renewal), url, callback)
    }

    fun openWithDefaultTitle(
        resultCaller: ActivityResultCaller,
        context: Context,
        webUtils: ServiceClient,
        settings: AppConfig,
        prefs: PreferenceStore,
        trainerId: String?,
        callback: ActivityOutcomeCallback<ActivityOutcome>?
    ) {
        // Uses the renewal title but goes through openWebPage, so the renewal=true parameter is
        // not added.
        openWebPage(resultCaller, context, webUtils, settings, prefs, context.getString(R.string.title_renewal), trainerId, callback)
    }

    fun openWebPage(
        resultCaller: ActivityResultCaller,
        context: Context,
        webUtils: ServiceClient,
        settings: AppConfig,
        prefs: PreferenceStore,
        title: String?,
        trainerId: String?,
        callback: ActivityOutcomeCallback<ActivityOutcome>?
    ) {
        val url = buildRenewalUrl(context, webUtils, settings, prefs, trainerId)
        // The title is passed on unchanged and may be null.
        WebViewActivity.getResultLauncher(resultCaller, title, url, callback)
    }
}
