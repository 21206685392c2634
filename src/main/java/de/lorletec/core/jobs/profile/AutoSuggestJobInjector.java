/*
 * Sets AutoSuggestJob's package-visible profileService field from a static method, with no null
 * check.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class AutoSuggestJobInjector {
  public static void injectProfileService(AutoSuggestJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
