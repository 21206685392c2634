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

    boolean hasFlag();

    boolean hasOwnShopAccess();

    boolean updateIntroAsync(IntroItem intro, Object ps, Object cs);

    boolean hasTrainingFor(String poiId);

    void onPoiUpdate(GymMapItem poi, Object dimensions);
}
