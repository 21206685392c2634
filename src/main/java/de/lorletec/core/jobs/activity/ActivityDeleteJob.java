/*
 * Deletes activity entries through ActivityService in one of two modes. A job built from
 * ActivityDeleteJobBuilder keeps its settings in jobParams. A job from a deprecated constructor
 * instead carries an ActivityApi.ActivityRequest and passes that request to delete as a whole.
 * activityService is set by ActivityDeleteJobInjector and must be in place before loadResult runs.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;
import activity.request.ActivityLogRequest;
import app.model.ContentCategory;
import app.model.ObjectType;

/**
 * Activity Delete Job
 */
public class ActivityDeleteJob extends AuthenticatedJob<Void> {

    /**
     * Builder-mode parameters. The job reads targetType and activityType, and targetType must be
     * non-null because loadResult calls getName on it.
     */
    public static class ActivityDeleteJobBuilder extends JobParamsBuilder {
        public ContentCategory targetType;
        public int offset;
        public boolean force;
        public ObjectType activityType;

        public ActivityDeleteJobBuilder(String eventId) {
            super(eventId);
        }

        @Override
        public ActivityDeleteJob createJob() {
            return new ActivityDeleteJob(this);
        }

        public ActivityDeleteJobBuilder setTargetType(ContentCategory contentType) {
            this.targetType = contentType;
            return this;
        }

        public ActivityDeleteJobBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public ActivityDeleteJobBuilder setForce(boolean force) {
            this.force = force;
            return this;
        }

        public ActivityDeleteJobBuilder setActivityType(ObjectType activityType) {
            this.activityType = activityType;
            return this;
        }
    }

    ActivityService activityService;

    private ActivityApi.ActivityRequest activityRequest;

    public ActivityDeleteJob(ActivityDeleteJobBuilder builder) {
        super(builder);
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        // A builder job reports without an object type. A legacy job takes the type from its
        // request and falls back to COMMENT, so a request with a null type yields
        // ActivityLogRequest(COMMENT, eventId).
        if (jobParams != null) {
            return new ActivityLogRequest(this.eventId);
        }
        if (activityRequest.getActivityApiType() == null) {
            return new ActivityLogRequest(ObjectType.COMMENT, this.eventId);
        }
        return new ActivityLogRequest(activityRequest.getActivityApiType(), this.eventId);
    }

    @Override
    protected Void loadResult() {
        if (jobParams != null) {
            ActivityDeleteJobBuilder p = (ActivityDeleteJobBuilder) jobParams;
            // With a type set, the service deletes by reference using both names and the builder
            // id. Without one, only the target type name and the id are sent.
            if (p.activityType != null) {
                activityService.deleteByReference(p.targetType.getName(), p.activityType.getName(), p.id);
            } else {
                activityService.delete(p.targetType.getName(), p.id);
            }
        } else {
            activityService.delete(activityRequest);
        }
        return null;
    }

    @Deprecated
    public ActivityDeleteJob(ActivityApi.ActivityRequest activityRequest, String eventId) {
        super(eventId);
        this.activityRequest = activityRequest;
    }

    @Deprecated
    public ActivityDeleteJob(ContentCategory targetType, String targetId, ObjectType activityType, String eventId) {
        super(eventId);
        this.activityRequest = new ActivityApi.ActivityRequest(targetType, targetId, activityType);
    }

    public static ActivityDeleteJobBuilder builder(String eventId) {
        return new ActivityDeleteJobBuilder(eventId);
    }
}
