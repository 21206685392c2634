/*
 * Static setters that write the package-private analyticsTracker and gson fields of a
 * BaseLoginFragment; sharing its package is what grants that access.
 */
package de.lorletec.ui.auth.fragment;

import app.core.ui.ThemeManager;

import com.google.gson.Gson;

public final class BaseLoginFragmentInjector {
    public static void setAnalyticsTracker(BaseLoginFragment fragment, ThemeManager analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void setGson(BaseLoginFragment fragment, Gson gson) {
        fragment.gson = gson;
    }
}
