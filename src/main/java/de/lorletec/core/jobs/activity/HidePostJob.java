/*
 * Hides one post through the activity service. The result type is Void, so the job only signals
 * completion through an ActionRequest holder tagged with the event id.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import activity.request.ActionRequest;

public class HidePostJob extends AuthenticatedJob<Void> {

    protected transient ActivityService activityService;
    private final String postId;

    public HidePostJob(String postId, String eventId) {
        super(eventId);
        this.postId = postId;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new ActionRequest(eventId);
    }

    @Override
    protected Void loadResult() {
        activityService.hide(postId);
        // Void has no instances, so null is the only value this method can return.
        return null;
    }
}
