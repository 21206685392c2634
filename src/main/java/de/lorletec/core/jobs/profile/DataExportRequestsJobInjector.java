/*
 * Writes a ProfileService into a DataExportRequestsJob's profileService field through a single
 * static setter.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class DataExportRequestsJobInjector {
    public static void injectProfileService(DataExportRequestsJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
