package de.lorletec.ui;

import com.google.gson.e_2;

import app.image.ContextHelper;
import app.prefs.AuthDataStore;
import f7.a_2;

/**
 * Static field setters for MainActivity; each call replaces the previous value.
 */
public final class MainActivityInjector {

    public static void injectSettings(MainActivity instance, AuthDataStore settings) {
        instance.authDataStore = settings;
    }

    /**
     * Stores the a_2 wrapper itself in deviceUuidFactory.
     */
    public static void injectDataStore(MainActivity instance, a_2<ContextHelper> dataStore) {
        instance.deviceUuidFactory = dataStore;
    }

    public static void injectGson(MainActivity instance, e_2 gson) {
        instance.gson = gson;
    }
}
