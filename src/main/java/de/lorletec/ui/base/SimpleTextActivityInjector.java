/*
 * Lets outside code assign the theme dependency of a SimpleTextActivity.
 */
package de.lorletec.ui.base;

import app.core.ui.ThemeManager;

public final class SimpleTextActivityInjector {

    public static void setAnalytics(SimpleTextActivity target, ThemeManager value) {
        target.analytics = value;
    }
}
