/*
 * Job that asks ProfileService for the video count of the user with the given id, and delivers it
 * in a CountRequest.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.CountRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

public class CountUserVideosJob extends AuthenticatedJob<Integer> {

    private final String id;

    public CountUserVideosJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    protected transient ProfileService profileService;

    @Override
    protected ResultHolder<Integer> createResultEvent() {
        return new CountRequest(eventId);
    }

    @Override
    protected Integer loadResult() {
        // The id goes to the service without an emptiness check, even when it is empty or null.
        return profileService.countUserVideos(id);
    }
}
