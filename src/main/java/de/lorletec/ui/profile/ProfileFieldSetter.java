/*
 * Static setter that stores a ThemeManager in a TrainTogetherFilterDialog's profileHolder field.
 */
package de.lorletec.ui.profile;

import app.core.ui.ThemeManager;

public final class ProfileFieldSetter {
    public static void setProfileRef(TrainTogetherFilterDialog target, ThemeManager value) {
        target.profileHolder = value;
    }
}
