/*
 * Authenticated job that sends the held album to the album API's create call and returns the
 * created album, read from the response's data field, inside an AlbumRequest event.
 */
package de.lorletec.core.jobs.media;

import app.media.requests.AlbumRequest;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Album;
import feedback.ResultHolder;

public class CreateAlbumJob extends AuthenticatedJob<Album> {

    private Album album;

    /**
     * Package-private so CreateAlbumJobInjector can set it; loadResult needs it set first.
     */
    AlbumApi albumApi;

    public CreateAlbumJob(Album album, String eventId) {
        super(eventId);
        this.album = album;
    }

    @Override
    protected ResultHolder<Album> createResultEvent() {
        return new AlbumRequest(eventId);
    }

    @Override
    protected Album loadResult() {
        return albumApi.createAlbum(album).data;
    }
}
