/*
 * Sets PoiTitleSearchJob's configuration and poiService fields. Both must be set before
 * loadResult, which calls hasSelectedPois and searchPoiTitles on every run.
 */
package de.lorletec.core.jobs.poi;

import app.core.ui.ThemeManager;
import de.lorletec.core.api.service.PoiService;

public final class PoiTitleSearchJobInjector {
  public static void injectConfiguration(PoiTitleSearchJob target, ThemeManager configuration) {
    target.configuration = configuration;
  }

  public static void injectPoiService(PoiTitleSearchJob target, PoiService poiService) {
    target.poiService = poiService;
  }
}
