/*
 * Loads a project's settings, refreshes the logged-in user's profile data, and reports in a
 * ProjectSettingsLoadResult which app features changed. loadResult first snapshots the current
 * config: feature flags, shop request params, and tracked ProjectData and UserProfile fields. It
 * then loads the project through PoiService and updates profile, membership, fitpoints and
 * bodycheck data when asked. After that it compares the config with the snapshots and optionally
 * loads ads. persistSettings runs last and writes most preferences through the editor field, which
 * editorOrCreate creates on demand so that they go out in one apply.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.BaseApp;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.core.intro.Project;
import app.core.ui.Language;
import app.db.adapter.ProfileRecord;
import app.prefs.AuthDataStore;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import app.util.StringUtils;
import core.ads.PopupManager;
import loaders.ProjectSettingsLoader;
import api.RequestBodies;

import android.content.SharedPreferences;

import java.util.Map;

import org.joda.time.DateTime;

public class ProjectSettingsLoadJob extends AuthenticatedJob<ProjectSettingsLoadResult> {

    public static ProjectSettingsLoadParams params(String eventId) {
        return new ProjectSettingsLoadParams(eventId);
    }

    ProjectApi projectApi;
    AppConfig settings;
    SportrickApi sportrickApi;
    PoiService poiService;
    ProfileService profileService;
    HealthService healthService;
    AdService adService;
    Language language;
    AuthDataStore authDataStore;
    PopupManager adUtils;

    /**
     * Per-run state shared by loadResult and persistSettings. isSingleGym stays null outside flex
     * builds, which tells persistSettings not to write the poi count.
     */
    private ProjectSettingsLoadResult result;
    private SharedPreferences.Editor editor;
    private Boolean isSingleGym;

    /**
     * Set once the membership order has been loaded, so that persistSettings records
     * MEMBERSHIP_LOADED with the current time.
     */
    private boolean isMembershipLoaded;

    private ProjectSettingsLoadJob(JobParamsBuilder builder) {
        super(builder);
    }

    /**
     * Returns the editor field and creates it on first use. persistSettings may already hold one
     * from its flex branch or from putBarmerState, and then keeps writing into that one.
     */
    private SharedPreferences.Editor editorOrCreate() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    @Override
    protected ResultHolder<ProjectSettingsLoadResult> createResultEvent() {
        return new ProjectSettingsLoader(eventId);
    }

    /**
     * Public and static, so it can be used outside a job. It fills result.ads and, on fitness
     * builds with one-time offers enabled, result.popups. It then returns what
     * adUtils.updateOffers reports for them; a false return makes loadResult drop the ad result.
     */
    public static boolean loadAds(PopupManager adUtils, boolean oneTimeEnabled,
            AdService adService, AdResult result) {

        result.ads = adService.getAdList();

        if (BaseApp.isFitnessVariant() && oneTimeEnabled) {
            // Both filters bind the same current timestamp, one with $lte and one with $gte. The
            // project key carries the prj:: prefix.
            final String now = RequestBodies.formatNow();

            result.popups =
                    adService.getOneTimeOffers(String.format("$lte:%s", now),
                            String.format("$gte:%s", now), "prj::" + "10e243b5-b84b-471a-9e78-745184c30de4");
        }

        return adUtils.updateOffers(result.ads, result.popups);
    }

    @Override
    protected ProjectSettingsLoadResult loadResult() {
        final ProjectSettingsLoadParams p = (ProjectSettingsLoadParams) this.jobParams;
        // only for a logged in profile
        if (!EmptyUtils.isEmptyString(this.settings.getProfileId())
                && BaseApp.isGermanMarket() && p.fields != null) {
            // Example: fields "settings" becomes "settings,favorites.pois" for a logged-in user on
            // the German market. A null field list is left alone.
            p.fields += ",favorites.pois";
        }
        final Project project = projectApi.getProjectData(p.projectId, p.fields).data;

        // prepare the current settings before load
        final boolean wasOnlineTrainingVisible = this.settings.hasAnyGroupContent();
        final boolean wasCompanyFitnessVisible = this.settings.getProjectData().enableCompanyFitness() ||
                this.settings.getProjectData().enableFnCompanyFitness();
        boolean wasCompanyFitnessNow = wasCompanyFitnessVisible;
        // On flex builds with POI disabled, the baseline counts as off. Company fitness that is
        // enabled after the load then counts as a change, even if it was already enabled before.
        if (BoolConstants.IS_FLEX && !this.settings.getSession().getSettings().isPoiEnabled()) {
            wasCompanyFitnessNow = false;
        }
        final boolean wasHealthPointsEnabled = this.settings.needsBodycheck();
        final boolean wasEsolutionEnabled = this.settings.hasEsolution();
        final boolean wasLivestreamsEnabled = this.settings.hasLivestream();
        final boolean wasShopVisible = this.settings.getSession().isShopVisible();
        final boolean wasMembershipEnabled = this.settings.getProjectData().enableMembershipManagement();
        // Shop params are captured only when the shop was visible. A null here makes any visible
        // shop after the load compare unequal.
        final RequestParams prevParams = wasShopVisible ? RequestParams.shop(this.settings) : null;
        final Map<String, Object> mapProjectData = ReflectionHelper.trackedFieldValues(ProjectData.class,
                this.settings.getProjectData());
        final Map<String, Object> mapUserProfile = ReflectionHelper.annotatedValuesByName(UserProfile.class,
                this.settings.getProfileInfo());

        this.result = new ProjectSettingsLoadResult();

        this.result.project = project;
        // The same result object is passed in, so whatever the service adds to it becomes part of
        // what this job returns.
        this.poiService.loadProjectSettings(p.poiId, p.projectId, this.projectApi, authDataStore, this.settings, this.sportrickApi, prefs, this.result, p.checkCountryAllowed, null);

        // only for a logged in profile
        if (!EmptyUtils.isEmptyString(this.settings.getProfileId())) {
            if (p.loadProfile && BaseApp.isFitnessVariant()) {
                // check courses
                if (((UserProfile) this.settings.getProfileInfo()).applyCoursesExist(this.authService.coursesExist(this.settings.getProfileSettings().getPoiId()))) {
                    // Reached when applyCoursesExist returns true. That marks the health-check
                    // changes and a pending user profile save.
                    this.result.hasHCChanges = true;
                    this.result.pendingUpdateUserProfile = true;
                }

                final boolean loadState = BaseApp.isPartnerBuild();
                final String profileFields = StringUtils.selectFields(this.settings.getProjectData().enableMemeberGroup(), "poi,poi.checkins_number,membership,membership.membership_plan", "member_groups,member_groups.facilities");

                final Profile profile = this.profileService.getProfile(this.settings.getProfileId(),
                        null, profileFields, null, true);
                if (profile != null) {
                    // Returning here skips the change comparisons, the ads and persistSettings.
                    // The result then carries only selectPoiAtLogin and what was set above.
                    if (profile.needSelectPoiAtLogin(this.settings)) {
                        // the poi has to be selected at login first
                        prefs.setForceSelectPoiAtLogin();
                        this.result.selectPoiAtLogin = true;
                        return this.result;
                    }
                    // Partner builds copy the fetched profile into the stored UserProfile before
                    // the other updates run.
                    if (loadState) {
                        ((UserProfile) this.settings.getProfileInfo()).applyProfile(profile, false, true, false, false);
                    }

                    profile.loadMembershipOrderCreated(this.profileService.profileApi);
                    // Reached only when a profile came back, so MEMBERSHIP_LOADED is not written
                    // when the fetch fails.
                    isMembershipLoaded = true;

                    if (((UserProfile) this.settings.getProfileInfo()).applyNameAndGender(profile)) {
                        this.result.pendingUpdateUserProfile = true;
                    }
                    if (this.settings.getProfileSettings().applyReferences(profile.references)) {
                        this.result.pendingUpdateUserData = true;
                    }
                    // An approval difference is copied into the local profile and flagged both as
                    // an approval change and as a pending profile save.
                    if (!EqualityUtils.equalsBoolean(profile.is_approved, this.settings.getProfileInfo().isProfileApproved())) {
                        ((UserProfile) this.settings.getProfileInfo()).isApproved = profile.is_approved;
                        this.result.hasIsApprovedChanges = true;
                        this.result.pendingUpdateUserProfile = true;
                    }

                    // update fitpoints
                    this.profileService.updateFitpoints(profile._id, ((ProfileRecord) this.settings.getProfileSettings()), this.result, this.result.project.isFitpointEnabled());
                    // bodycheck healthpoints saved as distance
                    if (this.settings.needsBodycheck() &&
                            this.settings.getProfileSettings().setDistance(this.healthService.getBodycheckHealthPoints())) {
                        this.result.pendingUpdateUserData = true;
                    }

                    // Runs before the profile's changed flags are copied into the result below, so
                    // those flags are read after this call.
                    this.authService.loadProfileRelatedData(this.settings, profile, p.poiId, true);

                    this.result.changedMembershipFees = profile.changedMembershipFees;
                    this.result.changedShopOpenPayments = profile.changedShopOpenPayments;
                    this.result.changedTrialTrainings = profile.changedTrialTrainings;

                    if (profile.pendingUpdateUser) {
                        this.result.pendingUpdateUserProfile = true;
                    }

                    this.authService.updateProfile(profile, null, true, false);
                    this.authService.loadBodycheck(profile.getId(), true, true, null);
                }
            }

            // Without a selected poi, the profile settings are filled from the project settings
            // instead.
            if (EmptyUtils.isEmptyString(this.settings.getProfileSettings().getPoiId())) {
                ProfileService.updateFromProject(this.result.project.settings, this.settings.getProfileSettings(), this.result);
            }
            // The save runs asynchronously, after every update above has had the chance to set the
            // pending flag.
            if (this.result.pendingUpdateUserProfile) {
                this.settings.asyncUpdateProfile();
            }
        }

        if (BoolConstants.IS_FLEX) {
            if (result.project.application_settings == null ||
                    EmptyUtils.isEmptyCollection(result.project.application_settings.selected_locations)) {
                // Example: with no selected locations and a poi count of 1, this is true. With
                // selected locations, the project's hasSinglePoi decides.
                isSingleGym = this.poiService.getCount() == 1;
            } else {
                isSingleGym = result.project.application_settings.hasSinglePoi();
            }
            result.singleGym = isSingleGym;
        }

        if (this.result.pendingUpdateUserData) {
            // persist the changed data at the settings
            this.settings.asyncUpdateSettings();
        }

        // check project settings changes here
        if (this.settings.hasAnyGroupContent() != wasOnlineTrainingVisible) {
            this.result.hasOnlineTrainingVisibilityChanges = true;
        }
        // On flex builds the company_fitness switch in the application_settings content overrides
        // the project data flags whenever it is present.
        boolean enableCompanyFitness = this.settings.getProjectData().enableCompanyFitness() || this.settings.getProjectData().enableFnCompanyFitness();
        if (BoolConstants.IS_FLEX) {
            // flex - check for company fitness
            if (result.project.application_settings != null && result.project.application_settings.content != null) {
                enableCompanyFitness = result.project.application_settings.content.company_fitness;
            }
        }
        if (this.settings.needsBodycheck() != wasHealthPointsEnabled) {
            this.result.changedHealthPoints = true;
        }
        if (enableCompanyFitness != wasCompanyFitnessNow) {
            this.result.hasCompanyFitnessChanges = true;
        }
        if (this.settings.hasEsolution() != wasEsolutionEnabled) {
            this.result.changedEsolution = true;
        }
        if (this.settings.hasLivestream() != wasLivestreamsEnabled) {
            this.result.changedLivestreams = true;
        }
        final boolean isShopVisible = this.settings.getSession().isShopVisible();
        if (isShopVisible != wasShopVisible) {
            this.result.changedShopVisibility = true;
        }
        if (this.settings.getProjectData().enableMembershipManagement() != wasMembershipEnabled) {
            this.result.changedMembershipEnabled = true;
        }
        // Also true when the shop was hidden before and is visible now, because prevParams is null
        // in that case.
        if (isShopVisible && !RequestParams.shop(this.settings).equals(prevParams)) {
            this.result.changedShopProjects = true;
        }
        final Map<String, Object> mapProjectData2 = ReflectionHelper.trackedFieldValues(ProjectData.class,
                this.settings.getProjectData());
        // The tracked field maps taken after the load are passed, together with the earlier
        // snapshots, to EqualityUtils.changedKeys, and its result is stored.
        this.result.changedFields = EqualityUtils.changedKeys(mapProjectData2, mapProjectData);
        final Map<String, Object> mapUserProfile2 = ReflectionHelper.annotatedValuesByName(UserProfile.class,
                this.settings.getProfileInfo());
        this.result.changedFieldsUser = EqualityUtils.changedKeys(mapUserProfile2, mapUserProfile);

        // Ad popup settings are applied from the project whether or not ads are loaded.
        adUtils.applySettings(this.result.project.settings);

        if (p.loadAds) {
            this.result.adResult = new AdResult();
            // One-time offers also need isOneTimeOfferEnabled on the project. When loadAds returns
            // false, adResult is cleared to null.
            if (!loadAds(adUtils, this.settings != null && this.result.project.isOneTimeOfferEnabled(),
                    adService, this.result.adResult)) {
                this.result.adResult = null;
            }
        }

        persistSettings(p);
        return this.result;
    }

    /**
     * Writes go into the editor field and are applied together at the end. The country flag is the
     * exception: it is applied on its own, straight away.
     */
    private void persistSettings(ProjectSettingsLoadParams p) {
        // apply settings if we need to
        if (BoolConstants.IS_FLEX) {
            // Flex only: the poi count and the store share links are written only for values
            // present in this run's result.
            if (this.isSingleGym != null || this.result.itunes_url != null || this.result.google_play_url != null) {
                this.editor = prefs.edit();
                if (this.isSingleGym != null) {
                    // FLEX_POI_COUNT is 1 for a single gym and 0 otherwise. result.singleGym was
                    // copied from isSingleGym in loadResult.
                    this.editor.putInt("FLEX_POI_COUNT", this.result.singleGym ? 1 : 0);
                }
                if (this.result.google_play_url != null) {
                    this.editor.putString("SHARE_GPLAY", this.result.google_play_url);
                }
                if (this.result.itunes_url != null) {
                    this.editor.putString("SHARE_ITUNES", this.result.itunes_url);
                }
            }
        }

        if (BaseApp.isPartnerBuild()) {
            // putBarmerState receives the current editor, which may be null, and its return
            // becomes the editor for every later write.
            editor = prefs.putBarmerState(editor, this.result.project);
        }

        if (isMembershipLoaded) {
            editorOrCreate().putLong("MEMBERSHIP_LOADED", DateTime.now().getMillis());
        }

        // check if we need to reset the courses
        if (p.loadProfile) {
            // Removes the CATEGORIES_COURSES entry whenever the profile was requested, even if the
            // profile fetch returned nothing.
            editorOrCreate().remove("CATEGORIES_COURSES");
        }

        if (p.checkCountryAllowed) {
            final boolean isAllowed = prefs.readBoolean("IS_COUNTRY_ALLOWED");
            final boolean newValue = result.project != null && result.project.isCountrySettingsEnabled();
            // The flag is written only when it changes, and Language is told the new value. A
            // missing project counts as not allowed.
            if (isAllowed != newValue) {
                prefs.edit().putBoolean("IS_COUNTRY_ALLOWED", newValue).apply();
                this.language.setCountryAllowed(newValue, null, prefs);
            }
        }

        // The editor is null when no branch needed a write, so nothing is applied then.
        if (this.editor != null) {
            editor.apply();
        }
    }

    /**
     * Builder for the job. withProject sets the ids, and the other with-methods switch on profile
     * loading, the country check and ad loading, which are all off by default.
     */
    public static class ProjectSettingsLoadParams extends JobParamsBuilder {

        public String projectId;
        public String poiId;
        public boolean loadProfile;
        public boolean checkCountryAllowed;
        public boolean loadAds;

        public ProjectSettingsLoadParams(String eventId) {
            super(eventId);
        }

        public ProjectSettingsLoadParams withProject(String projectId, String poiId) {
            this.projectId = projectId;
            this.poiId = poiId;
            return this;
        }

        public ProjectSettingsLoadParams withLoadProfile(boolean loadProfile) {
            this.loadProfile = loadProfile;
            return this;
        }

        public ProjectSettingsLoadParams withCheckCountryAllowed(boolean check) {
            this.checkCountryAllowed = check;
            return this;
        }

        public ProjectSettingsLoadParams withLoadAds(boolean loadAds) {
            this.loadAds = loadAds;
            return this;
        }

        @Override
        public ProjectSettingsLoadJob createJob() {
            // The job keeps this object as jobParams, and loadResult may append to its fields
            // string.
            ProjectSettingsLoadJob j = new ProjectSettingsLoadJob(this);
            j.setSticky(sticky);
            return j;
        }
    }
}
