/*
 * Wraps one SharedPreferences file with typed getters and putters, key removal, bulk removal, list
 * saving and direct access to the platform Editor. putLong, putLongIfChanged and remove report a
 * boolean result.
 */
package app.contract;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Takes care of a <tt>SharedPreference</tt> file
 */
public interface PreferenceStore {

    void clear();

    void clear(String key);

    boolean remove(String key);

    String getString(String name, String defaultValue);

    boolean putLong(String key, long value);

    boolean putLongIfChanged(String key, long value);

    long getLong(String key);

    boolean contains(String tag);

    boolean getBool(String key);

    String getText(String key);

    boolean isEmpty();

    String getName();

    void setFlags(boolean addReadableFlag, boolean isDebuggable);

    void putValue(String key);

    void applyFlag(boolean addReadableFlag, SharedPreferences.Editor edit);

    /**
     * Returns the platform Editor; under the SharedPreferences API its changes take effect only
     * after apply or commit.
     */
    SharedPreferences.Editor edit();

    <E> void saveList(List<E> scheduleApps);

    void removeValue(String scheduleApps);

    void removeEntry(String key);

    void removeAll(String... nameKeys);

    int getInt(String versionId);

    String getToken();

    String getKey();
}
