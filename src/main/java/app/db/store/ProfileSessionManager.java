/*
 * Keeps the current user's profile, project data and profile settings records in memory and
 * answers feature-availability questions by combining them with theme settings and build
 * constants. Each record is loaded lazily from DatabaseStore through an ensure helper the first
 * time its getter runs. If nothing is stored, an empty instance is created instead. ensureSettings
 * depends on ensureUserProfile, because the settings are the profile's own record. setProfile,
 * updateProfileItem and clearProfile replace or reset these cached records, and settings edits are
 * persisted with asyncUpdateSettings. The country list arrives asynchronously from the
 * constructor, and its code list and name map are derived lazily from it.
 */
package app.db.store;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;
import app.contract.Dimensions;
import app.contract.FeatureFlags;
import app.contract.WorkoutStats;
import app.contract.ThemeView;
import app.contract.UserProfile2;

import app.model.GymMapItem;
import app.model.IntroItem;
import app.model.ProfileItem;
import app.model.UserItem;

import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.content.Context;

import app.core.ui.ThemeManager;
import app.core.intro.Project;
import app.core.settings.CurrencySettings;
import app.core.callback.JobsPresenter;
import app.config.BoolConstants;
import app.model3.BodyMetrics;
import app.db.adapter.ProfileRecord;

import app.resources.ResourceProviderImpl;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileSessionManager implements AppConfig {

    /**
     * Supplied at construction. It is returned as the ThemeView from getSession and consulted for
     * visibility and theme-dependent feature checks.
     */
    private final ThemeManager session;
    /**
     * The three cached records stay null until their getter's ensure helper loads them, and become
     * null again after clearProfile. Read them through the getters unless an ensure call precedes
     * the access.
     */
    private UserProfile userProfile;
    private ProjectData projectData;
    private ProfileRecord profileSettings;
    /**
     * Starts with the id held in the preference store, is replaced in applyProfile and is cleared
     * by clearProfile.
     */
    private String profileId;
    private PreferenceStore sessionSource;
    /**
     * Set by the constructor's async load or by setCountryList. Until one of them runs it is null.
     */
    private List<Country> countries;
    /**
     * Derived from countries on first request. setCountryList resets both caches to null so that
     * they are rebuilt from the new list.
     */
    private List<String> countryCodes;
    private Dimensions resourceProvider;
    private Map<String, String> countryNames;
    private final app.bluetooth.BluetoothHelper bluetoothHelper;

    public ProfileSessionManager(Context context, PreferenceStore source, ThemeManager themeManager) {
        this.sessionSource = source;
        profileId = source.getProfileId();
        this.session = themeManager;
        resourceProvider = new ResourceProviderImpl(context, themeManager, 2131100533);
        bluetoothHelper = new app.bluetooth.BluetoothHelper(context);

        // load countries from database async
        DatabaseStore.loadCountriesAsync(new JobsPresenter.Callback<List<Country>>() {
            @Override
            public void onResult(List<Country> object, int requestCode, boolean fromCache) {
                // Only the raw list is stored here. Codes and names are derived on demand by the
                // getters.
                countries = object;
            }
        });
    }

    @Override
    public ThemeView getSession() {
        return session;
    }

    /**
     * save profile to database in background
     */
    @Override
    public void asyncUpdateProfile() {
        // Uses the field directly rather than through ensureUserProfile, so a profile must already
        // be loaded, for example via getProfileInfo or setProfile.
        userProfile.asyncUpdate();
    }

    @Override
    public void saveProfile() {
        userProfile.save();
    }

    /**
     * Group livestreams require a non-empty group id on the settings, member groups enabled for
     * the project, and at least one of the two livestream permissions.
     */
    public boolean isLivestreamsEnabled() {
        return !EmptyUtils.isEmptyString(getProfileSettings().getGroupId()) && getProjectData().enableMemeberGroup() &&
                (getProjectData().isFnLivestreamsAllowed() || getProjectData().isLivestreamsAllowed());
    }

    @Override
    public void asyncUpdateSettings() {
        profileSettings.asyncUpdate();
    }

    @Override
    public void saveSettings() {
        profileSettings.save();
    }

    @Override
    public void asyncUpdateProjectData() {
        projectData.asyncUpdate();
    }

    @Override
    public boolean hasLivestream() {

        // Decision order: the project forbids livestreams, giving false; group livestreams apply,
        // so the per-user gym flag decides; otherwise true. For example, allowed with an empty
        // group id gives true without consulting settings.
        if (!getProjectData().isLivestreamsAllowed()) {
            return false;
        }

        if (isLivestreamsEnabled()) {
            return getProfileSettings().isGymLivestream();
        }

        return true;
    }

    @Override
    public boolean hasFnLivestream() {

        // The project must allow FN livestreams. After that, an FN subscription grants access
        // outright, the user's FN flag decides when group livestreams apply, and otherwise access
        // is granted.
        if (!getProjectData().isFnLivestreamsAllowed() || EmptyUtils.isEmptyString("poi::64df97ad-a7b1-4c67-84f6-b66fddc8187d")) {
            return false;
        }

        if (getProfileInfo().hasFnSubscriptionAccessForProject("")) {
            return true;
        }

        if (isLivestreamsEnabled()) {
            return getProfileSettings().isFnLivestream();
        }

        return true;
    }

    @Override
    public boolean needsBodycheck() {

        // A disabled bodycheck always gives false. When BOOL_ALIAS_02 is off and the app is not
        // premium it is needed unconditionally; otherwise the theme's health-score setting
        // decides.
        if (!getProjectData().enableBodycheck()) {
            return false;
        }

        if (!BoolConstants.BOOL_ALIAS_02 && !BaseApp.isPremium()) {
            return true;
        }

        return session.isHealthScoreInHome();
    }

    @Override
    public boolean hasEvent() {
        return getProjectData().enableEvent();
    }

    @Override
    public boolean hasFitpoints() {
        // Both BOOL_ALIAS_29 and the project flag are required. Partner builds then always show
        // fitpoints, and with BOOL_ALIAS_02 the theme's scoring setting decides.
        if (!BoolConstants.BOOL_ALIAS_29 || !getProjectData().enableFitpoint()) {
            return false;
        }

        if (BaseApp.isPartnerBuild()) {
            return true;
        }

        if (BoolConstants.BOOL_ALIAS_02) {
            return session.settings.showScoringSystem;
        }

        return true;
    }

    @Override
    public boolean hasShopEntry() {
        // Reads memberships from the field directly, so a profile must already be loaded.
        return session.shouldShowGuestPass(userProfile.memberships);
    }

    @Override
    public boolean hasProfile(ProfileItem profile) {
        if (profile == null) {
            return false;
        }
        // The item is cast to Profile, so any other ProfileItem implementation causes a
        // ClassCastException.
        return userProfile.isSameProfile((Profile) profile);
    }

    @Override
    public String getProfileId() {
        return profileId;
    }

    @Override
    public void setProfile(UserItem user, ProfileItem profile) {
        applyProfile((User) user, (Profile) profile);
    }

    @Override
    public void setCountryList(Object countriesData) {
        // Unchecked cast of the incoming object. Resetting both derived caches makes the next
        // getCountryCodes or getCountryNames rebuild them from this list.
        this.countries = (List) countriesData;
        countryCodes = null;
        countryNames = null;
    }

    @Override
    public List<String> getCountryCodes() {
        // Returns null rather than an empty list when no countries are known.
        if (EmptyUtils.isEmptyCollection(countries)) {
            return null;
        }
        // build country code list
        if (countryCodes == null) {
            buildCountryCodes();
        }

        return countryCodes;
    }

    @Override
    public Map<String, String> getCountryNames() {
        if (EmptyUtils.isEmptyCollection(countries)) {
            return null;
        }

        // build country name map
        if (EmptyUtils.isEmptyMap(countryNames)) {
            buildCountryNames();
        }

        return countryNames;
    }

    @Override
    public app.bluetooth.BluetoothHelper getBluetoothHelper() {
        return bluetoothHelper;
    }

    @Override
    public Dimensions getResourceProvider() {
        return resourceProvider;
    }

    @Override
    public PoiRestrictions getPoiRestrictions() {
        // A fresh PoiRestrictions is built on each call from the theme's current selected
        // locations.
        return new PoiRestrictions(session.selectedLocations);
    }

    @Override
    public boolean hasLesMillsGf() {
        // The four Les Mills checks share one pattern: member groups enabled, the project's
        // content flag for that variant, and the user's matching settings flag.
        return getProjectData().enableMemeberGroup() && getProjectData().enableLesMillsGfContent()
                && getProfileSettings().isLesMillsGf();
    }

    @Override
    public boolean hasLesMillsBase() {
        return getProjectData().enableMemeberGroup() && getProjectData().enableLesMillsBaseContent()
                && getProfileSettings().isLesMillsBase();
    }

    @Override
    public boolean hasLesMillsFull() {
        return getProjectData().enableMemeberGroup() && getProjectData().enableLesMillsFullContent()
                && getProfileSettings().isLesMillsFull();
    }

    @Override
    public boolean hasLesMillsCycle() {
        return getProjectData().enableMemeberGroup() && getProjectData().enableLesMillsCycleContent()
                && getProfileSettings().isLesMillsCycle();
    }

    @Override
    public boolean hasVirtualCoach() {
        // Needs the project flag and a group id. Without member groups that is enough; with them,
        // the user's virtual-coach flag decides.
        if (getProjectData().enableVirtualCoach() && !EmptyUtils.isEmptyString(getProfileSettings().getGroupId())) {
            if (!getProjectData().enableMemeberGroup()) {
                return true;
            }
            return getProfileSettings().isVirtualCoach();
        }
        return false;
    }

    @Override
    public boolean enableWod() {
        // An FN subscription enables WOD regardless of the project flag.
        if (getProfileInfo().hasFnSubscriptionAccessForProject("")) {
            return true;
        }
        return getProjectData().enableWod();
    }

    @Override
    public boolean enableStripe() {
        return getProjectData().enableStripe()
                && !EmptyUtils.isEmptyString(getProfileSettings().getGroupId());
    }

    @Override
    public boolean enableBodycheck() {
        return getProjectData().enableBodycheck() && getProfileInfo().getAppearance() != null
                && !EmptyUtils.isEmptyString(getProfileInfo().getAppearance().bodycheckId());
    }

    @Override
    public boolean hasCompanyFitness() {
        return getProjectData().enableMemeberGroup() && getProjectData().enableFnCompanyFitness() && getProfileSettings().isFnCompanyFitness();
    }

    @Override
    public boolean hasCompanyFitnessGroup() {
        return getProjectData().enableMemeberGroup() && getProjectData().enableCompanyFitness() && getProfileSettings().isCompanyFitness();
    }

    @Override
    public boolean hasDiscount() {
        return getProfileSettings().hasDiscount();
    }

    @Override
    public boolean isRoutineEnabled() {
        // enableRoutine is read as a field rather than through getProjectData, so the ensure call
        // must come first to avoid a null projectData.
        ensureProjectData();
        return hasDiscount() && projectData.enableRoutine;
    }

    @Override
    public boolean hasAnyGroupContent() {

        // Evaluation stops at the first true check, so later checks, and any settings loading they
        // trigger, may not run.
        return hasFnLivestream() || hasLivestream() || hasCompanyFitness() || hasLesMillsBase() || hasLesMillsCycle()
                || hasLesMillsGf() || hasLesMillsFull();
    }

    @Override
    public boolean hasGroupPass() {
        if (getProjectData().enableMemeberGroup()) {
            return getProfileSettings().hasGroupPass();
        }
        return false;
    }

    @Override
    public boolean hasAppointment() {
        // Parsed as (eSolution appointments) || (project appointments allowed by the theme for
        // this user's group).
        return hasEsolution() && getProjectData().enableEsolutionAppt()
                || getProjectData().enableAppointment() && session.isAppointmentBookingEnabled(getProfileSettings().getGroupId());
    }

    @Override
    public boolean canAccessGroup() {
        // Without member groups every user is treated as having group access.
        if (!getProjectData().enableMemeberGroup()) {
            return true;
        }
        return getProfileSettings().hasGroupAccess();
    }

    @Override
    public boolean hasEsolution() {
        return getProjectData().enableEsolution() && !EmptyUtils.isEmptyString(getProfileSettings().getEsolutionId());
    }

    @Override
    public boolean hasMembershipBilling() {
        return getProjectData().enableMembershipManagement() && getProfileInfo().hasActiveMembership();
    }

    @Override
    public boolean hasPendingMembership() {
        return getProjectData().enableMembershipManagement() && getProfileInfo().hasPendingMembership();
    }

    @Override
    public boolean hasAnyMembership() {
        return getProjectData().enableMembershipManagement()
                && (getProfileInfo().hasActiveMembership() || getProfileInfo().hasPendingMembership());
    }

    @Override
    public boolean canBringFriend() {
        // In Magicline projects the referral code alone decides, and the membership-management
        // conditions below are skipped.
        if (getProjectData().enableMagicline()) {
            return getProfileInfo().hasMagiclineReferralCode();
        }
        // All six conditions must hold: membership management, the project's bring-friend flag, a
        // group id, the theme's bring-friend setting, a verified profile and an active membership.
        return getProjectData().enableMembershipManagement() && getProjectData().enableBringFriend()
                && !EmptyUtils.isEmptyString(getProfileSettings().getGroupId()) && session.settings.enableBringFriend
                && getProfileInfo().isVerified() && getProfileInfo().hasActiveMembership();
    }

    @Override
    public boolean hasTrainingFor(String poiId) {
        return session.isGymVisible(poiId, userProfile.memberships);
    }

    @Override
    public boolean hasFlag() {
        return getProfileInfo().hasFnSubscriptionAccessForProject("");
    }

    @Override
    public boolean hasOwnShopAccess() {

        // Three cases: with BOOL_ALIAS_02 the shop needs both a project shop and theme visibility.
        // Partner builds also accept the FN shop when the first pair fails. Any other build needs
        // only the project shop.
        if (BoolConstants.BOOL_ALIAS_02) {
            return getProjectData().hasOwnShop() && session.isShopVisible();

        } else {
            if (BaseApp.isPartnerBuild()) {
                if (getProjectData().hasOwnShop() && session.isShopVisible()) {
                    return true;
                }
                return getProjectData().hasOwnShopFn();
            } else {
                return getProjectData().hasOwnShop();
            }
        }
    }

    @Override
    public FeatureFlags getProjectData() {
        // Loads from the database on first use, or creates an empty ProjectData, so the result is
        // never null.
        ensureProjectData();
        return projectData;
    }

    @Override
    public WorkoutStats getProfileSettings() {
        // Loads the settings record if needed and makes sure its contents are loaded before it is
        // returned.
        ensureSettings();
        return profileSettings;
    }

    /**
     * The same record as getProfileSettings, as its own class.
     */
    @Override
    public ProfileRecord getSettings() {
        ensureSettings();
        return profileSettings;
    }

    @Override
    public boolean updateIntroAsync(IntroItem intro, Object ps, Object cs) {
        // A null intro returns false without loading project data.
        if (intro == null) {
            return false;
        }
        ensureProjectData();
        // The intro, project settings and currency settings are cast to their concrete types, so
        // other implementations throw ClassCastException.
        return projectData.updateAsync((Project) intro, (ProjectSettings) ps, (CurrencySettings) cs);
    }

    @Override
    public void updateIntroItem(IntroItem intro) {
        updateIntro((Project) intro);
    }

    @Override
    public UserProfile2 getProfileInfo() {
        // Loads the stored profile on first use, or creates an empty one, so the result is never
        // null.
        ensureUserProfile();
        return userProfile;
    }

    /**
     * The same profile as getProfileInfo, as its own class.
     */
    @Override
    public UserProfile getUserSettings() {
        ensureUserProfile();
        return userProfile;
    }

    @Override
    public void updateProfileItem(ProfileItem profile, boolean firstSync, boolean silent) {
        // Arguments are passed positionally: firstSync arrives as updateProfile's silentUpdate and
        // silent as its refreshProfile.
        updateProfile((Profile) profile, firstSync, silent);
    }

    @Override
    public void onPoiUpdate(GymMapItem poi, Object dimensions) {

        // The dimensions object must be an app.model2.Dimensions, or the cast throws.
        app.model2.Dimensions pImageSize = (app.model2.Dimensions) dimensions;
        handlePoi((Poi) poi, pImageSize);
    }

    @Override
    public void clearProfile() {
        // Only the profile-related caches are reset, and the next getter call reloads them from
        // DatabaseStore. The country data, helpers and preference store are kept.
        userProfile = null;
        projectData = null;
        profileSettings = null;
        profileId = null;
    }

    /**
     * create and store a placeholder profile for a user that is not logged in
     */
    @Override
    public void setUnauthorizedProfile() {
        UserProfile profile = new UserProfile();
        userProfile = profile;
        profile.id = "Unauthorized";
        profile.project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
        profile.username = "Unauthorized";
        // The record is attached to the profile before either is saved. profileSettings is then
        // pointed at that same record, so later settings edits change the placeholder's record.
        profile.profileRecord = new ProfileRecord();
        ProfileRecord record = userProfile.profileRecord;
        record.profileId = "Unauthorized";
        record.async().save();
        userProfile.async().save();
        profileSettings = userProfile.profileRecord;
    }

    /**
     * copy body metrics into the profile settings and update them in background if something changed
     *
     * @param newMetrics body metrics, may be null
     */
    public void updateSlots(BodyMetrics newMetrics) {

        // Calling getProfileSettings here also loads profileSettings, so the field accesses below
        // are safe from a null record.
        if (newMetrics == null || getProfileSettings().isEmpty()) {
            return;
        }

        boolean needToSync = false;

        // Only differing values are copied, and each change sets the sync flag. For example, an
        // unchanged fat value with a new height writes only bodyMassIndex and triggers one
        // background update.
        if (!EqualityUtils.objectsEqual(newMetrics.getFat(), profileSettings.muscleMass)) {

            profileSettings.muscleMass = newMetrics.getFat();

            needToSync = true;
        }

        if (!EqualityUtils.objectsEqual(newMetrics.getHeight(), profileSettings.bodyMassIndex)) {

            profileSettings.bodyMassIndex = newMetrics.getHeight();

            needToSync = true;
        }

        // At most one background update runs, even when both fields changed.
        if (needToSync) {
            asyncUpdateSettings();
        }
    }

    /**
     * update image for before and after images
     *
     * @param container containter from which image urls are read
     * @param isAfter   is it an after or a before image
     */
    public void updateImage(MediaContainer container, boolean isAfter) {

        // Empty settings are left untouched, so no image url is written for them.
        if (getProfileSettings().isEmpty()) {
            return;
        }

        // A null container yields a null url. The null is then stored whenever it differs from the
        // current value of the chosen field.
        String url = container == null ? null : isAfter ? container.body_after.getNewImageUrl() : container.body_before.getNewImageUrl();

        if (isAfter) {

            if (!EqualityUtils.stringsEqual(profileSettings.bodyAfterImageUrl, url)) {

                profileSettings.bodyAfterImageUrl = url;
                asyncUpdateSettings();
            }
        } else {
            if (!EqualityUtils.stringsEqual(profileSettings.bodyBeforeImageUrl, url)) {

                profileSettings.bodyBeforeImageUrl = url;
                asyncUpdateSettings();
            }
        }
    }

    private void handlePoi(Poi poi, app.model2.Dimensions size) {
        // A null poi clears the stored poi, and a non-null one is applied. In both cases the
        // record's boolean result decides whether a background update is needed.
        if (poi == null) {
            if (profileSettings.clearPoi()) {
                asyncUpdateSettings();
            }
        } else {
            if (profileSettings.applyPoiEntity(poi, true, size)) {
                asyncUpdateSettings();
            }
        }
    }

    private void updateProfile(Profile profile, boolean silentUpdate, boolean refreshProfile) {

        if (profile == null) {
            return;
        }

        // Uses the field directly, so a profile must already be loaded. The profile is written in
        // the background only when applyProfile reports a change.
        if (userProfile.applyProfile(profile, true, true, silentUpdate, refreshProfile)) {
            asyncUpdateProfile();
        }
        // Re-reads the record from the profile so the cached settings follow whatever record the
        // profile now holds.
        this.profileSettings = userProfile.profileRecord;
    }

    private void updateIntro(Project intro) {

        if (intro == null) {
            return;
        }
        ensureProjectData();
        projectData.updateAsyncIntro(intro);
    }

    /**
     * Falls back to a new empty ProjectData when the database has none, so callers never receive
     * null.
     */
    private void ensureProjectData() {
        if (projectData == null) {
            projectData = DatabaseStore.getProjectData();
            if (projectData == null) {
                projectData = new ProjectData();
            }
        }
    }

    /**
     * Falls back to a new empty UserProfile when nothing is stored.
     */
    private void ensureUserProfile() {
        if (userProfile == null) {
            userProfile = DatabaseStore.getUserProfile();
            if (userProfile == null) {
                userProfile = new UserProfile();
            }
        }
    }

    /**
     * Without a usable profile a fresh, detached record is returned immediately and load is
     * skipped. Otherwise the profile's own record is used.
     */
    private void ensureSettings() {
        if (profileSettings == null) {
            ensureUserProfile();
            if (userProfile.isEmpty()) {
                profileSettings = new ProfileRecord();
                return;
            } else {
                profileSettings = userProfile.profileRecord;
            }
        }
        // Loads the record's contents once; later calls see loaded set and skip this.
        if (profileSettings.loaded == false) {
            profileSettings.load();
        }
    }

    private void applyProfile(User user, Profile profile) {
        // A null profile acts as a logout and clears every cached record.
        if (profile == null) {
            clearProfile();
        } else {
            // clean all tables with profile relations
            DatabaseStore.clearProfileTables();

            // applying new user to table
            this.profileId = profile._id;
            userProfile = new UserProfile(profile, user);
            profileSettings = userProfile.profileRecord;
        }
    }

    /**
     * iterate through all countries and fetch country names
     */
    private void buildCountryNames() {
        // If two countries share a code, the later entry's name overwrites the earlier one.
        countryNames = new HashMap<>(countries.size());

        for (Country c : countries) {
            countryNames.put(c.code, c.name);
        }
    }

    /**
     * iterate through all countries and fetch country codes
     */
    private void buildCountryCodes() {
        // Codes keep the list's order, and duplicates are kept.
        countryCodes = new ArrayList<>(countries.size());

        for (Country c : countries) {
            countryCodes.add(c.code);
        }
    }
}
