/*
 * Static setters that fill UpdateProfileJob's Gson, ProfileService and AppConfig fields. Gson is
 * read only when the job has no builder params and must build its settings patch.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import com.google.gson.Gson;
import de.lorletec.core.api.service.ProfileService;

public final class UpdateProfileJobInjector {
  public static void setGson(UpdateProfileJob target, Gson gson) {
    target.gson = gson;
  }

  public static void setProfileService(UpdateProfileJob target, ProfileService profileService) {
    target.profileService = profileService;
  }

  public static void setSettings(UpdateProfileJob target, AppConfig settings) {
    target.settings = settings;
  }
}
