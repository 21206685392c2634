/*
 * Static setters that fill a DeleteAvatarJob's ProfileService and AppConfig fields, each one
 * overwriting the field's previous value.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;

public final class ProfileSettingsInjector {
  public static void setProfileService(DeleteAvatarJob target, ProfileService profileService) {
    target.profileService = profileService;
  }

  public static void setSettings(DeleteAvatarJob target, AppConfig settings) {
    target.settings = settings;
  }
}
