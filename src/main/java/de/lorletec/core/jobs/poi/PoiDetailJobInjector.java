package de.lorletec.core.jobs.poi;

import app.contract.AppConfig;
import de.lorletec.core.api.service.PoiService;

/**
 * Sets the two package-private fields of a PoiDetailJob: the PoiService used for loading and the
 * AppConfig used in the check-in sync.
 */
public final class PoiDetailJobInjector {
    public static void injectPoiService(PoiDetailJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

    public static void injectSettings(PoiDetailJob instance, AppConfig settings) {
        instance.settings = settings;
    }

}
