/*
 * Assigns collaborators straight into a ProfileFeedView's package-visible fields, one static
 * setter per field, each overwriting the current value.
 */
package de.lorletec.ui.profile;

import app.contract.AppConfig;
import app.image2.ImageLoader;
import app.prefs.PreferenceStore;

public final class ProfileFeedInjector {
    public static void setTracker(ProfileFeedView obj, ImageLoader val) {
        obj.tracker = val;
    }

    public static void setNavigator(ProfileFeedView obj, PreferenceStore val) {
        obj.navigator = val;
    }

    public static void setProfileActions(ProfileFeedView obj, AppConfig val) {
        obj.profileActions = val;
    }
}
