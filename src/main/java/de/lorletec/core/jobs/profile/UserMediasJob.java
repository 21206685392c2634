package de.lorletec.core.jobs.profile;

import app.api.request2.UserActivityHistoryRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

/**
 * Loads one page of a profile's media activities. Instances come only from Builder.
 */
public class UserMediasJob extends AuthenticatedJob<List<UserActivity>> {

    public static Builder builder(String eventId) {
        return new Builder(eventId);
    }

    ProfileService profileService;

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityHistoryRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // Profile, media type and paging all come from the builder's parameters.
        return profileService.getUserMedias(jobParams.profileId, jobParams.mediaType, jobParams.page, jobParams.pageSize);
    }

    /**
     * Private, so the parameters can only be set through Builder.
     */
    private UserMediasJob(Builder b) {
        super(b);
    }

    public static class Builder extends JobParamsBuilder {

        public Builder(String eventId) {
            super(eventId);
        }

        @Override
        public UserMediasJob createJob() {
            return new UserMediasJob(this);
        }
    }
}
