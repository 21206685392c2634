package prefs;

import app.prefs.PreferenceStore;

/**
 * Notes each time the app comes to the foreground: the time of the latest start is kept in the
 * preferences under LAST_APP_START.
 */
public class SessionTracker {

    private final PreferenceStore preferences;

    public SessionTracker(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public void onAppStart() {
        preferences.saveTimestamp("LAST_APP_START");
    }
}
