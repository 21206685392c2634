/*
 * Static setters that write a ProfileService and an AppConfig straight into a ProfileScoresJob's
 * api and settings fields.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class ApiSettingsJobInjector {
  public static void injectApi(ProfileScoresJob instance, ProfileService api) {
    instance.api = api;
  }

  public static void injectSettings(ProfileScoresJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
