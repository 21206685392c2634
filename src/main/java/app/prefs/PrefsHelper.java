package app.prefs;

/**
 * Preference housekeeping.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    /**
     * Drops the keys that older app versions kept and that the preference migration of BaseApp
     * removes: the topic subscription time, so the push topics are subscribed again.
     */
    public static void clearLegacy(PreferenceStore prefs) {
        prefs.clearTopicsSubscriptionTime();
    }
}
