/*
 * Sets a UserActivityJob's photo service from outside the job; its loadResult needs this service
 * before it can load anything.
 */
package photos2;

import de.lorletec.core.api.service.PhotosService;

public final class PhotosInjector {
    public static void injectPhotosService(UserActivityJob userActivityJob, PhotosService photosService) {
        userActivityJob.photosService = photosService;
    }
}
