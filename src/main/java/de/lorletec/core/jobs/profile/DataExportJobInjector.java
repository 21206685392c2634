/*
 * Assigns the given ProfileService to a DataExportJob's transient profileService field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class DataExportJobInjector {
    public static void injectProfileService(DataExportJob instance, ProfileService target) {
        instance.profileService = target;
    }
}
