/*
 * Sets the package-private poiService field of an ActivityPhotosJob, which both queries in
 * loadResult use.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

public final class ActivityPhotosJobInjector {
    public static void injectPoiService(ActivityPhotosJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

}
