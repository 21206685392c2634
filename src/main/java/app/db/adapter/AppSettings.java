/*
 * Stores the app's configuration as one DBFlow model row: feature switches, branding colors and
 * URLs, and per-section news and timeline flags, all exposed through the UserPreferences
 * accessors. Most accessors return a public field unchanged. A few work out their answer:
 * isPushEnabled inverts pushDisabled, the two isAny methods OR groups of flags, isSubSubProjects
 * compares projectKind, and the video-mute pair reuses globalMusicDisabled. The PreferenceStore
 * constructor moves stored flex values into a new row, queues the insert of that row and then
 * deletes those keys from the store. Field changes reach the database only through asyncUpdate or
 * the other BaseModel save calls.
 */
package app.db.adapter;

import app.annotation.TypedField;
import app.contract.UserPreferences;
import app.prefs.PreferenceStore;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Set;

/**
 * Holds information of the app.
 */
public class AppSettings extends BaseModel implements UserPreferences {

    /**
     * Package-private, and no method in this class reads it; like every field here, it keeps its
     * Java default (0) until it is loaded or assigned.
     */
    long timestamp;

    // flag telling if anyone is logged in
    public boolean loggedIn;
    /**
     * These public flags start false, so a freshly constructed object reports each of these
     * features as off until values are loaded or assigned.
     */
    public boolean adsEnabled, notifyEnabled, commentsEnabled, trackingEnabled, chatEnabled, videoEnabled, surveyEnabled;

    @Override
    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    @Override
    public boolean isSurveyEnabled() {
        return surveyEnabled;
    }

    @Override
    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public boolean isChatEnabled() {
        return chatEnabled;
    }

    @Override
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    @Override
    public boolean isPhotoEnabled() {
        // Reads photoEnabled, which is declared with the other option flags further down; field
        // declarations are spread between the accessors rather than grouped.
        return photoEnabled;
    }

    public String name, displayName;
    public boolean extraOption, photoEnabled, spareOption, reserveOption;

    @Override
    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    @Override
    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    @Override
    public String getTutorialUrl() {
        // Returns null whatever the fields hold, so callers never get a tutorial URL from this
        // class.
        return null;
    }

    @Override
    public String getWelcomeUrl() {
        // Likewise returns null regardless of state.
        return null;
    }

    @Override
    public boolean isPushEnabled() {
        // The field is stored inverted. pushDisabled defaults to false, so a new object reports
        // push as enabled, and setting pushDisabled to true makes this return false.
        return !pushDisabled;
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    @Override
    public boolean isLegacyEnabled() {
        return legacyEnabled;
    }

    /**
     * The eight flags from privateEnabled to paymentEnabled are the ones OR-ed by
     * isAnyModuleEnabled, while routineEnabled instead feeds isAnyEnabled.
     */
    public boolean messagingEnabled, registered, pushDisabled, tutorialEnabled, privateEnabled, couponEnabled,
            shopEnabled, newsEnabled, socialEnabled, analyticsEnabled, supportEnabled, paymentEnabled, routineEnabled;
    /**
     * All seven of these, together with routineEnabled, make up the group tested by isAnyEnabled.
     */
    public boolean searchEnabled, mapEnabled, poiEnabled, calendarEnabled, eventsEnabled, liveEnabled, guest;

    @Override
    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    @Override
    public boolean isTutorialEnabled() {
        return tutorialEnabled;
    }

    @Override
    public boolean isPrivateEnabled() {
        return privateEnabled;
    }

    @Override
    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    @Override
    public boolean isShopEnabled() {
        return shopEnabled;
    }

    @Override
    public boolean isNewsEnabled() {
        return newsEnabled;
    }

    @Override
    public boolean isSocialEnabled() {
        return socialEnabled;
    }

    @Override
    public boolean isSupportEnabled() {
        return supportEnabled;
    }

    @Override
    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    @Override
    public boolean isRoutineEnabled() {
        return routineEnabled;
    }

    @Override
    public boolean isAnyEnabled() {
        // True when at least one of these eight flags is set, and guest counts as one of them, so
        // a guest with every feature off still gets true. Example: only mapEnabled true gives
        // true; all eight false gives false.
        return routineEnabled || searchEnabled || mapEnabled || poiEnabled ||
                calendarEnabled || eventsEnabled || liveEnabled || guest;
    }

    @Override
    public boolean isAnyModuleEnabled() {
        // Tests a different group from isAnyEnabled; messagingEnabled, registered, tutorialEnabled
        // and pushDisabled play no part here.
        return privateEnabled || couponEnabled || shopEnabled || newsEnabled ||
                socialEnabled || analyticsEnabled || supportEnabled || paymentEnabled;
    }

    @Override
    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    @Override
    public String getOldToken() {
        // Returns null regardless of state.
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public boolean isGuest() {
        return guest;
    }

    @Override
    public boolean isEventsEnabled() {
        return eventsEnabled;
    }

    @Override
    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    @Override
    public boolean isMapEnabled() {
        return mapEnabled;
    }

    @Override
    public boolean isSubSubProjects() {
        // Putting the constant first makes a null projectKind give false instead of throwing. The
        // match is exact and case-sensitive, so "SubSubProjects" gives false.
        return "subSubProjects".equals(projectKind);
    }

    @Override
    public boolean isPoiEnabled() {
        return poiEnabled;
    }

    /**
     * Videos play muted when the app's music is switched off (column globalMusicDisabled).
     */
    @Override
    public boolean isVideoMuted() {
        return globalMusicDisabled;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        // Changes only the in-memory field that isVideoMuted also reads; call asyncUpdate to store
        // the change.
        globalMusicDisabled = muted;
    }

    @Override
    public boolean isCalendarEnabled() {
        return calendarEnabled;
    }

    @Override
    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    @Override
    public boolean isBetaEnabled() {
        // Constant: beta is reported off whatever the fields hold.
        return false;
    }

    public String label, info;
    public boolean legacyEnabled, emailEnabled;
    public String note;
    /**
     * Free-form kind string; setProjectKind assigns it without checks, and isSubSubProjects tests
     * it for one exact value.
     */
    public String projectKind;
    public String publishDate;
    public String userName;

    @Override
    public Boolean getHideShop() {
        // Boxed Boolean, so this returns null when the value was never set; unboxing that null
        // into a boolean throws NullPointerException.
        return hideShop;
    }

    @Override
    public void setHideShop(Boolean b) {
        // Accepts null, which puts the value back into the unset state.
        this.hideShop = b;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setProjectKind(String kind) {
        projectKind = kind;
    }

    @Override
    public String getProjectKind() {
        return projectKind;
    }

    public boolean trackingConsent, trackingPrompted;
    @Deprecated
    public boolean oldOption, retiredOption;
    @Deprecated
    public boolean formerOption;
    @Deprecated
    public boolean obsoleteOption;

    @Override
    public void setTrackingEnabled(boolean value) {
        // Like the other setters here, it touches only memory; the database needs asyncUpdate.
        trackingEnabled = value;
    }

    /**
     * empty constructor for dbFlow
     */
    public AppSettings() {
    }

    /**
     * Migration constructor. The field copies must run before the key removals further down,
     * because removing first would leave every read at its default. The copied values then go into
     * an asynchronous DBFlow insert, so the row may not be written yet when the constructor
     * returns.
     */
    public AppSettings(PreferenceStore preferenceStore) {
        if (preferenceStore == null) {
            // A null store leaves every field at its default and skips both the insert and the key
            // cleanup.
            return;
        }
        // readIntDefault supplies the store's default when a color key is absent. The two
        // custom-button values default to null, and the URLs and share text default to empty
        // strings, so later checks must handle both null and empty.
        primaryColor = preferenceStore.readIntDefault("FLEX_COLOR_PRIMARY");
        secondaryColor = preferenceStore.readIntDefault("FLEX_COLOR_SECONDARY");
        buttonTextColor = preferenceStore.readIntDefault("FLEX_COLOR_BUTTON_TEXT");
        customButtonTitle = preferenceStore.getString("FLEX_C_B_T", null);
        customButtonUrl = preferenceStore.getString("FLEX_C_B_U", null);
        legalUrl = preferenceStore.getString("FLEX_LEGAL", "");
        privacyUrl = preferenceStore.getString("FLEX_PRIVACY", "");
        contactUrl = preferenceStore.getString("FLEX_CONTACT", "");
        shareText = preferenceStore.getString("SHARE_TXT", "");
        hideShop = preferenceStore.readBoolean("FLEX_HIDE_SHOP");
        logoUrl = preferenceStore.getString("FLEX_LOGO_URL", "");
        bottomBarLogoUrl = preferenceStore.getString("FLEX_BOTTOM_LOGO_URL", "");
        // Comes from a dedicated store method rather than a key name. Only the twelve keys read by
        // name above are removed after the insert is queued, so the store keeps whatever
        // getFlexMainGym reads.
        prefilledGyms = preferenceStore.getFlexMainGym();

        //save entity
        async().insert();

        //clear flex preferences
        preferenceStore.edit()
                .remove("FLEX_COLOR_PRIMARY")
                .remove("FLEX_COLOR_SECONDARY")
                .remove("FLEX_COLOR_BUTTON_TEXT")
                .remove("FLEX_C_B_T")
                .remove("FLEX_C_B_U")
                .remove("FLEX_LEGAL")
                .remove("FLEX_PRIVACY")
                .remove("FLEX_CONTACT")
                .remove("SHARE_TXT")
                .remove("FLEX_HIDE_SHOP")
                .remove("FLEX_LOGO_URL")
                .remove("FLEX_BOTTOM_LOGO_URL")
                .apply();
    }

    /**
     * Queues a DBFlow update of this object's row and returns at once; call it after changing
     * fields so the stored row matches memory.
     */
    public void asyncUpdate() {
        async().update();
    }

    // value of flex_logo_url
    public String logoUrl;
    //value of flex_color_primary
    public int primaryColor;
    //value of flex_color_secondary
    public int secondaryColor;
    //value of flex_color_button_text
    public int buttonTextColor;
    //value of flex_button_title
    @TypedField("customButtonTitle")
    public String customButtonTitle;
    //value of flex_button_url
    @TypedField("customButtonUrl")
    public String customButtonUrl;
    //value of flex_legal
    public String legalUrl;
    //value of flex_privacy
    public String privacyUrl;
    //value of flex_contact
    public String contactUrl;
    //value of share_txt
    public String shareText;
    //value of flexHideShop
    public Boolean hideShop;
    // main gym container for flex
    public Set prefilledGyms;
    /**
     * A raw Set like prefilledGyms, so element types are not checked at compile time.
     */
    public Set textPairs;
    public String lastUpdate;

    // the columns of the CustomApps table that CustomAppAdapter reads and writes
    public long id;
    /**
     * Of these, only globalMusicDisabled backs an accessor above, through the video-mute pair, and
     * only bottomBarLogoUrl is filled by the PreferenceStore constructor. The rest keep Java
     * defaults (false, null) until they are loaded or assigned.
     */
    public String tosUrl;
    public String customButtonServiceUrl;
    public Set gymsWithAppointments;
    public String chatPoi;
    public String bottomBarLogoUrl;
    public boolean timelineFitnessNation, timelineGymEnabled, timelineGymChainEnabled;
    public String timelineGymCustomTitle, timelineGymChainCustomTitle;
    public boolean gymVisibleAll, gymChainVisibleAll;
    public boolean menuTraining, menuNutrition, menuCompanyFitness, globalMusicDisabled;
    public boolean mandatoryMemberId, mandatoryName, mandatoryPicture, mandatoryBirthDay;
    public String myClassScheduleTitle, classBookingTitle;
    public boolean showHealthPoints, enableTrialTraining, enableBringFriend, enableLucy;
    public boolean enableGuestpassLocation, enableTrialTrainingLocation;
    public boolean disableMatrixForBodycheckResults, showScoringSystem;
    /**
     * Two parallel sets of eight flags, one prefixed newsHome and the other newsNews, with the
     * same suffixes; each suffix appears in both sets.
     */
    public boolean newsHomeAppsProject, newsHomeSubSubProject, newsHomePoi, newsHomeVideoTutorials,
            newsHomeVideoTutorialsFN, newsHomeCompanyFitness, newsHomeCompanyFitnessFN, newsHomeDepartmentsNews;
    public boolean newsNewsAppsProject, newsNewsSubSubProject, newsNewsPoi, newsNewsVideoTutorials,
            newsNewsVideoTutorialsFN, newsNewsCompanyFitness, newsNewsCompanyFitnessFN, newsNewsDepartmentsNews;
    public boolean newsGym, newsMainProject, newsMasterProject;
    // kept in memory only: set from the received application settings
    public boolean initialized, registrationRequired;
}
