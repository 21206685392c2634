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

    boolean isGuest();

    boolean isLoggedIn();

    boolean isRegistered();

    boolean isSecure();

    String getVersion();

    UserProfile2 getProfile();

    /**
     * Headers are a map from string name to string value.
     */
    Map<String, String> getHeaders();

    boolean isSyncing();

    void refresh();

    void reloadConfig();

    void setIntro(IntroItem introItem);

    void linkUser(UserItem userItem, ProfileItem profileItem);

    boolean isConnected();

    boolean isReady();

    boolean isDone();

    boolean isRunning();

    void init();

    void resetState();

    void clearCache();

    void load();

    void updateProfile(ProfileItem profileItem, boolean onStart, boolean syncEcg);

    boolean isAnalytics();

    boolean isSilent();

    /**
     * Feature switches live behind getFlags, yet enableStripe, enableWod and enableBodycheck are
     * also declared here directly.
     */
    FeatureFlags getFlags();

    boolean isDebug();

    boolean isDemo();

    boolean enableStripe();

    boolean isUpdating();

    boolean isValid();

    boolean isActive();

    boolean isCompact();

    void clear();

    boolean isDirty();

    List<String> getTags();

    boolean hasProfile(ProfileItem profileItem);

    boolean enableWod();

    boolean isNightMode();

    boolean isOpen();

    boolean enableBodycheck();

    boolean isNew();

    boolean isOnboarded();

    void setValue(Object obj);

    boolean isVisible();

    boolean isOffline();

    Dimensions getDimensions();

    boolean isPremium();

    boolean isChanged();

    boolean checkIntro(IntroItem introItem, Object obj, Object obj2);

    boolean hasFeature(String str);

    void applyMapItem(GymMapItem gymMapItem, Object obj);
}
