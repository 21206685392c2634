/*
 * Job that loads one page of a user's video activities from ProfileService, and delivers them in a
 * UserActivityRecentRequest tagged with that page.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.UserActivityRecentRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.List;

public class GetUserVideosJob extends AuthenticatedJob<List<UserActivity>> {

    private final String profileId;

    public GetUserVideosJob(String profileId, int page, String eventId) {
        // A page size of 20 is given to the superclass, but only profileId and page reach
        // getUserVideos.
        super(page, 20, eventId);
        this.profileId = profileId;
    }

    protected transient ProfileService profileService;

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityRecentRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        return profileService.getUserVideos(profileId, page);
    }
}
