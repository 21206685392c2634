/*
 * Counts the activities of one kind attached to one object and returns that number as the job
 * result, wrapped in a CountRequest holder that carries the caller's event id.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import app.model.ContentCategory;
import app.model.ObjectType;
import activity.request.CountRequest;

public class ActivityCountJob extends AuthenticatedJob<Integer> {

    /**
     * The constructor leaves this null, so ActivityCountJobInjector must set it before loadResult
     * runs, or the service call throws a NullPointerException.
     */
    protected transient ActivityService activityService;
    private ContentCategory objectType;
    private ObjectType activityType;
    private String id;

    public ActivityCountJob(ContentCategory objectType, ObjectType activityType, String id, String eventId) {
        super(eventId);
        this.activityType = activityType;
        this.objectType = objectType;
        this.id = id;
    }

    @Override
    protected ResultHolder<Integer> createResultEvent() {
        return new CountRequest(eventId);
    }

    @Override
    protected Integer loadResult() {
        return activityService.getCount(objectType, activityType, id);
    }
}
