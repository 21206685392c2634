/*
 * Performs logout as a coroutine job. A blocking IO section starts the backend calls in parallel
 * and waits for them. The device logout, logoff of all devices and offline status calls start only
 * when device logout is requested and prefs report a login; the auth logout always starts. Once
 * that section returns, the job runs the auth service's logout interceptor and resets preferences.
 * If clearCookies is set, it also wipes cookies, web storage and WebView data.
 */
package de.lorletec.core.jobs.auth

import data.DeviceRepository
import app.image.ContextHelper
import app.pusher.PusherService
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.ApiException
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.ConversationService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Logs the current user out
 */
class LogoutJob(
        private val clearCookies: Boolean,
        private val withDeviceLogout: Boolean,
        lifecycleOwner: LifecycleOwner
) : CoroutineJob<Unit>(lifecycleOwner) {

    /**
     * These lateinit members must be assigned before execute runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var conversationService: Provider<ConversationService>
    lateinit var deviceApi: Provider<DeviceRepository>
    lateinit var deviceUuidFactory: Provider<ContextHelper>
    lateinit var pusherService: PusherService
    lateinit var authService: AuthService

    /**
     * Holds the auth token used for the device calls and stays null when device logout is skipped.
     */
    private var pendingDeviceId: String? = null

    override suspend fun execute(scope: CoroutineScope) {
        runBlocking(Dispatchers.IO) {
            var logoutCurrentDevice: Deferred<Unit>? = null
            var logoffAllDevices: Deferred<Unit>? = null
            var statusOffline: Deferred<Unit>? = null

            // logout from Backend
            if (withDeviceLogout && prefs.isLoggedIn()) {
                pendingDeviceId = prefs.authToken
                // The device calls need a non-empty token; with a null or empty token only the
                // offline status and the logout run.
                pendingDeviceId?.let { taskId ->
                    if (taskId.isNotEmpty()) {
                        logoutCurrentDevice = async { logoutCurrentDevice(taskId) }
                        logoffAllDevices = async { logoffAllDevices(taskId) }
                    }
                }
                statusOffline = async { setStatusOffline() }
            }

            val logout = async { logout() }

            // Entries remain null for calls that were not started.
            waitBlocking(arrayOf(logoutCurrentDevice, logoffAllDevices, statusOffline, logout))
        }

        // Runs only after the blocking section has returned, so local state is reset after the
        // backend calls finish.
        authService.logoutInterceptor()
        prefs.resetPreferences(clearCookies, true)
        if (clearCookies) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            WebStorage.getInstance().deleteAllData()
            // WebView caches can only be cleared on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // A temporary WebView is created only to clear cached data and is destroyed
                // afterwards; this launch is not awaited, so execute can return before clearing is
                // done.
                val web = WebView(resolveContext())
                web.clearCache(true)
                web.clearFormData()
                web.clearHistory()
                web.clearMatches()
                web.destroy()
            }
        }
    }

    /**
     * Logs out the current device
     */
    private fun logoutCurrentDevice(taskId: String) {
        deviceApi.get().logoutCurrentDevice(taskId)
    }

    private fun logoffAllDevices(taskId: String) {
        deviceApi.get().logoffAllDevices(taskId, deviceUuidFactory.get().deviceUuid, prefs.userId)
    }

    private fun logout() {
        authService.logout(resolveContext(), clearCookies, true, false, false, false)
    }

    private fun setStatusOffline() {
        try {
            conversationService.get().setStatusOffline()
        } catch (e: ApiException) {
            e.printStackTrace()
        }
    }
}
