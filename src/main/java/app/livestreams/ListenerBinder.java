/*
 * Static setters that write a ThemeManager and an AppConfig straight into the themeConfig and
 * settings fields of a LivestreamsFragment, one field per call.
 */
package app.livestreams;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;

/**
 * Assigns dependencies to the fields of {@link LivestreamsFragment}.
 */
public final class ListenerBinder {
    public static void setPrimaryListener(LivestreamsFragment fragment, ThemeManager listener) {
        fragment.themeConfig = listener;
    }

    public static void setSecondaryListener(LivestreamsFragment fragment, AppConfig listener) {
        fragment.settings = listener;
    }
}
