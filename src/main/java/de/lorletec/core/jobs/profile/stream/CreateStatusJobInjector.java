/*
 * Gives a CreateStatusJob the ProfileService that both of its loadResult paths call.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.api.service.ProfileService;

public final class CreateStatusJobInjector {
    public static void injectProfileService(CreateStatusJob obj, ProfileService profileService) {
        obj.profileService = profileService;
    }
}
