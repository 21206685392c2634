/*
 * Assigns each supplied dependency straight to a field of the given WebViewFragment. Because these
 * are plain assignments from another class, the fragment's fields must be visible within this
 * package. No argument is checked, so passing null simply leaves that field null for the fragment
 * to find later.
 */
package de.lorletec.ui.webview;

import app.contract.AppConfig;
import app.image.ServiceClient;
import javax.inject.Provider;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

/**
 * Static setters that write WebViewFragment fields directly. setSettingsProvider fills
 * profileProvider and setProfileProvider fills settings.
 */
public final class WebViewModelInjector {

    public static void setGson(WebViewFragment caller, Gson gson) {
        caller.gson = gson;
    }

    public static void setSettingsProvider(WebViewFragment caller, Provider<PreferenceStore> store) {
        caller.profileProvider = store;
    }

    public static void setProfileProvider(WebViewFragment caller, Provider<AppConfig> loader) {
        caller.settings = loader;
    }

    public static void setRepository(WebViewFragment caller, ServiceClient repository) {
        caller.webUtils = repository;
    }

}
