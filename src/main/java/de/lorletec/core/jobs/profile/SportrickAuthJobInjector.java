/*
 * Static setters that write the Sportrick API, the auth data store and settings straight into a
 * SportrickAuthJob's package-private fields. loadResult needs api and settings for every action
 * and the store for actions 0 to 2.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.SportrickApi;
import app.prefs.AuthDataStore;

@SuppressWarnings("all")
public final class SportrickAuthJobInjector {
    public static void setApi(final SportrickAuthJob instance, final SportrickApi api) {
        instance.api = api;
    }

    public static void setAuthDataStore(final SportrickAuthJob instance,
            final AuthDataStore authDataStore) {
        instance.authDataStore = authDataStore;
    }

    public static void setSettings(final SportrickAuthJob instance, final AppConfig settings) {
        instance.settings = settings;
    }
}
