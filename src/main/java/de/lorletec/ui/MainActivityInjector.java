/*
 * Static setters that hand a MainActivity its AuthDataStore, its Gson and a lazily resolved
 * ContextHelper by writing each value straight into one of its fields.
 */
package de.lorletec.ui;

import com.google.gson.Gson;

import app.image.ContextHelper;
import app.prefs.AuthDataStore;
import dagger.Lazy;

public final class MainActivityInjector {

    public static void injectSettings(MainActivity instance, AuthDataStore settings) {
        instance.authDataStore = settings;
    }

    /**
     * Stores the Lazy wrapper itself in deviceUuidFactory.
     */
    public static void injectDataStore(MainActivity instance, Lazy<ContextHelper> dataStore) {
        instance.deviceUuidFactory = dataStore;
    }

    public static void injectGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }
}
