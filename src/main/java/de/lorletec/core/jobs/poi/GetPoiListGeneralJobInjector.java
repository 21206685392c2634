package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

/**
 * Sets the transient poiService field of a GetPoiListGeneralJob, which both loading paths use.
 */
public final class GetPoiListGeneralJobInjector {
    public static void injectPoiService(GetPoiListGeneralJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

}
