/*
 * Static setter that gives a CountUserVideosJob the ProfileService its loadResult calls.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class CountUserVideosInjector {
  public static void setProfileService(CountUserVideosJob target, ProfileService profileService) {
    target.profileService = profileService;
  }
}
