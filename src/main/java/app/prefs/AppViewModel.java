package app.prefs;

import androidx.lifecycle.LifecycleOwner;

import app.contract.AppConfig;
import app.contract.KeyValueStore;

/**
 * The app-wide state that AppModule.provideViewModel builds: the process lifecycle, the session
 * and the stored preferences.
 */
public class AppViewModel {

    final LifecycleOwner lifecycleOwner;
    final AppConfig session;
    final KeyValueStore preferences;

    public AppViewModel(LifecycleOwner lifecycleOwner, AppConfig session, KeyValueStore preferences) {
        this.lifecycleOwner = lifecycleOwner;
        this.session = session;
        this.preferences = preferences;
    }
}
