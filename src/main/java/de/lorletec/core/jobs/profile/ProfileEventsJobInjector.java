/*
 * Sets the ProfileService held in a ProfileEventsJob's api field and its NewsService field,
 * through one static method each.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;

public final class ProfileEventsJobInjector {
  public static void injectProfileService(ProfileEventsJob instance, ProfileService api) {
    instance.api = api;
  }

  public static void injectNewsService(ProfileEventsJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
