/*
 * Two static setters write a ProfileService and an AppConfig into UserActivityStreamJob's
 * profileService and settings fields; loadResult dereferences profileService on every path.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class UserActivityStreamJobInjector {
    public static void injectProfileService(UserActivityStreamJob instance, ProfileService target) {
        instance.profileService = target;
    }

    public static void injectSettings(UserActivityStreamJob instance, AppConfig target) {
        instance.settings = target;
    }
}
