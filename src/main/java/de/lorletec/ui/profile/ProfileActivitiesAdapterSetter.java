/*
 * Static setters that store an ImageLoader and a PreferenceStore in a ProfileActivitiesAdapter;
 * setCallback fills its userSession field.
 */
package de.lorletec.ui.profile;

import app.image2.ImageLoader;
import app.prefs.PreferenceStore;

public final class ProfileActivitiesAdapterSetter {
    public static void setLoader(ProfileActivitiesAdapter target, ImageLoader value) {
        target.imageLoader = value;
    }

    public static void setCallback(ProfileActivitiesAdapter target, PreferenceStore value) {
        target.userSession = value;
    }
}
