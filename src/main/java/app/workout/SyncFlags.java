package app.workout;

import android.content.SharedPreferences;

@SuppressWarnings("WeakerAccess")
public class SyncFlags {
    public boolean connected;
    public boolean synced;
    public boolean exerciseSessions;
    public boolean syncedExerciseSessions;
    public boolean fitnessSessions;
    public boolean syncedFitnessSessions;
    public boolean activitySessions;

    public SyncFlags() {
    }

    /**
     * Sets every key to true with one editor. apply() writes in the background.
     */
    public static void putTrue(SharedPreferences sp, String key, String... additionalKeys) {
        SharedPreferences.Editor e = sp.edit().putBoolean(key, true);
        for (String k : additionalKeys) {
            e.putBoolean(k, true);
        }
        e.apply();
    }

    public boolean anyEnabled() {
        return connected || synced || exerciseSessions || syncedExerciseSessions || fitnessSessions || syncedFitnessSessions || activitySessions;
    }

    /**
     * Always the negation of anyEnabled.
     */
    public boolean noneEnabled() {
        return !connected && !synced && !exerciseSessions && !syncedExerciseSessions && !fitnessSessions && !syncedFitnessSessions && !activitySessions;
    }

    /**
     * Needs at least seven keys, in the order of the fields, or the array index throws. Keys that
     * are not stored read as false.
     */
    public SyncFlags(SharedPreferences sp, String... keys) {
        connected = sp.getBoolean(keys[0], false);
        synced = sp.getBoolean(keys[1], false);
        exerciseSessions = sp.getBoolean(keys[2], false);
        syncedExerciseSessions = sp.getBoolean(keys[3], false);
        fitnessSessions = sp.getBoolean(keys[4], false);
        syncedFitnessSessions = sp.getBoolean(keys[5], false);
        activitySessions = sp.getBoolean(keys[6], false);
    }
}
