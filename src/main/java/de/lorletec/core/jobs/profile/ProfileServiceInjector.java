/*
 * Static setter that places a ProfileService into a UserMediasJob's profileService field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileServiceInjector {
  public static void setProfileService(UserMediasJob target, ProfileService profileService) {
    target.profileService = profileService;
  }
}
