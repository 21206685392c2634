/*
 * Writes a ProfileApi and an AppConfig into a PendingProfileChangesJob's api and settings fields,
 * one static method per field.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileApiSettingsInjector {
  public static void injectProfileApi(PendingProfileChangesJob instance, ProfileApi api) {
    instance.api = api;
  }

  public static void injectSettings(PendingProfileChangesJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
