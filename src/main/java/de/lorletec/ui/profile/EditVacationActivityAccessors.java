/*
 * Lets other code inject dependencies into an EditVacationActivity by writing its fields directly.
 * Each setter only assigns, with no null check and no ordering of its own.
 */
package de.lorletec.ui.profile;

import app.core.ui.ThemeManager;
import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Static setters for EditVacationActivity's inviteHelper and profileApi fields.
 */
public final class EditVacationActivityAccessors {
    public static void setVacationCache(EditVacationActivity activity, ThemeManager value) {
        activity.inviteHelper = value;
    }

    public static void setProfileApi(EditVacationActivity activity, ProfileApi value) {
        activity.profileApi = value;
    }
}
