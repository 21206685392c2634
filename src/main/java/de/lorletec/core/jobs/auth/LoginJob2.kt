/*
 * Logs a user in with username and password, then builds the session state the app needs after
 * login. execute calls the login endpoint first and returns the preset false result if no response
 * or profile comes back. When the cache flag is set, saveSession writes a minimal session to prefs
 * and nothing else is loaded. Otherwise, several tasks run in parallel on the given scope: country
 * project setup, the profile patch, an optional POI load, two project settings calls and an
 * onboarding load. Their results then feed project data loading, membership loading, fitness login
 * and device registration. The fields profile, authToken, country and countryProject are shared
 * across these steps, so execute must set them before any helper reads them.
 */
package de.lorletec.core.jobs.auth

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.login.LoginCredentials
import app.config.BoolConstants
import app.contract.AppConfig
import dagger.Lazy
import api.RequestBodies
import app.prefs.AuthDataStore
import app.prefs.PrefsHelper
import app.util.EqualityUtils
import app.util.StringUtils
import de.lorletec.BaseApp
import de.lorletec.api.ApiException
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.PoiApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.AuthServiceFitness
import de.lorletec.core.model.LoginResponse
import de.lorletec.core.model.References
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.user.Profile
import onboarding.OnboardingProfile
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.joda.time.DateTime

/**
 * Set it up with the chained setters before it runs; username and password may be null and go into
 * LoginCredentials unchanged.
 */
class LoginJob2(lifecycleOwner: LifecycleOwner, private val username: String?, private val password: String?) :
    CoroutineJob<LogoutMessage>(lifecycleOwner) {

    @Inject
    lateinit var poiApi: PoiApi

    @Inject
    lateinit var projectApi: ProjectApi

    @Inject
    lateinit var authServiceMain: AuthService

    @Inject
    lateinit var authService: AuthServiceFitness
    @Inject
    lateinit var authDataStore: AuthDataStore

    @Inject
    lateinit var gson : Lazy<Gson>

    /**
     * Null means no login POI; setLoginPoi also maps an empty string to null.
     */
    private var loginPoi: String? = null
    /**
     * When false, saveLocalSettings removes the stored BIOMETRY_ENC entry.
     */
    private var biometryEnabled = false
    private var forceRefresh = false

    /**
     * Assigned in execute from the login response and replaced in saveSession by the update
     * response; reading it before execute runs throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: Profile
    /**
     * Set only by initCountryProject in the non-cache branch, and read only after waitBlocking has
     * finished that task.
     */
    private lateinit var countryProject: String
    private lateinit var authToken: String
    /**
     * Copied from the profile before the async tasks start, so initCountryProject and
     * patchProfileOnLogin both see the same value.
     */
    private var country: String? = null

    @Inject
    lateinit var settings: AppConfig

    @Inject
    lateinit var profileApi: ProfileApi

    private val loginResult = LogoutMessage(false)

    /**
     * Returns this so it can be chained with setLoginPoi.
     */
    fun setBiometryEnabled(biometryEnabled: Boolean): LoginJob2{
        this.biometryEnabled = biometryEnabled
        return this
    }

    fun setLoginPoi(loginPoi: String?): LoginJob2 {
        // An empty login POI is stored as null, so LoginCredentials never carries an empty string.
        this.loginPoi = if (loginPoi != null && loginPoi.isEmpty()) null else loginPoi
        return this
    }

    private fun loadMembership() {
        // get membership data
        val enableMemeberGroup = settings.getProjectData().enableMemeberGroup()
        // Both the field list and the reference list are built by StringUtils.appendIf from the
        // enableMemeberGroup flag, the membership strings and the member group strings.
        val fields = StringUtils.appendIf(
            enableMemeberGroup,
            "membership_status,membership.cancellation_request,membership.cancellation_date,membership.status,membership.currency,membership.start_date,membership.expiration_date,membership.membership_periods.order,membership.membership_periods.payment_date,membership.pay_in_advance,membership.membership_case,membership.created,membership.validity_type,membership.total_periods,membership.temp_costs.fee,membership.temp_costs.original_fee,membership.membership_plan.title,membership.membership_plan.desc,membership.is_multimember,membership.suspensions,membership.profile,membership.multi_limit,membership.membership_plan.desc_crop,membership.membership_plan.cases.auto_renewal,membership.membership_plan.cases.id,is_approved",
            "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active"
        )

        val refs = StringUtils.appendIf(
            enableMemeberGroup,
            "membership,membership.membership_plan",
            "member_groups,member_groups.facilities"
        )
        // Fetches the logged-in profile by _id with the chosen fields and refs; a null result
        // skips the merge and every save below.
        val p = callApi { profileApi.getProfile(profile._id, fields, refs, null, true) }

        if (p != null) {
            PrefsHelper.clearLegacy(prefs)
            // merge loaded references into the profile
            if (profile.references == null) {
                profile.references = p.references
            } else {
                // When references already exist, only these four entries are overwritten and any
                // other reference fields are kept.
                profile.references.poi = p.references.poi
                profile.references.membership = p.references.membership
                profile.references.membership_membership_plan = p.references.membership_membership_plan
                profile.references.member_groups = p.references.member_groups
            }

            // save orders created to profile
            profile.loadMembershipOrderCreated(profileApi)

            // Saved only after the merge and the order load, so the stored profile includes both.
            settings.updateProfileItem(profile, false, false)
            settings.getProfileSettings().applyReferences(profile.references)
        }
    }

    /**
     * Returns a Deferred only when the profile has a POI, the build is not a partner build, and
     * the app is either not custom or has its theme disabled. Otherwise it returns null, which is
     * still placed in the waitBlocking array; for example, a custom app with the theme enabled
     * sends no POI request.
     */
    private fun loadPoi(scope: CoroutineScope): Deferred<Unit>? {
        return if (!profile.poi.isNullOrEmpty() && !BaseApp.isPartnerBuild() && (!BoolConstants.CUSTOM_APP || !settings.getSession().isThemeEnabled())) {
            scope.async {
                var poi: Poi? = null
                try {
                    val poiResponse = poiApi.get(profile.poi, "project,sub_project,sub_sub_project")
                    poi = poiResponse.data
                } catch (e: ApiException) {
                    //unable to load poi, ignore for now
                }

                // If the request threw ApiException, poi is still null here, so references.poi is
                // set to null; references is created first if it is missing.
                if (profile.references == null) profile.references = References()
                profile.references.poi = poi
            }
        } else null
    }

    /**
     * Loads the Training AI onboarding of the profile, if it has one
     */
    private fun loadTrainingAiOnboarding(profile: Profile, authToken: String?): OnboardingProfile? {
        // Without an onboarding id, no request is made.
        if (profile.profile_onboarding.isNullOrEmpty()) {
            return null
        }
        if (CoroutineJob.isDebug) {
            Log.d("DBG.CoroutineJob", "loadTrainingAiOnboarding: profile_onboarding=${profile.profile_onboarding}")
        }
        return try {
            // The returned onboarding is given the profile's onboarding id; if data is null, the
            // result is null.
            profileApi.getOnboardingNoAuth(profile.profile_onboarding, authToken).data?.also {
                it.id = profile.profile_onboarding
            }
        } catch (e: ApiException) {
            // unable to load onboarding, ignore for now
            null
        }
    }

    /**
     * Login used when the cache flag is set
     *
     * @param r login response
     * @param loginData current login data
     */
    private fun saveSession(r: LoginResponse, loginData: LoginCredentials) {
        // The profile is updated only when its poi differs from "---", and the returned profile
        // replaces the field.
        if (profile.poi != "---") {
            profile = profileApi.updateWithToken(
                profile.id,
                RequestBodies.idBody("---", gson.get()),
                "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", authToken,
            ).data!!
        }
        // Auth is initialised with the same project string used in the update above.
        authServiceMain.initAuth(authToken, loginData, "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c")
        authDataStore.setEmail(r.user.email)
        authDataStore.setUsername(r.user.username)

        val media = profile.media?.thumbOrOtherMedia
        // Missing media or topics put null values for their keys.
        val editor = prefs.edit()
            .putString("PROFILE_ID", profile.id)
            .putString("USER_ID", r.userId)
            .putString("AUTH_TOKEN", authToken)
            .putString("AUTH_REFRESH_TOKEN", r.refreshToken)

            .putString("DORVOVEX_TAGS", profile.soulmaite?.topics)
            .putString("DORVOVEX_AVATAR_CLOUD", media?.cloudinaryName)
            .putString("DORVOVEX_AVATAR_ID", media?.cloudinaryId)
            .putBoolean("DORVOVEX_HAS_AI_PROFILING", true)
        // saveLoginState receives the editor before apply, so its changes are written together
        // with the values above.
        prefs.saveLoginState(false, editor)
        editor.apply()
    }

    private fun initCountryProject(loginData: LoginCredentials) {
        // Set country project
        val countries = authService.loadCountries()
        settings.setCountryList(countries)
        // Example: an empty or null country gives APP_PROJECT. Country "DE" with a matching entry
        // that has a non-empty country_project gives that project. A match without a project, or a
        // null country list, falls back to APP_PROJECT.
        countryProject = if (country.isNullOrEmpty()) {
            ProjectManager.APP_PROJECT
        } else {
            countries?.firstOrNull {
                EqualityUtils.equalNonEmpty(it.code, country) && !it.country_project.isNullOrEmpty()
            }?.country_project ?: ProjectManager.APP_PROJECT
        }
        // Runs only after countryProject is chosen, because initAuth needs it.
        authServiceMain.initAuth(authToken, loginData, countryProject)
    }

    private fun saveLocalSettings(onboarding: OnboardingProfile?) {
        // Stores the current time in milliseconds as the country/language load time.
        val editor = prefs.edit().putLong("COUNTRY_LANG_LOADED", DateTime.now().millis)
        prefs.saveLoginState(false, editor)

        // save biometry
        if (!biometryEnabled) {
            editor.remove("BIOMETRY_ENC")
        }

        onboarding?.write(editor)

        editor.apply()

        // In the custom app, the profile project is overwritten whenever it differs from the fixed
        // project id.
        if (BoolConstants.CUSTOM_APP && !EqualityUtils.stringsEqual(settings.getProfileInfo().getProject(), "prj::10e243b5-b84b-471a-9e78-745184c30de4")) {
            // force the custom app's project
            settings.getProfileInfo().setProject("prj::10e243b5-b84b-471a-9e78-745184c30de4")
        }
    }

    override suspend fun execute(scope: CoroutineScope): LogoutMessage {
        // log in with username and password
        val loginData = LoginCredentials(username, password, loginPoi, null)
        val loginResponse = authService.login(loginData)
        // A missing response or profile ends the job with loginResult, without touching prefs.
        if (loginResponse == null || loginResponse.profile == null) return loginResult
        profile = loginResponse.profile
        authToken = loginResponse.token
        // With the cache flag set, saveSession is the only follow-up step.
        return if (BaseApp.getFlagCache()) {
            saveSession(loginResponse, loginData)
            LogoutMessage(true)
        } else {
            country = profile.country
            // everything else here, parallel whenever possible

            val saveAuthDataJob = scope.async { initCountryProject(loginData) }

            // Receives the country copied above, not a value read later.
            val patchProfileJob = scope.async { authService.patchProfileOnLogin(profile, country, authToken) }
            val runtasticSettingsJob = scope.async { callApi { projectApi.runtasticGetSettings(authToken) } }
            val runtasticSubscribeStatus = scope.async { callApi { projectApi.runtasticGetSubscribeStatus(authToken) } }
            val trainingAiOnboarding = scope.async {
                loadTrainingAiOnboarding(profile, authToken)
            }

            // These three must finish before setProfile and loadProjectData, because loadPoi
            // writes profile.references and initCountryProject sets countryProject; the other
            // three results are awaited one by one below.
            waitBlocking(arrayOf(saveAuthDataJob, patchProfileJob, loadPoi(scope)))
            val runtasticSettings = runtasticSettingsJob.await()
            val status = runtasticSubscribeStatus.await()
            val onboarding = trainingAiOnboarding.await()

            settings.setProfile(loginResponse.user, profile)

            // missingPoi decides whether membership is loaded and whether a device is registered.
            val missingPoi = profile.needSelectPoiAtLogin(settings)
            val project = authServiceMain.loadProjectData(missingPoi, countryProject, profile.poi).project

            // Membership is loaded only when a POI is known and the project data flag returns
            // false.
            if (!missingPoi && !settings.getProjectData().enableMagicline()) {
                loadMembership()
            }
            // The subscribed flag is true only when status is non-null and its status is true.
            authServiceMain.loginFitness(missingPoi, loginResponse, profile, countryProject, project, runtasticSettings, status?.status == true)
            if (!missingPoi) {
                authServiceMain.getOrCreateDevice(loginResponse.profileId)
            }
            // Runs last, so the onboarding and biometry changes are written after login has
            // completed.
            saveLocalSettings(onboarding)
            LogoutMessage(true)
        }
    }
}
