/*
 * Runs one profile-event operation through ProfileService, chosen by the operation code in
 * ProfileEventsJobBuilder, and publishes the outcome in a ProfileEventsRequest. Codes 0 and 1 read
 * a page of events, 2 creates, 3 updates and 4 deletes. Only the reads return a list, and the rest
 * return null.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.ProfileEventsRequest;
import app.util.EmptyUtils;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.ProfileEvent;
import feedback.ResultHolder;

import java.util.List;

public class ProfileEventsJob extends AuthenticatedJob<List<ProfileEvent>> {

    public ProfileEventsJob(ProfileEventsJobBuilder builder) {
        super(builder);
    }

    public static class ProfileEventsJobBuilder extends JobParamsBuilder<ProfileEventsJob> {
        /**
         * Public fields set directly by callers. operation defaults to 0, a list read, and event
         * defaults to null.
         */
        public int operation;
        public ProfileEvent event;

        @Override
        public ProfileEventsJob createJob() {
            return new ProfileEventsJob(this);
        }

    }

    @Inject
    ProfileService api;

    @Inject
    NewsService newsService;

    @Override
    protected ResultHolder<List<ProfileEvent>> createResultEvent() {
        ProfileEventsRequest req;
        req = new ProfileEventsRequest(page, eventId);
        req.limit = ((ProfileEventsJobBuilder) jobParams).operation;
        return req;
    }

    @Override
    protected List<ProfileEvent> loadResult() {
        switch (((ProfileEventsJobBuilder) jobParams).operation) {
            case 0:
                // When EmptyUtils reports the id empty, "me" is sent instead. For example, an
                // empty id with page 2 and limit 20 requests page 2 for "me".
                return api.getProfileEvents(EmptyUtils.isEmptyString(jobParams.id) ? "me" : jobParams.id,
                        jobParams.page, jobParams.limit);
            case 1:
                return api.getProfileEvents(EmptyUtils.isEmptyString(jobParams.id) ? "me" : jobParams.id,
                        jobParams.page, jobParams.limit);
            case 2:
                // Writes always target "me", whatever jobParams.id holds. Create sends the
                // builder's event object.
                api.createProfileEvent("me", ((ProfileEventsJobBuilder) jobParams).event);
                return null;
            case 3:
                // Update passes the id of the event to change, with jobParams.callback as the
                // third argument.
                api.updateProfileEvent("me", jobParams.id, jobParams.callback);
                return null;
            case 4:
                api.deleteProfileEvent("me", jobParams.id);
                return null;
            // Any other code calls nothing and returns null.
            default:
                return null;
        }
    }
}
