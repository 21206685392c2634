/*
 * Lets outside code assign the two package-private dependencies of a ShareActivity before it uses
 * them.
 */
package de.lorletec.ui.base;

import app.contract.AppConfig;
import app.core.ui.ThemeManager;

public final class ShareActivityInjector {

    public static void setShareContent(ShareActivity target, AppConfig value) {
        target.shareContent = value;
    }

    public static void setAnalytics(ShareActivity target, ThemeManager value) {
        target.analytics = value;
    }
}
