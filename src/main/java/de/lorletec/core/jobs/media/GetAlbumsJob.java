/*
 * Authenticated job that lists one user's albums through the album API and returns the response's
 * response field inside a UserAlbumListRequest marked with the job's page.
 */
package de.lorletec.core.jobs.media;

import app.media.requests.UserAlbumListRequest;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Album;
import feedback.ResultHolder;

import java.util.List;

public class GetAlbumsJob extends AuthenticatedJob<List<Album>> {

    public final String userId;

    AlbumApi albumApi;

    public GetAlbumsJob(String userId, int page, String eventId) {
        // Hands the page and a fixed page size of 20 to the base job.
        super(page, 20, eventId);
        this.userId = userId;
    }

    @Override
    protected ResultHolder<List<Album>> createResultEvent() {
        return new UserAlbumListRequest(page, eventId);
    }

    @Override
    protected List<Album> loadResult() {
        return albumApi.getAlbums(userId).response;
    }
}
