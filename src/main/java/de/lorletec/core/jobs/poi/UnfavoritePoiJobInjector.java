package de.lorletec.core.jobs.poi;

import app.contract.AppConfig;
import de.lorletec.core.api.service.PoiService;

/**
 * Sets the two package-private fields of an UnfavoritePoiJob: the PoiService for the server call
 * and the AppConfig whose profile info is updated afterwards.
 */
public final class UnfavoritePoiJobInjector {
    public static void injectPoiService(UnfavoritePoiJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

    public static void injectSettings(UnfavoritePoiJob instance, AppConfig settings) {
        instance.settings = settings;
    }

}
