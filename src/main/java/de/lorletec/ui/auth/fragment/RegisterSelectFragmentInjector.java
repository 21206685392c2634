/*
 * Static setters that write RegisterSelectFragment's Gson, preference store and app config fields;
 * each only assigns, so a call that never happens leaves its field null.
 */
package de.lorletec.ui.auth.fragment;

import app.contract.AppConfig;

import app.prefs.PreferenceStore;

import com.google.gson.Gson;

public final class RegisterSelectFragmentInjector {
    public static void setGson(RegisterSelectFragment fragment, Gson gson) {
        fragment.gson = gson;
    }

    public static void setAuthRepository(RegisterSelectFragment fragment, PreferenceStore authRepository) {
        fragment.authRepository = authRepository;
    }

    public static void setConfigProvider(RegisterSelectFragment fragment, AppConfig configProvider) {
        fragment.configProvider = configProvider;
    }
}
