/*
 * Writes a ProfileService into a ProfileVideoUploadJob's profileService field through one static
 * setter.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileVideoUploadJobInjector {
    public static void injectProfileService(ProfileVideoUploadJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
