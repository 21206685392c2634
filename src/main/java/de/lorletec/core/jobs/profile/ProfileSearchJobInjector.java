/*
 * Lets code in the package fill ProfileSearchJob's package-private profileService, which
 * loadResult needs.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileSearchJobInjector {
    /**
     * Sets ProfileSearchJob's profileService.
     */
    public static void setProfileService(ProfileSearchJob obj, ProfileService v) {
        obj.profileService = v;
    }
}
