/*
 * Static setters that write each of BodyMeasurementJob's four package-private dependencies
 * straight into the given instance. All must be set before the job runs: api and settings are used
 * by every action, healthApi only when bodycheck is enabled, and gson only by photo removal.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;
import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.ProfileService;

@SuppressWarnings("all")
public final class BodyMeasurementJobInjector {
    public static void setApi(final BodyMeasurementJob instance, final ProfileService api) {
        instance.api = api;
    }

    public static void setGson(final BodyMeasurementJob instance, final Gson gson) {
        instance.gson = gson;
    }

    public static void setHealthApi(final BodyMeasurementJob instance, final HealthApi healthApi) {
        instance.healthApi = healthApi;
    }

    public static void setSettings(final BodyMeasurementJob instance, final AppConfig settings) {
        instance.settings = settings;
    }
}
