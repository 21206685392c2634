/*
 * Static setters that assign ProfileListAdapter's package-private theme manager and image loader
 * fields from outside the class.
 */
package app.profile.edit;

import app.core.ui.ThemeManager;
import app.image2.ImageLoader;

public final class ProfileListSetters {
    public static void setConfig(ProfileListAdapter target, ThemeManager value) {
        target.appConfig = value;
    }

    public static void setImageLoader(ProfileListAdapter target, ImageLoader value) {
        target.imageLoader = value;
    }
}
