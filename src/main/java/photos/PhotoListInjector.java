/*
 * Static setters that write each injected field of a PhotoListFragment directly, which works
 * because those fields are reachable from this package. Method names do not always match the field
 * they set: setConfigurator sets uploadConfig, and setEventBus sets eventBus2.
 */
package photos;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;

import app.image2.ImageLoader;

import app.prefs.PreferenceStore;

import country.CountryProvider;

public final class PhotoListInjector {
    public static void setConfigurator(PhotoListFragment target, ThemeManager uploadConfig) {
        target.uploadConfig = uploadConfig;
    }

    public static void setAppConfig(PhotoListFragment target, ImageLoader appConfig) {
        target.appConfig = appConfig;
    }

    public static void setSession(PhotoListFragment target, PreferenceStore session) {
        target.session = session;
    }

    public static void setEventBus(PhotoListFragment target, CountryProvider eventBus2) {
        target.eventBus2 = eventBus2;
    }

    public static void setNavigator(PhotoListFragment target, AppConfig navigator) {
        target.navigator = navigator;
    }
}
