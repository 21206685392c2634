/*
 * Writes the ProfileService and settings that UnblockUserJob.loadResult uses into the job's
 * package-private fields from the same package.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class UnblockUserJobInjector {
    public static void setProfileService(UnblockUserJob obj, ProfileService v) {
        obj.profileService = v;
    }

    public static void setSettings(UnblockUserJob obj, AppConfig v) {
        obj.settings = v;
    }
}
