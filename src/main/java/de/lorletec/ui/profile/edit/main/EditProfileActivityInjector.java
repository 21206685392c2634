/*
 * Static setters that fill EditProfileActivity fields directly: injectListener assigns
 * authDataStore, and injectHelper assigns webUtils from a ServiceClient.
 */
package de.lorletec.ui.profile.edit.main;

import app.image.ServiceClient;
import app.prefs.AuthDataStore;

public final class EditProfileActivityInjector {
    public static void injectListener(EditProfileActivity delegate, AuthDataStore value) {
        delegate.authDataStore = value;
    }

    public static void injectHelper(EditProfileActivity delegate, ServiceClient value) {
        delegate.webUtils = value;
    }
}
