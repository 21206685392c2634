/*
 * Authenticated job that deletes the profile described by a ProfileApi.ProfileRequest. The request
 * is fixed at construction. ProfileService is supplied afterwards by DeleteProfileJobInjector. The
 * result holder repeats the request's profileApiType and profileId together with the eventId.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.UserActionRequest;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class DeleteProfileJob extends AuthenticatedJob<Void> {

    /**
     * transient keeps the service out of Java serialization of the job, so after deserialization
     * the field is null until it is set again.
     */
    protected transient ProfileService profileService;
    private final ProfileApi.ProfileRequest profileRequest;

    public DeleteProfileJob(ProfileApi.ProfileRequest profileRequest, String eventId) {
        super(eventId);
        this.profileRequest = profileRequest;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new UserActionRequest(profileRequest.profileApiType, profileRequest.profileId, eventId);
    }

    @Override
    protected Void loadResult() {
        profileService.delete(profileRequest);
        return null;
    }
}
