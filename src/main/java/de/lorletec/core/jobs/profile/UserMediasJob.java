/*
 * Authenticated job that loads one page of a profile's media entries as a list of UserActivity. It
 * is created only through its Builder, whose values end up in the inherited jobParams. loadResult
 * passes those values unchanged to ProfileService.getUserMedias, and the result holder is tagged
 * with a page number and the eventId.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.UserActivityHistoryRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class UserMediasJob extends AuthenticatedJob<List<UserActivity>> {

    public static Builder builder(String eventId) {
        return new Builder(eventId);
    }

    ProfileService profileService;

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        // The page used here is read from the job itself, whereas loadResult reads it from
        // jobParams.
        return new UserActivityHistoryRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // The arguments are taken straight from the builder, so values that were never set arrive
        // as whatever JobParamsBuilder starts them with.
        return profileService.getUserMedias(jobParams.profileId, jobParams.mediaType, jobParams.page, jobParams.pageSize);
    }

    /**
     * Private, so instances come only from Builder.createJob, which hands the builder to the
     * superclass as jobParams.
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

        /**
         * The fields of each media entry (sent as select).
         */
        public Builder select(String fields) {
            // The select string is kept in mediaType and so becomes the second argument of
            // getUserMedias.
            this.mediaType = fields;
            return this;
        }

        /**
         * The profile whose media are listed.
         */
        public Builder user(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder mediaOnly() {
            // Boxed Boolean, which means the field stays null unless this method is called.
            this.mediaOnly = Boolean.TRUE;
            return this;
        }

        public Builder page(int page) {
            this.page = page;
            return this;
        }

        /**
         * Entries per page.
         */
        public Builder limit(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }
}
