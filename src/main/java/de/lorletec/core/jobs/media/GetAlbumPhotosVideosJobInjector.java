/*
 * Static setter that injects the album API into a GetAlbumPhotosVideosJob's package-private field.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.core.api.interfaces.AlbumApi;

public final class GetAlbumPhotosVideosJobInjector {
    public static void setAlbumApi(GetAlbumPhotosVideosJob instance, AlbumApi value) {
        instance.albumApi = value;
    }
}
