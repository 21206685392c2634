/*
 * Fetches a single UserActivity for the ActivityApi.ActivityRequest given at construction and
 * reports it through an ActivityFetchRequest tagged with the event id.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;
import activity.request.ActivityFetchRequest;

/**
 * Fetches one activity item from the service
 */
public class ActivityGetJob extends AuthenticatedJob<UserActivity> {

    protected transient ActivityService activityService;

    private final ActivityApi.ActivityRequest activityRequest;

    public ActivityGetJob(ActivityApi.ActivityRequest activityRequest, String eventId) {
        super(eventId);
        this.activityRequest = activityRequest;
    }

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        return new ActivityFetchRequest(this.eventId);
    }

    @Override
    protected UserActivity loadResult() {
        // activityService is transient and is set by ActivityGetJobInjector, so it must be
        // injected before this runs.
        return activityService.get(activityRequest);
    }
}
