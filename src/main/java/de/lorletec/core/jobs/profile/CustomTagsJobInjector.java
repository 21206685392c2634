/*
 * Assigns a ProfileService to a CustomTagsJob's api field directly.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class CustomTagsJobInjector {
  public static void injectApi(CustomTagsJob instance, ProfileService api) {
    instance.api = api;
  }
}
