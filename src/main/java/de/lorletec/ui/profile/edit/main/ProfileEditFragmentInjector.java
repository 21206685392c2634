/*
 * Static setters that assign dependencies straight into ProfileMainEditList fields. injectListener
 * sets authDataStore, injectParent sets prefs, and injectAdapter sets settings from an AppConfig.
 */
package de.lorletec.ui.profile.edit.main;

import app.contract.AppConfig;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;

public final class ProfileEditFragmentInjector {
    public static void injectListener(ProfileMainEditList delegate, AuthDataStore value) {
        delegate.authDataStore = value;
    }

    public static void injectParent(ProfileMainEditList delegate, PreferenceStore value) {
        delegate.prefs = value;
    }

    public static void injectAdapter(ProfileMainEditList delegate, AppConfig value) {
        delegate.settings = value;
    }
}
