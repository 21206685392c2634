/*
 * Fetches profiles from ProfileService.following for the given ProfilesRequest and publishes them
 * in a ProfileSearchRequest, the same event class FollowersJob uses.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.ProfileSearchRequest;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.List;

public class FollowingJob extends AuthenticatedJob<List<Profile>> {
    private final ProfileApi.ProfilesRequest request;

    @Inject
    protected transient ProfileService profileService;

    public FollowingJob(ProfileApi.ProfilesRequest request, String eventId) {
        super(eventId);

        // getPage() is read once, at construction. Later changes to the request's page do not
        // reach the event, while loadResult still passes the whole request.
        page = request.getPage();
        this.request = request;
    }

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileSearchRequest(page, eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        return profileService.following(request);
    }
}
