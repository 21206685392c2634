/*
 * Changes the comment of one activity. loadResult sends a comment patch body built from value to
 * the activity service for id, and returns the service's Boolean through a BooleanRequest holder.
 * UpdateActivityCommentJobInjector sets activityService.
 */
package de.lorletec.core.jobs.activity;

import activity.request.BooleanRequest;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class UpdateActivityCommentJob extends AuthenticatedJob<Boolean> {

    private String id;
    private String value;
	
    protected transient ActivityService activityService;

    public UpdateActivityCommentJob(String id, String value, String eventId) {
        super(eventId);
        this.id = id;
        this.value = value;
    }

    @Override
    protected ResultHolder<Boolean> createResultEvent() {
        return new BooleanRequest(eventId);
    }

    @Override
    protected Boolean loadResult() {
        return activityService.updateActivity(id, ActivityApi.ActivityPatchBody.patchComment(value));
    }
}
