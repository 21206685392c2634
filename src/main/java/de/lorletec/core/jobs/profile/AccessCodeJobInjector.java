/*
 * Three static setters write the Gson, ProfileService and AppConfig into an AccessCodeJob's
 * protected fields, which loadResult dereferences, so they need setting before it uses them.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;
import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class AccessCodeJobInjector {
    public static void injectGson(AccessCodeJob instance, Gson target) {
        instance.gson = target;
    }

    public static void injectProfileService(AccessCodeJob instance, ProfileService target) {
        instance.profileService = target;
    }

    public static void injectSettings(AccessCodeJob instance, AppConfig target) {
        instance.settings = target;
    }
}
