package app.contract;

import app.model.GymMapItem;
import app.model.IntroItem;
import app.model.ProfileItem;
import app.model.UserItem;

import java.util.List;
import java.util.Map;

/**
 * Extends ServiceProvider, so every implementation also supplies a ThemeView and a WorkoutStats.
 */
public interface AppConfig extends ServiceProvider {

    /**
     * The theme colours and dialog style that pickers and upload dialogs use: the session's.
     */
    default contract.ThemeColors uploadConfig() {
        return getSession();
    }

    /**
     * The content languages links may ask for: the languages the app itself supports.
     */
    default List<String> getLanguages() {
        return app.locale.LocaleHelper.getSupportedLanguages();
    }

    /**
     * The food plan tab's first-visit promotion hint (the session's).
     */
    default app.core.ui.TutorialOverlay promoOverlay() {
        return getSession().promoOverlay();
    }

    /**
     * Whether the account has an additional info page for the home screen's web row; no settings
     * record names such a page, so the row stays hidden.
     */
    default boolean enableAdditionalInfo() {
        return additionalInfoId() != null;
    }

    /**
     * Whether the workout page offers the member's training plan: the project names its path.
     */
    default boolean isPlanMenuEnabled() {
        return !app.util.EmptyUtils.isEmptyString(getProjectData().getPlanPath());
    }

    /**
     * The account's settings (the session itself).
     */
    default AppConfig accountConfig() {
        return this;
    }

    /**
     * The id of the account's additional info page (ServiceClient.additionalInfoUrl); none is stored.
     */
    default String additionalInfoId() {
        return null;
    }

    /**
     * The project's app settings (the session's).
     */
    default UserPreferences getAppSettings() {
        return getSession().getSettings();
    }

    /**
     * The signed-in user's profile (getProfileInfo()).
     */
    default UserProfile2 getProfile() {
        return getProfileInfo();
    }

    /**
     * Whether the livestream screens offer programs beside live and on-demand streams; nothing in
     * the tree sets it, so programs are offered (the programs tab lists what the server returns).
     */
    default boolean isProgramsEnabled() {
        return true;
    }

    /**
     * The livestream list's content switches: the seven livestream contents of the feature filter
     * (GetLivestreamsJob.buildFeatureFilter, hasAnyGroupContent). The POI filter is the FN
     * livestream (its POI poi::64df97ad..., as hasFnLivestream), the local one the gym's own
     * livestream (the profile's gyms), the trainer one company fitness, and the four group
     * filters, which only load programs, the four Les Mills contents.
     */
    default boolean isPoiFilterEnabled() {
        return hasFnLivestream();
    }

    default boolean isTrainerFilterEnabled() {
        return hasCompanyFitness();
    }

    default boolean isClubFilterEnabled() {
        return hasLesMillsBase();
    }

    default boolean isMembershipFilterEnabled() {
        return hasLesMillsCycle();
    }

    default boolean isTeamFilterEnabled() {
        return hasLesMillsGf();
    }

    default boolean isRegionalFilterEnabled() {
        return hasLesMillsFull();
    }

    default boolean isLocalFilterEnabled() {
        return hasLivestream();
    }

    boolean hasLivestream();

    boolean hasFnLivestream();

    boolean needsBodycheck();

    boolean hasEvent();

    String getProfileId();

    UserProfile2 getProfileInfo();

    /**
     * Country names by country code.
     */
    Map<String, String> getCountryNames();

    boolean hasFitpoints();

    void asyncUpdateProfile();

    void saveProfile();

    void updateIntroItem(IntroItem intro);

    void setProfile(UserItem user, ProfileItem profile);

    boolean hasShopEntry();

    boolean hasLesMillsGf();

    boolean hasLesMillsBase();

    boolean hasLesMillsFull();

    void asyncUpdateSettings();

    void saveSettings();

    void asyncUpdateProjectData();

    void clearProfile();

    void updateProfileItem(ProfileItem profile, boolean firstSync, boolean silent);

    boolean hasLesMillsCycle();

    boolean hasVirtualCoach();

    /**
     * Feature switches live behind getProjectData, yet enableStripe, enableWod and enableBodycheck are
     * also declared here directly.
     */
    FeatureFlags getProjectData();

    boolean hasCompanyFitness();

    boolean hasCompanyFitnessGroup();

    boolean enableStripe();

    boolean hasDiscount();

    boolean isRoutineEnabled();

    boolean hasAnyGroupContent();

    boolean hasGroupPass();

    void setUnauthorizedProfile();

    boolean hasAppointment();

    List<String> getCountryCodes();

    boolean hasProfile(ProfileItem profile);

    boolean enableWod();

    boolean canAccessGroup();

    boolean hasEsolution();

    boolean enableBodycheck();

    boolean hasMembershipBilling();

    boolean hasPendingMembership();

    void setCountryList(Object countriesData);

    boolean hasAnyMembership();

    boolean canBringFriend();

    Dimensions getResourceProvider();

    app.db.store.PoiRestrictions getPoiRestrictions();

    app.db.adapter.ProfileRecord getSettings();

    de.lorletec.core.db.model.UserProfile getUserSettings();

    boolean hasFlag();

    boolean hasOwnShopAccess();

    boolean updateIntroAsync(IntroItem intro, Object ps, Object cs);

    boolean hasTrainingFor(String poiId);

    void onPoiUpdate(GymMapItem poi, Object dimensions);
}
