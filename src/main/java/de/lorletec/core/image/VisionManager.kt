/*
 * Turns the result of a scanner activity into app actions. handleActivityResult reads the scanned
 * text and hands non-QR results to a StatusListener. For QR codes it picks a handler by substring
 * checks, or by parsing the text as JSON into a workout, a coupon id or a DeepLink. Handlers open
 * screens or web views, enqueue background work, or post a job and wait for its result on an
 * EventBus. At most one bus subscriber is held in the subscriber field, each async flow drops the
 * previous one first, and job results are matched to this instance through sessionId.
 */
package de.lorletec.core.image

import com.birbit.android.jobqueue.JobManager
import provider.AppComponentProvider
import api.ApiFactory2
import app.config.ActivityLauncher
import app.contract.AppConfig
import app.contract.StatusListener
import api.model.CouponItem
import app.deeplink2.DeepLink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.image.ContextHelper
import app.image.ServiceClient
import app.json.ApplicationMessage
import app.json.ApplicationMessages
import app.locale.ResultHandler
import app.model3.BodyAnalysis
import app.news.request.NewsRequest
import app.prefs.PreferenceStore
import app.util.EqualityUtils
import app.util.StringUtils
import de.lorletec.R
import de.lorletec.VisionActivity
import de.lorletec.api.job.ActivateCouponQrWorkerJob
import de.lorletec.api.utils.WorkScheduler
import de.lorletec.api.model.qr.Workout
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.gson.DefaultGson
import de.lorletec.core.jobs.auth.QrLoginJob
import de.lorletec.core.jobs.exercises.GetExerciseJob
import de.lorletec.core.jobs.news.GetNewsByIdJob
import de.lorletec.core.jobs.profile.BodycheckJob
import de.lorletec.core.jobs.profile.PusherEventJob
import de.lorletec.ui.dialog.EgymLoginDialog
import de.lorletec.ui.webview.WebViewActivity
import javax.inject.Provider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.work.Data
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * Manager for handling vision scanner
 */
class VisionManager(mActivity: FragmentActivity) {

    /**
     * The one anonymous EventBus subscriber waiting for a job result, or null. Every flow that
     * sets it first calls unsubscribeBus, so a new scan replaces whatever result an earlier scan
     * was still waiting for.
     */
    private var subscriber: Any? = null
    private var cachedProjectId: String? = null
    /**
     * Set only on the online-workout path, just before loadNews. The news subscriber reads it
     * later, when the result arrives, to build the event URL.
     */
    private var settings: AppConfig? = null
    private val activity: FragmentActivity = mActivity
    /**
     * Generated once per manager and passed to every job and dialog. Results carrying a different
     * id were started by another manager on the same bus and are ignored.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Registers a subscriber for the BodycheckJob result, then either shows the login dialog or
     * enqueues the job for page 1. Nothing happens when jobManager or bus is null. The subscriber
     * is registered in both branches, so in the dialog branch it stays on the bus waiting for a
     * result with this sessionId.
     */
    private fun processBodycheck(
        settings: AppConfig, prefs: PreferenceStore, jobManager: JobManager?, values: FloatArray,
        bus: EventBus?,
    ) {
        if (jobManager != null && bus != null) {
            // first remove subscriber
            unsubscribeBus(bus)

            subscriber = object : Any() {
                @Subscribe(threadMode = ThreadMode.MAIN)
                fun onBodycheckJobEvent(event: BodycheckJob.BodycheckJobPage) {
                    // The bodycheck result carries the session id in event.message rather than in
                    // a sessionId field.
                    if (!EqualityUtils.stringsEqual(sessionId, event.message)) {
                        // not for this session
                        return
                    }
                    // Unsubscribing before the activity check means one matching event always ends
                    // the wait, even when the activity is already gone.
                    unsubscribeBus(bus)
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // Error code 5047 reopens the login dialog with the same values and session id
                    // instead of showing a generic error.
                    if (event.errorCode == 5047) {
                        EgymLoginDialog.show(activity, values, sessionId)
                        return
                    }
                    val richError = event.richError
                    if (richError != null) {
                        // A rich error with a non-empty facility is shown as a message dialog with
                        // facility and poi. A rich error without a facility falls through to the
                        // event's own error display.
                        if (richError.facility?.isNotEmpty() == true) {
                            ActivityLauncher.showMessageDialog(
                                activity,
                                activity.getString(R.string.vision_360),
                                event.richError.facility,
                                event.richError.poi
                            )
                            return
                        }
                    }
                    // Success needs both a false result from showError and a non-null value. A
                    // null value with no error shows nothing.
                    if (!event.showError(activity)) {
                        // show success
                        if (event.value != null) {
                            Toast.makeText(
                                activity,
                                R.string.vision_scanner_success,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // show detail
                            ActivityLauncher.openBodycheckDetail(activity)
                        }
                    }
                }
            }
            bus.register(subscriber)
            if (isBodycheckAvailable(settings, prefs)) {
                EgymLoginDialog.show(activity, values, sessionId)
            } else {
                jobManager.addJobInBackground(BodycheckJob.params(sessionId).setValues(values).loadPage(1).build())
            }
        }
    }

    /**
     * Fetches an exercise by id, including its category, and opens it in a web view. The call is
     * skipped silently when id is null or empty or when jobManager or bus is null.
     */
    private fun loadExercise(jobManager: JobManager?, webUtils: ServiceClient, type: String, id: String?, appProject: String, bus: EventBus?) {
        if (!id.isNullOrEmpty() && jobManager != null && bus != null) {
            unsubscribeBus(bus)
            // When the old subscriber was registered, unsubscribeBus has just set the field to
            // null, so a fresh subscriber is built here.
            if (subscriber == null) {
                subscriber = object : Any() {
                    @Subscribe(threadMode = ThreadMode.MAIN)
                    fun onGetNewsByIdEvent(event: GetExerciseJob.GetExerciseJobResult) {
                        // A true result from showErrorIfMatch ends handling here, before the
                        // subscriber is removed from the bus.
                        if (event.showErrorIfMatch(activity, sessionId)) {
                            return
                        }
                        unsubscribeBus(bus)
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                        val exercise = event.value ?: return
                        // An empty categoryId is turned into null before the URL is built, so ""
                        // and a missing category give the same URL.
                        val categoryId = exercise?.categoryId?.ifEmpty { null }
                        // The "ea-exercise-library" type uses the schedule URL. The
                        // "ea-online-workout" type passed from handleActivityResult uses the
                        // member URL.
                        if ("ea-exercise-library" == type) {
                            val uri = webUtils.getScheduleUrl(categoryId, appProject, exercise?.id)
                            WebViewActivity.startWebView(activity, activity.getString(R.string.exercise), uri, null)
                        } else {
                            val uri = webUtils.getMemberUrl(categoryId, appProject, exercise?.id)
                            WebViewActivity.startWebView(activity, activity.getString(R.string.exercise), uri, null)
                        }
                    }
                }
            }
            // EventBus throws when an object is registered twice, so registration only happens
            // when the subscriber is not already on the bus.
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
            jobManager.addJobInBackground(
                GetExerciseJob.newParamsFor(sessionId)
                    .withId(id)
                    .withFields("category.refId")
                    .withInclude("category", true)
                    .build()
            )
        }
    }

    /**
     * Same request-and-subscribe pattern as loadExercise, but it uses GetNewsByIdJob and asks only
     * for refId and category.refId.
     */
    private fun loadNews(id: String, webUtils: ServiceClient, jobManager: JobManager?, bus: EventBus?) {
        if (!id.isNullOrEmpty() && jobManager != null && bus != null) {
            unsubscribeBus(bus)
            if (subscriber == null) {
                subscriber = object : Any() {
                    @Subscribe(threadMode = ThreadMode.MAIN)
                    fun onGetNewsByIdEvent(event: NewsRequest) {
                        if (event.showErrorIfMatch(activity, sessionId)) {
                            return
                        }
                        unsubscribeBus(bus)
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                        val news = event.value ?: return
                        // A web view opens only when both refId and categoryRefId are non-empty.
                        // Otherwise the scan ends with no visible result.
                        if (!news.refId.isNullOrEmpty()) {
                            val categoryRefId = news.categoryRefId
                            if (!categoryRefId.isNullOrEmpty()) {
                                val uri = webUtils.getEventUrl(categoryRefId, news.refId, settings)
                                WebViewActivity.startWebView(activity, activity.getString(R.string.exercise), uri, null)
                            }
                        }
                    }
                }
            }
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
            jobManager.addJobInBackground(
                GetNewsByIdJob.paramsFor(sessionId)
                    .withId(id)
                    .withFields("refId,category.refId")
                    .withInclude("category", true)
                    .build()
            )
        }
    }

    /**
     * True when bodycheck is enabled in settings and prefs.isEgymLogged is false. processBodycheck
     * then shows the login dialog instead of enqueuing the job.
     */
    private fun isBodycheckAvailable(settings: AppConfig, prefs: PreferenceStore): Boolean {
        return settings.enableBodycheck() && !prefs.isEgymLogged
    }

    /**
     * Each process* handler returns false when the deep link is not its kind, so
     * handleActivityResult tries the next one, and returns true once it has acted. This one opens
     * the address URL for the link id in a web view.
     */
    private fun processCartQr(deepLink: DeepLink, webUtils: ServiceClient): Boolean {
        if (!deepLink.isShopCartRedirect) {
            return false
        }
        if (DEBUG) Log.d(TAG, "processCart: " + webUtils.getAddressUrl(deepLink.id))
        val extras = Bundle()
        extras.putString("EXTRA_CANT_GOBACK_URL", "/order/success")
        extras.putString(
            "EXTRA_CANT_GOBACK_DOMAIN",
            "https://www.gym-portal.example"
        )
        WebViewActivity.startWebView(
            activity,
            activity.getString(R.string.qr_add_address_title),
            webUtils.getAddressUrl(deepLink.id),
            extras
        )
        return true
    }

    /**
     * Hands the facility, facility id, link id and profile project to ApiFactory2 for background
     * processing. No screen is opened here.
     */
    private fun processFacilityQr(deepLink: DeepLink, settings: AppConfig): Boolean {
        if (!deepLink.isFacilityOrSolariumAccess) {
            return false
        }
        if (DEBUG) Log.d(
            TAG, "processFacilityQr: " + deepLink.id
                    + " facility: " + deepLink.facility
                    + " facilityId: " + deepLink.facility_id
        )
        ApiFactory2.enqueueSolariumQr(
            activity,
            deepLink.facility,
            deepLink.facility_id,
            deepLink.id,
            settings.profileSettings.project
        )
        return true
    }

    /**
     * Registers a subscriber for QrLoginEvent, then enqueues QrLoginJob with the link token. The
     * success toast appears only when showError reports no error.
     */
    private fun processAuthQr(deepLink: DeepLink, jobManager: JobManager, bus: EventBus): Boolean {
        if (!deepLink.isQrLogin) {
            return false
        }
        unsubscribeBus(bus)
        subscriber = object : Any() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun event(event: QrLoginJob.QrLoginEvent) {
                if (!EqualityUtils.stringsEqual(sessionId, event.sessionId)) return
                unsubscribeBus(bus)
                if (activity.isFinishing || activity.isDestroyed) return
                if (event.showError(activity)) {
                    return
                }
                Toast.makeText(activity, R.string.login_successful, Toast.LENGTH_LONG).show()
            }
        }
        bus.register(subscriber)
        jobManager.addJobInBackground(QrLoginJob(deepLink.token, sessionId))
        return true
    }

    /**
     * Shows a scanning message, then sends a push event to a channel built from the device id. For
     * example, device_id "abc" targets "private-dev-" plus toSafeId("abc").
     */
    private fun processProfileQr(deepLink: DeepLink, settings: AppConfig): Boolean {
        if (!deepLink.isOpenProfile) {
            return false
        }
        ActivityLauncher.showMessage(activity, activity.getString(R.string.vision_scanning))
        // Builds a one-field JSON payload; profileId 42 gives {"profile_id": "42"}.
        val json = String.format("{\"profile_id\": \"%s\"}", settings.profileId)
        PusherEventJob(
            "private-dev-${StringUtils.toSafeId(deepLink.device_id)}",
            "client-open_profile",
            json,
            "VisionResultDialogFragment",
            activity
        )
            .withUiErrorCallback { status, error ->
                if (activity.isFinishing) {
                    return@withUiErrorCallback
                }
                ActivityLauncher.showVisionResult(activity)
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
            .run()
        return true
    }

    /**
     * Returns true whenever the link has a poi, even when QR check-in is disabled. Such a scan
     * therefore stops here without the invalid-code message.
     */
    private fun processCheckinQr(deepLink: DeepLink, deviceUuid: Provider<ContextHelper>, prefs: PreferenceStore, settings: AppConfig): Boolean {
        if (!deepLink.hasPoi()) {
            return false
        }
        if (DEBUG) Log.d(
            TAG, "poi checkin: " + deepLink.poi_id
                    + " enableQRCodeCheckIn: " + settings.projectData.enableQRCodeCheckIn()
        )
        if (settings.projectData.enableQRCodeCheckIn()) {
            // notify action that checkin is starting
            val app = activity.applicationContext
            // The start message is posted only when the application implements
            // AppComponentProvider. The check-in request is enqueued either way.
            if (app is AppComponentProvider) {
                app.getViewModel(ApplicationMessages::class.java)
                    .post(ApplicationMessage("de.lorletec.ACTION_CHECKIN_START"))
            }
            val uuid = deviceUuid.get()
            ApiFactory2.enqueueCheckinQrForPoi(
                activity,
                uuid.deviceUuid,
                prefs.apiDeviceId,
                deepLink.poi_id,
                deepLink.device_id
            )
        }
        return true
    }

    /**
     * Posts the same check-in start message as the poi flow, then enqueues a check-in for the room
     * id.
     */
    private fun processRoomCheckinQr(deepLink: DeepLink): Boolean {
        if (!deepLink.hasRoom()) {
            return false
        }
        if (DEBUG) Log.d(TAG, "processRoomCheckinQr: " + deepLink.room_id)
        val app = activity.applicationContext
        if (app is AppComponentProvider) {
            app.getViewModel(ApplicationMessages::class.java)
                .post(ApplicationMessage("de.lorletec.ACTION_CHECKIN_START"))
        }
        ApiFactory2.enqueueCheckinQr(activity, deepLink.room_id)
        return true
    }

    /**
     * Clears the field only when the subscriber was actually registered. An unregistered
     * subscriber stays in the field.
     */
    private fun unsubscribeBus(bus: EventBus?) {
        if (bus != null && subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
            subscriber = null
        }
    }

    private fun showInvalidQr() {
        Toast.makeText(activity, "Invalid QR code", Toast.LENGTH_LONG).show()
    }

    /**
     * Case-sensitive prefix match that also requires the base to end the string or be followed by
     * '/', '?' or '#'. For example, base plus "/shop" and base plus "?a=1" pass, but base plus "x"
     * fails.
     */
    private fun isPortalUrl(url: String): Boolean {
        val base = "https://www.gym-portal.example"
        if (!url.startsWith(base, false)) {
            return false
        }
        if (url.length == base.length) {
            return true
        }
        val next = url[base.length]
        return next == '/' || next == '?' || next == '#'
    }

    /**
     * Acts only for request code 239 with RESULT_OK and non-null data; anything else is ignored
     * without a message. Each branch that handles the code returns; every other path ends in
     * showInvalidQr.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, gson: Gson, settings: AppConfig, deviceUuid: Provider<ContextHelper>, webUtils: ServiceClient, prefs: PreferenceStore, jobManager: JobManager, bus: EventBus, statusListener: StatusListener?) {
        if (requestCode == 239 && resultCode == Activity.RESULT_OK && data != null) {
            val code = data.getStringExtra("VISION_RESULT_CODE")
            val isQr = data.getBooleanExtra("VISION_RESULT_IS_QR", true)
            if (DEBUG) Log.d(TAG, "qrCode: $code isQr:$isQr")
            if (!code.isNullOrEmpty()) {
                // Non-QR results go only to the status listener. When the listener is null they
                // are dropped.
                if (!isQr) {
                    statusListener?.onVisionResult(code, isQr)
                    return
                }
                try {
                    // "ea-online-workout" contains "online-workout", so it must be tested first.
                    // Reversing the order would send those codes to loadNews.
                    if (code.contains("ea-online-workout", false)) {
                        val w = DefaultGson.fromJson(gson, code, Workout::class.java)
                        if (w != null && w.isValid) {
                            cachedProjectId = prefs.authToken
                            loadExercise(jobManager, webUtils, "ea-online-workout", w?.id, ProjectManager.getAppProject(prefs), bus)
                            return
                        }
                    } else if (code.contains("online-workout", false)) {
                        val w = DefaultGson.fromJson(gson, code, Workout::class.java)
                        if (w != null && w.isValid) {
                            cachedProjectId = prefs.authToken
                            this.settings = settings
                            loadNews(w.id, webUtils, jobManager, bus)
                            return
                        }
                    } else if (code.contains("ea-exercise-library", false)) {
                        val w = DefaultGson.fromJson(gson, code, Workout::class.java)
                        if (w != null && w.isValid) {
                            cachedProjectId = prefs.authToken
                            loadExercise(jobManager, webUtils, "ea-exercise-library", w?.id, ProjectManager.getAppProject(prefs), bus)
                            return
                        }
                    } else if (code.contains(CouponItem.COUPON_ID_KEY)) {
                        // A coupon's code, {"coupon_id": "..."}: the worker activates that coupon.
                        val id = gson.fromJson(code, JsonObject::class.java).get(CouponItem.COUPON_ID_KEY.toString()).asString
                        WorkScheduler.enqueueWithInput(activity, ActivateCouponQrWorkerJob::class.java, Data.Builder().putString("EXTRA_ID", id).build())
                        return
                    } else {
                        // A parsed DeepLink that no handler accepts falls through to the
                        // membership check below. An unparseable one is tried as bodycheck values
                        // instead.
                        val dp = DefaultGson.fromJson(gson, code, DeepLink::class.java)
                        if (dp != null) {
                            if (processCartQr(dp, webUtils)) {
                                return
                            }
                            if (processFacilityQr(dp, settings)) {
                                return
                            }
                            if (processAuthQr(dp, jobManager, bus)) {
                                return
                            }
                            if (processProfileQr(dp, settings)) {
                                return
                            }
                            if (processCheckinQr(dp, deviceUuid, prefs, settings)) {
                                return
                            }
                            if (processRoomCheckinQr(dp)) {
                                return
                            }
                        } else {
                            // This checks projectData.enableBodycheck, while isBodycheckAvailable
                            // checks settings.enableBodycheck.
                            if (settings.projectData.enableBodycheck()) {
                                val values = BodyAnalysis.parseValues(gson, code)
                                // An empty values array is not treated as a bodycheck and ends in
                                // the invalid-code message.
                                if (values != null && values.size != 0) {
                                    processBodycheck(settings, prefs, jobManager, values, bus)
                                    return
                                }
                            }
                        }
                    }
                    // Reached only when no branch above returned. The code must be a portal URL
                    // containing "online-membership-widget", and membership management must be
                    // enabled.
                    if (settings.projectData.enableMembershipManagement()
                        && isPortalUrl(code)
                        && code.contains("online-membership-widget", false)
                    ) {
                        // When consumeManualLogoff is true the profile URL is used. Otherwise an
                        // expired membership opens the feature screen, and an active one opens the
                        // scanned URL with token and OS appended.
                        if (prefs.consumeManualLogoff()) {
                            WebViewActivity.getResultLauncher(
                                activity,
                                activity.getString(R.string.online_membership_widget),
                                webUtils.getProfileUrl(),
                                null
                            )
                        } else if (settings.profileInfo.isMembershipExpired) {
                            ActivityLauncher.startFeatureScreen(activity, webUtils, settings, prefs)
                        } else {
                            WebViewActivity.startWebView(
                                activity,
                                activity.getString(R.string.get_shop),
                                ServiceClient.appendTokenAndOs(code, prefs)
                            )
                        }
                        return
                    }
                } catch (e: Throwable) {
                    if (DEBUG) Log.e(TAG, "onActivityResult: ", e)
                }
            }

            // Reached for an empty code and for any QR code that no branch handled.
            showInvalidQr()
        }
    }

    /**
     * Removes any pending subscriber, dropping the result of a job that is still running.
     */
    fun unregister(bus: EventBus?) {
        unsubscribeBus(bus)
    }

    fun showIntro() {
        ActivityLauncher.openVisionScanner(activity, 1)
    }

    fun showPrompt() {
        ActivityLauncher.openVisionScanner(activity, 3)
    }

    /**
     * Starts VisionActivity in mode 3, the same mode showPrompt passes. handleActivityResult
     * processes the result only when requestCode is 239.
     */
    fun startVisionActivity(requestCode: Int, resultHandler: ResultHandler?) {
        val it = Intent(activity, VisionActivity::class.java)
        it.putExtra("EXTRA_MODE", 3)
        app.locale.ActivityLauncher.startForResult(activity, it, requestCode, resultHandler!!)
    }

    companion object {
        private const val TAG = "DBG.VisionManager"
        /**
         * While false, every Log call guarded by DEBUG is skipped.
         */
        private const val DEBUG = false
    }
}
