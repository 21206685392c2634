/*
 * Runs an authenticated job that fetches one page of a user's activity from PhotosService, using
 * the page and limit values the base job holds. The same page and the event id are wrapped in a
 * UserActivityRequest as the job's result event. The constructor never sets photosService.
 * PhotosInjector assigns it, and that has to happen before loadResult runs.
 */
package photos2;

import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class UserActivityJob extends AuthenticatedJob<List<UserActivity>> {

    protected transient PhotosService photosService;
    private final String userId;

    public UserActivityJob(String userId, String eventId) {
        super(1, 20, eventId);
        this.userId = userId;
    }

    @Override // de.lorletec.core.jobs.AuthenticatedJob
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityRequest(this.page, this.eventId);
    }

    @Override // de.lorletec.core.jobs.AuthenticatedJob
    protected List<UserActivity> loadResult() {
        return this.photosService.getPhotos(this.userId, this.page, this.limit);
    }
}
