/*
 * Static setters, one per dependency, that write injected objects straight into fields of a
 * HomeFragment: a popup manager, auth data store, ads presenter, language, preference store, app
 * config and service client. There is no shared state or required call order; each call replaces
 * its field, and a null argument is stored as given.
 */
package de.lorletec.ui.home;

import core.ads.PopupManager;
import app.core.callback.AdsPresenter;
import app.contract.AppConfig;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import app.core.ui.Language;
import app.image.ServiceClient;

public final class ProfileStateInjector {

    public static void setAdUtils(HomeFragment fragment, PopupManager x) {
        fragment.adUtils = x;
    }

    public static void setAuthDataStore(HomeFragment fragment, AuthDataStore x) {
        fragment.authDataStore = x;
    }

    public static void setCacheManager(HomeFragment fragment, AdsPresenter x) {
        fragment.cacheManager = x;
    }

    public static void setLanguage(HomeFragment fragment, Language x) {
        fragment.language = x;
    }

    public static void setPrefs(HomeFragment fragment, PreferenceStore x) {
        fragment.prefs = x;
    }

    public static void setSettings(HomeFragment fragment, AppConfig x) {
        fragment.settings = x;
    }

    public static void setWebUtils(HomeFragment fragment, ServiceClient x) {
        fragment.webUtils = x;
    }
}
