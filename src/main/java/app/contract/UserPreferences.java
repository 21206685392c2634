package app.contract;

public interface UserPreferences {
    String getLocale();

    void setLocale(String str);

    String getTimeZone();

    String getGroupId();

    boolean isJoined();

    /**
     * Takes a boxed Boolean, so null can be passed.
     */
    void setNotifyEnabled(Boolean bool);

    boolean isVisibleInList();

    boolean isBeta();

    boolean isExperimental();

    /**
     * A boxed Boolean that can carry null, and unboxing null throws a NullPointerException.
     */
    Boolean getPrivacy();

    boolean isIncognito();

    boolean isDarkTheme();

    boolean isUnitsVisible();

    boolean isVerified();

    boolean isOnboarded();

    boolean isInstalled();

    boolean isDownloaded();

    boolean isBackupEnabled();

    boolean isHidden();

    boolean isSilent();

    boolean isQuiet();

    boolean isAutoSync();

    boolean isPaused();

    boolean isGuestMode();

    String getBackupToken();

    boolean isBackground();

    boolean isGpsAllowed();

    boolean isHapticOn();

    boolean isBiometric();

    boolean isCameraAllowed();

    boolean isWidgetShown();

    boolean isDebugMode();

    boolean isFirstRun();

    boolean isUpdated();

    boolean isSubscribed();

    boolean isTrialUser();

    boolean isWeightUnit();

    String getAccessToken();

    boolean isAnalytics();

    boolean isRated();

    boolean isZoomed();

    boolean isYearly();

    boolean isWelcomeSeen();

    void setMetric(boolean metric);

}
