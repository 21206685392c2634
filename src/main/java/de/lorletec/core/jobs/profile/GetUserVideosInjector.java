/*
 * Static setter that gives a GetUserVideosJob the ProfileService it loads videos from.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class GetUserVideosInjector {
  public static void setProfileService(GetUserVideosJob target, ProfileService profileService) {
    target.profileService = profileService;
  }
}
