package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ConversationServiceInjector {
    /**
     * Despite the class name, this sets ProfileSearchJob's profileService.
     */
    public static void setProfileService(ProfileSearchJob obj, ProfileService v) {
        obj.profileService = v;
    }
}
