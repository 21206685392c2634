package de.lorletec.ui.auth.fragment;

import app.core.ui.ThemeManager;

/**
 * Static setters for BaseLoginFragment's analyticsTracker and gson fields.
 */
public final class BaseLoginFragmentInjector {
    public static void setAnalyticsTracker(BaseLoginFragment fragment, ThemeManager analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void setGson(BaseLoginFragment fragment, com.google.gson.e_2 gson) {
        fragment.gson = gson;
    }
}
