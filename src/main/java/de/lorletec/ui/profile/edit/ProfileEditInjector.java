/*
 * Static setters assign dependencies straight into ProfileSettingsFragment fields. Going by the
 * code, injectEditListener sets authDataStore, injectHelper sets mCache, and injectCallback sets
 * helper.
 */
package de.lorletec.ui.profile.edit;

import app.core.callback.JobsPresenter;
import app.image.ServiceClient;
import app.prefs.AuthDataStore;

public final class ProfileEditInjector {
    public static void injectEditListener(ProfileSettingsFragment delegate, AuthDataStore value) {
        delegate.authDataStore = value;
    }

    public static void injectHelper(ProfileSettingsFragment delegate, JobsPresenter value) {
        delegate.mCache = value;
    }

    public static void injectCallback(ProfileSettingsFragment delegate, ServiceClient value) {
        delegate.helper = value;
    }
}
