/*
 * Sets the two collaborators of UpdateAvatarJob: ProfileService for the update call, and AppConfig
 * for the profile info write on the branch where the flag is false.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class UpdateAvatarJobInjector {
    public static void injectProfileService(UpdateAvatarJob obj, ProfileService profileService) {
        obj.profileService = profileService;
    }

    public static void injectSettings(UpdateAvatarJob obj, AppConfig settings) {
        obj.settings = settings;
    }
}
