/*
 * Static setter that assigns a ThemeManager to the themeManager field of a ProfilesActivity.
 */
package de.lorletec.ui.profile;

import app.core.ui.ThemeManager;

public final class ProfilesActivityInjector {
    public static void setProfilesService(ProfilesActivity profilesActivity, ThemeManager themeManager) {
        profilesActivity.themeManager = themeManager;
    }
}
