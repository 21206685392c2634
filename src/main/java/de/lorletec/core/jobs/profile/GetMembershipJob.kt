/*
 * Loads the logged-in user's membership data in up to four parts: open fees, profile membership,
 * membership settings and the multimember list. execute starts each due part as an async child of
 * the given scope, then awaits membership, settings and multimember results. From those results it
 * persists project or profile data and runs at most one membership-related UI callback. Only then
 * does it await open fees and stamp load times for the parts that were started. A part is due when
 * forced through reload(true) or when its stored stamp is older than the cache time. Callers
 * configure the job through reload and the set*Ui builders before it executes.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import app.contract.AppConfig
import app.core.settings.UserProfile2
import app.core.settings.UserProfileList
import app.util.ReflectionHelper
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.PoiService
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.model.user.Profile
import androidx.lifecycle.LifecycleOwner
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.joda.time.DateTime

/**
 * saves last time when membership data was loaded
 * that time is important, if not force refresh
 */
class GetMembershipJob(lifecycleOwner: LifecycleOwner): CoroutineJob<Unit>(lifecycleOwner) {

    /**
     * Run through runUi only when loadOpenFeesNet reports changes. It is lateinit, so it must be
     * set whenever open fees can load.
     */
    private lateinit var loadOpenFeesUi: () -> Unit
    /**
     * Each Deferred field also works as a marker: non-null after the start phase means that part
     * was launched, and this decides which timestamps are written at the end.
     */
    private var openFeesDeferred: Deferred<Unit>? = null

    private lateinit var loadMembershipUi: () -> Unit
    private var membershipDeferred: Deferred<Boolean>? = null
    private var projectSettingsDeferred: Deferred<Boolean>? = null

    /**
     * Nullable, unlike the other callbacks: leaving it unset disables multimember loading, because
     * shouldLoadMultimember requires it.
     */
    private var loadMultimemberUi: (() -> Unit)? = null
    private var multimemberDeferred: Deferred<Boolean>? = null

    lateinit var api: ProfileApi
    lateinit var projectApi: ProjectApi
    lateinit var authService: AuthService
    lateinit var settings: AppConfig

    /**
     * Open fees and membership settings are skipped whenever Magicline is enabled for the project,
     * even on a forced refresh.
     */
    private fun shouldLoadOpenFees() =
        !settings.getProjectData().enableMagicline() && (forceRefresh || prefs.isOlderThan(
            PK_OPENFEES_LOADED,
            CACHE_TIME_CHECK_MEMBERSHIP
        ))
    /**
     * Membership and membership settings share PK_MEMBERSHIP_LOADED. With a stamp 11 minutes old
     * both are due; at 9 minutes neither is unless forced.
     */
    private fun shouldLoadMembership() = forceRefresh || prefs.isOlderThan(PK_MEMBERSHIP_LOADED, CACHE_TIME_CHECK_MEMBERSHIP)
    private fun shouldLoadMembershipSettings() =
        !settings.getProjectData().enableMagicline() && (forceRefresh || prefs.isOlderThan(PK_MEMBERSHIP_LOADED, CACHE_TIME_CHECK_MEMBERSHIP))
    /**
     * The cast assumes the profile info is a UserProfile, and loading happens only for users
     * flagged as multimember.
     */
    private fun shouldLoadMultimember() =
        loadMultimemberUi != null && (settings.getProfileInfo() as UserProfile).multimember &&
            (forceRefresh || prefs.isOlderThan(PK_MEMBERSHIP_MULTIMEMBER_LOADED, CACHE_TIME_CHECK_MEMBERSHIP))

    /**
     * A forced refresh loads every part whatever the stored load times say.
     */
    private var forceRefresh = false

    /**
     * Returns this for chaining; passing false restores the cache-time checks.
     */
    fun reload(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }

    fun setLoadMembershipUi(function: () -> Unit) = apply { this.loadMembershipUi = function }

    fun setLoadMultimemberUi(function: () -> Unit) = apply { this.loadMultimemberUi = function }

    fun setLoadOpenFeesUi(function: () -> Unit) = apply { this.loadOpenFeesUi = function }

    /**
     * Returns true only when the fetched member list differs from the stored one and has replaced
     * it. Without a login it returns false without a request.
     */
    private fun loadMultimemberNet(): Boolean {
        var hasChanges = false
        if (prefs.isLoggedIn()) {
            if (DEBUG)
                Log.d(TAG, "loadMultimemberNet: start")
            val response = api.getMembershipMembers(settings.getProfileInfo().getMembershipId())

            @Suppress("UNCHECKED_CAST")
            val userProfileList = UserProfileList(response.data as List<UserProfile2?>?)
            if ((settings.getProfileInfo() as UserProfile).profileList != userProfileList) {
                if (DEBUG)
                    Log.d(TAG, "loadMultimemberNet: new multi_members")
                (settings.getProfileInfo() as UserProfile).profileList = userProfileList
                hasChanges = true
            } else {
                if (DEBUG)
                    Log.d(TAG, "loadMultimemberNet: end")
            }
        }
        return hasChanges
    }

    /**
     * Unlike the other loaders it returns nothing to execute; it fires its own UI callback from
     * the worker coroutine when authService reports changed fees.
     */
    private fun loadOpenFeesNet() {
        if (DEBUG)
            Log.d(TAG, "loadOpenFeesNet: start")
        if (prefs.isLoggedIn()) {
            val hasChanges = authService.loadAndSaveOpenFees()
            if (hasChanges) {
                if (DEBUG)
                    Log.d(TAG, "loadOpenFeesNet: loadOpenFeesUi.invoke()")
                runUi(loadOpenFeesUi)
            }
            if (DEBUG) Log.d(TAG, "loadOpenFeesNet: end")
        }
    }

    private fun loadMembershipSettingsNet(): Boolean {
        var hasChanges = false
        if (prefs.isLoggedIn()) {
            if (DEBUG)
                Log.d(TAG, "loadMembershipSettingsNet: start")

            val response = PoiService.getMembershipSettings(
                PARAM_MEMBERSHIP_SETTINGS,
                projectApi, settings, null
            )
            val p = settings.getProjectData()
            // Each field that differs between the stored project data and the response is written
            // into p by reflection and marks a change. p is modified in place, so the stored
            // project data is altered before it is persisted.
            ReflectionHelper.findDifferences(p, response, { _, field: Field, newValue: Any? ->
                field[p] = newValue
                hasChanges = true
            }, 1)

            if (DEBUG)
                Log.d(TAG, "loadMembershipSettingsNet: end")
        }
        return hasChanges
    }

    private fun loadProfileMembershipNet(): Boolean {
        var hasChanges = false
        var p: Profile? = null
        if (prefs.isLoggedIn()) {
            if (DEBUG)
                Log.d(TAG, "loadProfileMembershipNet: start")
            // With Magicline, the membership is filled into a fresh Profile instead of being
            // requested from the profile API.
            if (settings.getProjectData().enableMagicline()) {
                p = Profile()
                authService.loadMagiclineMembership(p, settings, false)
            } else {
                p = api.getProfile(
                    settings.getProfileId(),
                    PROFILE_MEMBERSHIP_FIELDS, PROFILE_MEMBERSHIP_REFERENCES,
                    null, true
                ).data
                if (p != null) {
                    // The profile is enriched through a further API call before it is compared.
                    p.loadMembershipOrderCreated(api)
                }
            }

            // p may still be null here if the API returned no data; updateMembership alone decides
            // whether anything changed.
            if (settings.getProfileInfo().updateMembership(p)) {
                if (DEBUG)
                    Log.d(TAG, "loadProfileMembershipNet: updateMembership TRUE")
                hasChanges = true
            } else {
                if (DEBUG)
                    Log.d(TAG, "loadProfileMembershipNet: end")
            }
        }
        return hasChanges
    }

    override suspend fun execute(scope: CoroutineScope) {
        // OPEN FEES
        if (shouldLoadOpenFees()) {
            openFeesDeferred = scope.async {
                loadOpenFeesNet()
            }
        }

        // MEMBERSHIP
        if (shouldLoadMembership()) {
            // Membership settings start only when membership itself is due, which is why they
            // share its timestamp.
            membershipDeferred = scope.async {
                loadProfileMembershipNet()
            }
            // membership settings
            if (shouldLoadMembershipSettings()) {
                projectSettingsDeferred = scope.async {
                    loadMembershipSettingsNet()
                }
            }
        }

        // MULTIMEMBER
        if (shouldLoadMultimember()) {
            multimemberDeferred = scope.async {
                loadMultimemberNet()
            }
        }

        // wait for membership, settings and multimember results
        val hasMembershipChanges = membershipDeferred?.await()
        // A part that was never started yields null, which the == true checks below treat as no
        // change.
        val hasMembershipProjectChanges = projectSettingsDeferred?.await()
        val hasMultimemberChanges = multimemberDeferred?.await()

        if (DEBUG)
            Log.d(
                TAG, "executeNet: " +
                        "hasMembershipChanges=$hasMembershipChanges, " +
                        "hasMembershipProjectChanges=$hasMembershipProjectChanges, " +
                        "hasMultimemberChanges=$hasMultimemberChanges"
            )

        // maybe update project
        if (hasMembershipProjectChanges == true) {
            if (DEBUG)
                Log.d(TAG, "loadMembershipSettingsNet: updateProject()")
            // Project data is persisted only for settings changes, and the profile only for
            // membership or multimember changes.
            settings.asyncUpdateProjectData()
        }
        // update user
        if (hasMembershipChanges == true || hasMultimemberChanges == true) {
            if (DEBUG)
                Log.d(TAG, "loadMembershipSettingsNet: updateUser()")
            settings.asyncUpdateProfile()
        }
        // update ui
        if (hasMembershipChanges == true || hasMembershipProjectChanges == true) {
            if (DEBUG)
                Log.d(TAG, "hasMembershipChanges: loadMembershipUi.invoke()")
            // At most one UI callback runs: the membership UI takes precedence, so a multimember
            // change arriving with a membership change is shown only through loadMembershipUi.
            runUi(loadMembershipUi)
        } else if (hasMultimemberChanges == true) {
            if (DEBUG)
                Log.d(TAG, "hasMultimemberChanges: loadMultimemberUi.invoke()")
            loadMultimemberUi?.let { runUi(it) }
        }

        // wait for open fees to finish
        openFeesDeferred?.await()

        // remember time when membership data was loaded
        if (membershipDeferred != null || projectSettingsDeferred != null || multimemberDeferred != null || openFeesDeferred != null) {
            // Stamps are written only after every started part has completed. If an await throws,
            // execution leaves before this point, the old stamps stay, and those parts are due
            // again on the next run. All written stamps share one timestamp.
            val ts = DateTime.now().millis
            val editor = prefs.edit()
            if (membershipDeferred != null || projectSettingsDeferred != null) {
                editor.putLong(PK_MEMBERSHIP_LOADED, ts)
            }
            if (multimemberDeferred != null) {
                editor.putLong(PK_MEMBERSHIP_MULTIMEMBER_LOADED, ts)
            }
            if (openFeesDeferred != null) {
                editor.putLong(PK_OPENFEES_LOADED, ts)
            }
            if (DEBUG)
                Log.d(TAG, "editor.apply()")
            editor.apply()
        }
    }

    companion object {
        private const val TAG = "DBG.GetMembershipCJob"
        private val DEBUG = false

        private const val PK_MEMBERSHIP_LOADED = "MEMBERSHIP_LOADED"
        private const val PK_MEMBERSHIP_MULTIMEMBER_LOADED = "MEMBERSHIP_MULTIMEMBER_LOADED"
        private const val PK_OPENFEES_LOADED = "OPENFEES_LOADED"

        /**
         * 600000 ms is ten minutes, the age after which a part counts as stale.
         */
        private const val CACHE_TIME_CHECK_MEMBERSHIP = 600000L

        private const val PARAM_MEMBERSHIP_SETTINGS =
            "bank_data_mandatory,currency,currency_position,price_separator,separator_before_decimal,passport_number_mandatory"

        private const val PROFILE_MEMBERSHIP_FIELDS =
            "membership_status,membership.cancellation_request,membership.cancellation_date,membership.status,membership.currency,membership.start_date,membership.expiration_date,membership.membership_periods.order,membership.membership_periods.payment_date,membership.pay_in_advance,membership.membership_case,membership.created,membership.validity_type,membership.total_periods,membership.temp_costs.fee,membership.temp_costs.original_fee,membership.membership_plan.title,membership.membership_plan.desc,membership.is_multimember,membership.suspensions,membership.profile,membership.multi_limit,membership.membership_plan.desc_crop,membership.membership_plan.cases.auto_renewal,membership.membership_plan.cases.id,is_approved"
        private const val PROFILE_MEMBERSHIP_REFERENCES = "membership,membership.membership_plan"
    }

}
