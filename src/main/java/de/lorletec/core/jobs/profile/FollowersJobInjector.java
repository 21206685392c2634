/*
 * Sets a FollowersJob's profileService field directly from a static method, with no null check.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class FollowersJobInjector {
    public static void injectProfileService(FollowersJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
