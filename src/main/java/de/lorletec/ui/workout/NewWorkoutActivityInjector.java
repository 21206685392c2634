package de.lorletec.ui.workout;

import app.contract.AppConfig;
import app.image.ServiceClient;
import app.prefs.PreferenceStore;

/**
 * Static setters for AddManualExerciseDialog. Each writes the field named in its body; for
 * example, setSession fills serviceClient.
 */
public final class NewWorkoutActivityInjector {

    public static void setSettingsProvider(AddManualExerciseDialog caller, PreferenceStore store) {
        caller.preferenceStore = store;
    }

    public static void setProfileProvider(AddManualExerciseDialog caller, AppConfig loader) {
        caller.settings = loader;
    }

    public static void setSession(AddManualExerciseDialog caller, ServiceClient session) {
        caller.serviceClient = session;
    }

}
