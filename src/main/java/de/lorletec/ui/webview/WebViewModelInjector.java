package de.lorletec.ui.webview;

import app.contract.AppConfig;
import app.image.ServiceClient;
import javax.inject.Provider;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

/**
 * Static setters that write WebViewFragment2 fields directly. setSettingsProvider fills
 * profileProvider and setProfileProvider fills settings.
 */
public final class WebViewModelInjector {

    public static void setGson(WebViewFragment2 caller, Gson gson) {
        caller.gson = gson;
    }

    public static void setSettingsProvider(WebViewFragment2 caller, Provider<PreferenceStore> store) {
        caller.profileProvider = store;
    }

    public static void setProfileProvider(WebViewFragment2 caller, Provider<AppConfig> loader) {
        caller.settings = loader;
    }

    public static void setRepository(WebViewFragment2 caller, ServiceClient repository) {
        caller.webUtils = repository;
    }

}
