/*
 * Static setters that write a PreferenceStore and an AppConfig into the fragment's protected
 * fields, which onViewCreated reads.
 */
package de.lorletec.ui.notifications;

import app.contract.AppConfig;
import app.prefs.PreferenceStore;

public final class NotificationsFragmentInjector {
    public static void setUpdateChecker(NotificationsFragment fragment, PreferenceStore updateChecker) {
        fragment.updateChecker = updateChecker;
    }

    public static void setSessionManager(NotificationsFragment fragment, AppConfig sessionManager) {
        fragment.sessionManager = sessionManager;
    }
}
