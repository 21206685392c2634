/*
 * Writes the ProfileService used by ProfileActivityJob.loadResult into the job's protected field
 * from the same package.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileActivityJobInjector {
    public static void setProfileService(ProfileActivityJob obj, ProfileService v) {
        obj.profileService = v;
    }
}
