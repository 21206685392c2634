/*
 * Declares the settings store the app reads and writes by key: typed reads, timestamp checks
 * against stored times, subscription and login writes, and a reset. Only signatures appear here,
 * so each behavior rests on the implementation.
 */
package app.contract;

import android.content.SharedPreferences;

import java.util.List;

/**
 * The app's stored settings, read and written by key.
 */
public interface KeyValueStore {

    void addSubscription(String id);

    void clearForceSelectPoi();

    /**
     * Returns an Android SharedPreferences editor; its changes take effect only after apply or
     * commit.
     */
    SharedPreferences.Editor edit();

    String getApiDeviceId();

    boolean contains(String key);

    String getProfileId();

    String getCountryProject();

    boolean isAuthenticated();

    void removeSubscription(String id);

    boolean isRecent(String key);

    boolean isStale(String key, long diff);

    String getString(String key, String d);

    boolean markIfElapsed(String key, long threshold);

    void removeKeys(String... keys);

    void saveCurrentTime(String key);

    void resetPreferences(boolean logout, boolean biometry);

    long readLong(String key);

    boolean readBoolean(String key);

    int readIntDefault(String key);

    String readStringOrNull(String key);

    void saveLoginState(boolean loggedWithFacebook, SharedPreferences.Editor editor);

    void saveRoutineTypes(List list);

    void saveTimestamp(String key);
}
