/*
 * Static setters that write the health API, auth service and settings straight into a
 * BodycheckJob's package-private fields. Every action of loadResult uses all three, so each must
 * be set first.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;

@SuppressWarnings("all")
public final class BodycheckJobInjector {
    public static void setApi(final BodycheckJob instance, final HealthApi api) {
        instance.api = api;
    }

    public static void setAuthService(final BodycheckJob instance,
            final AuthService authService) {
        instance.authService = authService;
    }

    public static void setSettings(final BodycheckJob instance, final AppConfig settings) {
        instance.settings = settings;
    }
}
