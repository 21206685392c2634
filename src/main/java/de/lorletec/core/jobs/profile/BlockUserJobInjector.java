/*
 * Two static setters write the ProfileService and AppConfig into BlockUserJob's package-private
 * fields, both of which loadResult dereferences.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class BlockUserJobInjector {
    public static void injectProfileService(BlockUserJob instance, ProfileService target) {
        instance.profileService = target;
    }

    public static void injectSettings(BlockUserJob instance, AppConfig target) {
        instance.settings = target;
    }
}
