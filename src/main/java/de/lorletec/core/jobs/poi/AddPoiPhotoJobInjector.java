/*
 * Sets the poiService field of an AddPoiPhotoJob, which loadResult calls to perform the upload.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.service.PoiService;

public final class AddPoiPhotoJobInjector {
    public static void injectPoiService(AddPoiPhotoJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

}
