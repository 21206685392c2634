/*
 * Job that passes the ProfilesRequest it was built with to ProfileService.blockedUsers. It
 * delivers the returned profiles in a ProfileListRequest tagged with that request's page.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.ProfileListRequest;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.List;

public class BlockedUsersJob extends AuthenticatedJob<List<Profile>> {

    private final ProfileApi.ProfilesRequest request;

    public BlockedUsersJob(ProfileApi.ProfilesRequest request, String eventId) {
        super(eventId);
        this.request = request;
        // The page is copied from the request so createResultEvent can tag the result with it.
        this.page = request.getPage();
    }

    /**
     * Transient, so Java serialization of the job leaves it out. BlockedUsersInjector assigns it.
     */
    protected transient ProfileService profileService;

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileListRequest(page, eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        return profileService.blockedUsers(request);
    }
}
