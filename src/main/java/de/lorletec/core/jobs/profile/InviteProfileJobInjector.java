/*
 * Sets an InviteProfileJob's profileService field directly from a static method, with no null
 * check.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class InviteProfileJobInjector {
  public static void injectProfileService(InviteProfileJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
