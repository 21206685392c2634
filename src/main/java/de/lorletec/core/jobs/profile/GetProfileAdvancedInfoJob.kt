/*
 * Loads the extra data of a profile screen in parallel and returns it as a ProfileInfo. The
 * builder-style methods (withFullLoad, configure, withProfileUserId, withProjectId) must be called
 * before execute, which reads the fields they set. execute starts every remote call with async on
 * the given scope and only then awaits them, so the calls run side by side. For the user's own
 * profile, the loaded numbers are then written into the stored UserProfile, and profile or
 * settings updates are triggered. For another user's profile that has a project, the project's gym
 * is applied to that profile's record.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import app.prefs.AuthDataStore
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.interfaces.SportrickApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.HealthService
import de.lorletec.core.api.service.PoiService
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.poi.PoiDetailJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.useractivity.UserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import javax.inject.Inject

class GetProfileAdvancedInfoJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<GetProfileAdvancedInfoJob.ProfileInfo>(lifecycleOwner) {

    /**
     * Result of execute. The constructor values record which parts were requested, and the vars
     * are filled by execute; without a full load the counts stay 0.
     */
    class ProfileInfo(
            val fullLoad: Boolean,
            val projectIdGiven: Boolean,
            val poiIdGiven: Boolean,
            val invitesRequested: Boolean
    ) {
        var photoCount: Int = 0
        var videoCount: Int = 0
        var poi: Poi? = null
        var projectPoi: Poi? = null
        var changed: Boolean = false
        var marked: Boolean = false
        var appointmentEnabled: Boolean = false
        var invites: List<UserActivity>? = null

        /** True when the profile has no photos and no videos (its content tabs have nothing to show). */
        fun isContentEmpty(): Boolean = photoCount == 0 && videoCount == 0
    }

    @Inject
    lateinit var profileService: ProfileApi
    @Inject
    lateinit var poiService: PoiService
    @Inject
    lateinit var projectApi: ProjectApi
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var healthService: HealthService
    @Inject
    lateinit var settings: AppConfig
    @Inject
    lateinit var sportrickApi: SportrickApi
    @Inject
    lateinit var authDataStore: AuthDataStore

    private var fullLoad: Boolean = false
    private var authToken: String? = null
    private var sourceTag: String? = null
    private var poiId: String? = null
    private var ownProfile: Boolean = false
    private var loadInvites: Boolean = false
    private var profileUserId: String? = null
    private var flagOverride: Boolean? = false
    private var projectId: String? = null
    private var userProfile: UserProfile? = null
    private var withCourses = false

    private fun loadInvites() = profileService.getInvites(profileUserId).data

    /**
     * A null count from the server is taken as 0, as in countPhotos and countVideos.
     */
    private fun countTrain2Gether() = profileService.countTrain2Gether().data ?: 0

    private fun loadPoi(): Poi? {
        val params = PoiDetailJob.PoiDetailJobParams("").withId(poiId)
                .withSelect(PoiService.buildPoiSelect(false)) as PoiDetailJob.PoiDetailJobParams
        return poiService.getById(params)
    }

    /**
     * For the own profile, this delegates to loadProjectSettings with projectSettingsLoadResult,
     * whose pending flags execute reads afterwards. For any other profile, it loads the project's
     * gym by id, or returns null when no project id is set.
     */
    private fun loadProjectPoi(projectSettingsLoadResult: ProjectSettingsLoadResult): Poi? {
        return if (ownProfile) {
            poiService.loadProjectSettings(projectId, authToken, projectApi, authDataStore, settings, sportrickApi, prefs, projectSettingsLoadResult, false, null)
        } else {
            if (projectId.isNullOrEmpty()) {
                null
            } else {
                val params = PoiDetailJob.PoiDetailJobParams("").withId(projectId) as PoiDetailJob.PoiDetailJobParams
                // The settings fields are added to the select only when the feature is on. The
                // include of the project chain is added only if the select changed. Example: with
                // fitpoint on and appointments off, three enableFitpoint fields are added and the
                // include is set.
                var changeSelect = false
                var select = PoiService.buildPoiSelect(false)
                if (settings.getProjectData().enableFitpoint()) {
                    changeSelect = true
                    select += ",project.settings.enableFitpoint,sub_project.settings.enableFitpoint,sub_sub_project.settings.enableFitpoint"
                }
                if (userProfile?.appointmentEnabled == true) {
                    changeSelect = true
                    select += ",project.settings.enableAppointment,sub_project.settings.enableAppointment,sub_sub_project.settings.enableAppointment"
                }
                params.withSelect(select)
                if (changeSelect) {
                    params.withInclude("project,sub_project,sub_sub_project", true)
                }
                poiService.getById(params)
            }
        }
    }

    private fun countPhotos() = profileService.countPhotos(profileUserId).data ?: 0

    private fun countVideos() = profileService.countVideos(profileUserId).data ?: 0

    /**
     * enables loading of the photo, video and train2gether counts
     */
    fun withFullLoad(fullLoad: Boolean): GetProfileAdvancedInfoJob {
        this.fullLoad = fullLoad
        return this
    }

    fun configure(ownProfile: Boolean, profile: UserProfile?, sourceTag: String?, authToken: String?, flagOverride: Boolean, withCourses: Boolean): GetProfileAdvancedInfoJob {
        this.userProfile = profile
        this.ownProfile = ownProfile
        this.sourceTag = sourceTag
        this.authToken = authToken
        this.flagOverride = flagOverride
        this.withCourses = withCourses
        return this
    }

    /**
     * Every load below starts before the first await, so they overlap. Only the project load is
     * unconditional; the others give null jobs, and their awaits fall back to 0 or null.
     */
    override suspend fun execute(scope: CoroutineScope): ProfileInfo {
        val info = ProfileInfo(fullLoad, !projectId.isNullOrEmpty(), !poiId.isNullOrEmpty(), loadInvites)

        val loadPhotosCountJob = if (fullLoad) scope.async { countPhotos() } else null
        val loadVideosCountJob = if (fullLoad) scope.async { countVideos() } else null
        // The train2gether count needs both a full load and enabled social features.
        val loadTrain2getherCountJob = if (fullLoad && settings.getSession().getSettings().isSocialEnabled()) scope.async { countTrain2Gether() } else null
        val loadPoi2Job = if (poiId.isNullOrEmpty()) null else scope.async { loadPoi() }
        val loadInvitesJob = if (loadInvites) scope.async { loadInvites() } else null

        // Shared with loadProjectPoi; its pendingUpdateUserProfile and pendingUpdateUserData flags
        // decide the updates near the end.
        val resultProject = ProjectSettingsLoadResult()
        val loadProjectSettingsJob = scope.async { loadProjectPoi(resultProject) }

        info.photoCount = loadPhotosCountJob?.await() ?: 0
        info.videoCount = loadVideosCountJob?.await() ?: 0
        val train2Gether = loadTrain2getherCountJob?.await()

        // read the project even if we load a different profile
        info.poi = loadProjectSettingsJob.await()
        info.projectPoi = loadPoi2Job?.await()
        info.invites = loadInvitesJob?.await()

        // For the own profile, each loaded count that differs from the stored UserProfile in
        // settings overwrites it and sets changed.
        if (ownProfile) {
            var test = false
            if (fullLoad) {
                if ((settings.getProfileInfo() as UserProfile).photoCount != info.photoCount) {
                    (settings.getProfileInfo() as UserProfile).photoCount = info.photoCount
                    info.changed = true
                }
                if ((settings.getProfileInfo() as UserProfile).videoCount != info.videoCount) {
                    (settings.getProfileInfo() as UserProfile).videoCount = info.videoCount
                    info.changed = true
                }
                // When the social features are off, the stored train2gether count is left untouched; a null result
                // is saved as 0.
                if (settings.getSession().getSettings().isSocialEnabled() && (settings.getProfileInfo() as UserProfile).train2GetherCount != train2Gether) {
                    (settings.getProfileInfo() as UserProfile).train2GetherCount = train2Gether ?: 0
                    info.changed = true
                }
            }
            // The courses check runs only when configure asked for courses; applyCoursesExist's
            // return value counts as a change.
            val coursesChanged = if (withCourses) (settings.getProfileInfo() as UserProfile).applyCoursesExist(authService.coursesExist(projectId)) else false
            // The result of setDistance decides, together with the project's
            // pendingUpdateUserData, whether the settings are updated.
            if (settings.enableBodycheck()) {
                test = settings.getProfileSettings().setDistance(healthService.getBodycheckHealthPoints())
            }
            // A single asyncUpdateProfile call covers any number of changed counts, courses or
            // project flags.
            if (info.changed || coursesChanged || resultProject.pendingUpdateUserProfile) {
                settings.asyncUpdateProfile()
            }
            if (test || resultProject.pendingUpdateUserData) {
                settings.asyncUpdateSettings()
            }
        } else if (!projectId.isNullOrEmpty()) {
            // For someone else's profile, the loaded project gym is applied to their record. The
            // appointment flag is then copied from the deepest sub project's settings, and info
            // reports it when it is set.
            userProfile?.profileRecord?.applyPoiEntity(info.poi, false, null)
            // store appointmentEnabled on profile
            if (userProfile?.appointmentEnabled == true && info.poi != null) {
                val deepestSubProject = info.poi?.deepestSubProject
                if (deepestSubProject?.settings != null) {
                    userProfile?.profileRecord?.pendingSync = deepestSubProject.settings.enableAppointment
                    if (userProfile?.profileRecord?.isPendingSync == true) {
                        info.appointmentEnabled = true
                    }
                }
            }
        }

        return info
    }

    fun withProfileUserId(profileUserId: String?) = apply {
        this.profileUserId = profileUserId
    }

    /**
     * A null or empty id leaves any earlier project id in place.
     */
    fun withProjectId(projectId: String?) = apply {
        if (!projectId.isNullOrEmpty()) {
            this.projectId = projectId
        }
    }

    companion object
}
