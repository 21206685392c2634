/*
 * Static setters that fill a RegisterLucyFragment's presenter with a ThemeManager and its tracker
 * with a PreferenceStore.
 */
package de.lorletec.ui.auth.fragment;

import app.core.ui.ThemeManager;
import app.prefs.PreferenceStore;

public final class RegisterLucyFragmentSetters {

    public static void setPresenter(RegisterLucyFragment instance, ThemeManager presenter) {
        instance.presenter = presenter;
    }

    public static void setTracker(RegisterLucyFragment instance, PreferenceStore tracker) {
        instance.tracker = tracker;
    }
}
