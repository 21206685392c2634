/*
 * Static setters that put a ProfileApi and an AppConfig into a ProfileDataJob's api and settings
 * fields.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileApiInjector {
  public static void injectProfileApi(ProfileDataJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectSettings(ProfileDataJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
