/*
 * Fills five dependency fields of a ProfileUpdateJob (authDataStore, gson, profileService,
 * projectApi and settings), with one static method per field.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.prefs.AuthDataStore;
import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ProfileService;

/**
 * Each setter assigns its value as given.
 */
public final class ProfileUpdateJobInjector {
  /**
   * No argument is checked, so a null is stored as null, and calling a setter twice keeps the last
   * value.
   */
  public static void setAuthDataStore(ProfileUpdateJob target, AuthDataStore authDataStore) {
    target.authDataStore = authDataStore;
  }

  public static void setGson(ProfileUpdateJob target, Gson gson) {
    target.gson = gson;
  }

  public static void setProfileService(ProfileUpdateJob target, ProfileService profileService) {
    target.profileService = profileService;
  }

  public static void setProjectApi(ProfileUpdateJob target, ProjectApi projectApi) {
    target.projectApi = projectApi;
  }

  public static void setSettings(ProfileUpdateJob target, AppConfig settings) {
    target.settings = settings;
  }
}
