package prefs;

import app.prefs.PreferenceStore;

/**
 * Flags that hold only until the member's profile has been loaded again: a logout that was started
 * (LOGOUT_STARTED) no longer applies once a fresh profile is in.
 */
public enum StartupFlags {
    instance;

    public void resetFlags(PreferenceStore prefs) {
        prefs.removeKeys("LOGOUT_STARTED");
    }
}
