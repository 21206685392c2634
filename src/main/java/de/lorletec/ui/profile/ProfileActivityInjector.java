package de.lorletec.ui.profile;

import app.image.ServiceClient;

import app.core.callback.ValueStore;
import app.core.ui.ThemeManager;

/**
 * Assigns the fields directly, so ProfileActivity must keep themeManager, sharedStorage and
 * linkOpener accessible from this package.
 */
public final class ProfileActivityInjector {

    public static void injectConfiguration(ProfileActivity activity, ThemeManager configuration) {
        activity.themeManager = configuration;
    }

    public static void injectSharedStorage(ProfileActivity activity, ValueStore sharedStorage) {
        activity.sharedStorage = sharedStorage;
    }

    public static void injectLinkOpener(ProfileActivity activity, ServiceClient linkOpener) {
        activity.linkOpener = linkOpener;
    }
}
