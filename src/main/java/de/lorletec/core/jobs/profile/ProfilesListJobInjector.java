/*
 * Writes a ProfileService into a GetProfilesListJob's profileService field from the same package.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfilesListJobInjector {
    public static void setProfileService(GetProfilesListJob obj, ProfileService v) {
        obj.profileService = v;
    }
}
