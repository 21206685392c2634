package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

/**
 * Sets the transient poiService field of a PoiPhotosJob, which loadResult calls.
 */
public final class PoiPhotosJobInjector {
    public static void injectPoiService(PoiPhotosJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

}
