/*
 * Assigns the given ProfileService to the profileService field of a GetPoiMembersJob instance.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class GetPoiMembersJobInjector {
    public static void injectProfileService(GetPoiMembersJob instance, ProfileService target) {
        instance.profileService = target;
    }
}
