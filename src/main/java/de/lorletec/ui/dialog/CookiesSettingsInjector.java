/*
 * Sets the dialog's privacySettings, which its onCreate reads, to the given ThemeManager.
 */
package de.lorletec.ui.dialog;

import app.core.ui.ThemeManager;

public final class CookiesSettingsInjector {
    public static void injectSettings(CookiesSettingsDialog target, ThemeManager value) {
        target.privacySettings = value;
    }
}
