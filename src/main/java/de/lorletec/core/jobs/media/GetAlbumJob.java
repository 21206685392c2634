/*
 * Authenticated job that fetches one album by the albumId field through the album API and returns
 * the response's response field, wrapped in an AlbumListRequest event keyed by eventId.
 */
package de.lorletec.core.jobs.media;

import app.media.requests.AlbumListRequest;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Album;
import feedback.ResultHolder;

public class GetAlbumJob extends AuthenticatedJob<Album> {

    private String albumId;

    AlbumApi albumApi;

    @Override
    protected ResultHolder<Album> createResultEvent() {
        return new AlbumListRequest(eventId);
    }

    @Override
    protected Album loadResult() {
        return albumApi.getAlbum(albumId).response;
    }
}
