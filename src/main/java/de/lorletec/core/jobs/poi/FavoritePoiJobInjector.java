/*
 * Sets FavoritePoiJob's package-private poiService and settings fields; both must be set before
 * the job's loadResult runs.
 */
package de.lorletec.core.jobs.poi;

import app.contract.AppConfig;
import de.lorletec.core.api.service.PoiService;

public final class FavoritePoiJobInjector {
  public static void injectPoiService(FavoritePoiJob target, PoiService poiService) {
    target.poiService = poiService;
  }

  public static void injectSettings(FavoritePoiJob target, AppConfig settings) {
    target.settings = settings;
  }
}
