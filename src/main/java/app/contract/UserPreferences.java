/*
 * Holds app settings, read mostly as boolean switches, plus strings such as tutorial and welcome
 * URLs, an old token, a display name and a project kind. Setters exist only for project kind, shop
 * hiding, video muting and tracking; every other switch is read-only through this interface.
 */
package app.contract;

public interface UserPreferences {

    /**
     * The second value of a review link when a scan brought none; the app settings store none, so
     * the link goes without it.
     */
    default String getDefaultReviewParam() {
        return null;
    }
    String getTutorialUrl();

    void setProjectKind(String kind);

    String getWelcomeUrl();

    String getOldToken();

    boolean isNotifyEnabled();

    void setHideShop(Boolean b);

    boolean isSurveyEnabled();

    boolean isTrackingEnabled();

    boolean isChatEnabled();

    /**
     * Boxed Boolean, so it may hold null; callers must check for null before unboxing or they get
     * a NullPointerException.
     */
    Boolean getHideShop();

    boolean isVideoEnabled();

    boolean isPhotoEnabled();

    boolean isCommentsEnabled();

    boolean isAdsEnabled();

    boolean isPushEnabled();

    boolean isAnalyticsEnabled();

    boolean isLegacyEnabled();

    boolean isMessagingEnabled();

    boolean isRegistered();

    boolean isTutorialEnabled();

    boolean isPrivateEnabled();

    boolean isCouponEnabled();

    boolean isShopEnabled();

    boolean isNewsEnabled();

    String getDisplayName();

    boolean isSocialEnabled();

    boolean isSupportEnabled();

    boolean isPaymentEnabled();

    boolean isRoutineEnabled();

    boolean isAnyEnabled();

    boolean isAnyModuleEnabled();

    boolean isEmailEnabled();

    boolean isLoggedIn();

    boolean isGuest();

    boolean isEventsEnabled();

    boolean isSearchEnabled();

    boolean isMapEnabled();

    String getProjectKind();

    boolean isSubSubProjects();

    boolean isVideoMuted();

    /**
     * Pairs with isVideoMuted, the getter for the same muting switch.
     */
    void setVideoMuted(boolean muted);

    boolean isPoiEnabled();

    boolean isCalendarEnabled();

    boolean isLiveEnabled();

    boolean isBetaEnabled();

    /**
     * Pairs with isTrackingEnabled, the getter for the tracking switch.
     */
    void setTrackingEnabled(boolean value);

}
