/*
 * Puts a ProfileService into DeleteProfileJob.profileService, which loadResult then uses to carry
 * out the deletion.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class DeleteProfileJobInjector {
    public static void injectProfileService(DeleteProfileJob obj, ProfileService profileService) {
        obj.profileService = profileService;
    }
}
