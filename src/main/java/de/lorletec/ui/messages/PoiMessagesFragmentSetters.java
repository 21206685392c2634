package de.lorletec.ui.messages;

import app.core.ui.ThemeManager;

/**
 * Assigns themeProvider, which applyRefreshColors reads in onViewCreated, so call it before the
 * view is created.
 */
public final class PoiMessagesFragmentSetters {
    public static void setThemeProvider(de.lorletec.ui.messages.PoiMessagesFragment instance,
            ThemeManager themeProvider) {
        instance.themeProvider = themeProvider;
    }
}
