/*
 * Authenticated job that loads one page of an album's photos and videos, typed as user activities,
 * through the album API and returns them in a UserActivityListRequest tagged with the same page.
 */
package de.lorletec.core.jobs.media;

import app.media.requests.UserActivityListRequest;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.List;

public class GetAlbumPhotosVideosJob extends AuthenticatedJob<List<UserActivity>> {

    private String albumId;

    AlbumApi albumApi;

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityListRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // Passes the job's current page together with a fixed page size of 20.
        return albumApi.getAlbumPhotosVideos(albumId, page, 20).response;
    }
}
