/*
 * Seven on/off sync options loaded from SharedPreferences, plus a helper that writes true to
 * several preference keys in one edit.
 */
package app.workout;

import android.content.SharedPreferences;

@SuppressWarnings("WeakerAccess")
public class SyncFlags {
    public boolean duration;
    public boolean distance;
    public boolean pace;
    public boolean calories;
    public boolean startTime;
    public boolean sportType;
    public boolean extra;

    public SyncFlags() {
    }

    /**
     * All keys go through one editor and one apply, which stores them asynchronously.
     */
    public static void putTrue(SharedPreferences sp, String key, String... additionalKeys) {
        SharedPreferences.Editor e = sp.edit().putBoolean(key, true);
        for (String k : additionalKeys) {
            e.putBoolean(k, true);
        }
        e.apply();
    }

    public boolean anyEnabled() {
        return duration || distance || pace || calories || startTime || sportType || extra;
    }

    /**
     * Always the exact negation of anyEnabled.
     */
    public boolean noneEnabled() {
        return !duration && !distance && !pace && !calories && !startTime && !sportType && !extra;
    }

    /**
     * keys needs at least seven names, in field order from duration to extra; a key absent from
     * the preferences reads as false.
     */
    public SyncFlags(SharedPreferences sp, String... keys) {
        duration = sp.getBoolean(keys[0], false);
        distance = sp.getBoolean(keys[1], false);
        pace = sp.getBoolean(keys[2], false);
        calories = sp.getBoolean(keys[3], false);
        startTime = sp.getBoolean(keys[4], false);
        sportType = sp.getBoolean(keys[5], false);
        extra = sp.getBoolean(keys[6], false);
    }
}
