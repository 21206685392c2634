package de.lorletec.ui.auth.fragment;

import app.contract.AppConfig;

import prefs.PreferenceStore;

/**
 * Static setters that write RegisterSelectFragment's protected fields directly; this works because
 * both are in the same package.
 */
public final class RegisterSelectFragmentInjector {
    public static void setGson(RegisterSelectFragment fragment, com.google.gson.e_2 gson) {
        fragment.gson = gson;
    }

    public static void setAuthRepository(RegisterSelectFragment fragment, PreferenceStore authRepository) {
        fragment.authRepository = authRepository;
    }

    public static void setConfigProvider(RegisterSelectFragment fragment, AppConfig configProvider) {
        fragment.configProvider = configProvider;
    }
}
