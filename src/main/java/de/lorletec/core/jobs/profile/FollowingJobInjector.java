/*
 * Writes a ProfileService into a FollowingJob's profileService field through one static method.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class FollowingJobInjector {
    public static void injectProfileService(FollowingJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
