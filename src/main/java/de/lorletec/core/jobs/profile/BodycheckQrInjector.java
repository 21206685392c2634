/*
 * Static setters that fill BodycheckQrLoginJob's HealthApi, AuthService and AppConfig fields.
 * loadResult uses all three, so each must be set before the job runs.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;

public final class BodycheckQrInjector {
  public static void setApi(BodycheckQrLoginJob target, HealthApi api) {
    target.api = api;
  }

  public static void setAuthService(BodycheckQrLoginJob target, AuthService authService) {
    target.authService = authService;
  }

  public static void setSettings(BodycheckQrLoginJob target, AppConfig settings) {
    target.settings = settings;
  }
}
