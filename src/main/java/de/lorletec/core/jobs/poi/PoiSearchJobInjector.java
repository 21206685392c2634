/*
 * Writes the three package-private dependencies of PoiSearchJob. loadResult uses configuration and
 * poiService on every run, and profileService when resolving a tag.
 */
package de.lorletec.core.jobs.poi;

import app.core.ui.ThemeManager;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;

public final class PoiSearchJobInjector {
  public static void injectConfiguration(PoiSearchJob target, ThemeManager configuration) {
    target.configuration = configuration;
  }

  public static void injectPoiService(PoiSearchJob target, PoiService poiService) {
    target.poiService = poiService;
  }

  public static void injectProfileService(PoiSearchJob target, ProfileService profileService) {
    target.profileService = profileService;
  }
}
