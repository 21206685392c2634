/*
 * Authenticated job that patches the RSVP status of the activity with the held id through the
 * activity service and reports the outcome as a Boolean in a BooleanRequest of type RSVP.
 */
package de.lorletec.core.jobs.news;

import app.model.ObjectType;
import app.news.request.BooleanRequest;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

public class UpdateRsvpJob extends AuthenticatedJob<Boolean> {

    private String id;
    private UserActivity.StatusEventRsvp status;

    protected transient ActivityService activityService;

    @Override
    protected ResultHolder<Boolean> createResultEvent() {
        return new BooleanRequest(ObjectType.RSVP, eventId);
    }

    @Override
    protected Boolean loadResult() {
        // A null status skips the request and yields FALSE; otherwise the status's string form
        // goes into a status patch body.
        return status != null ? activityService.updateActivity(id, ActivityApi.ActivityPatchBody.patchStatus(status.toString())) : Boolean.FALSE;
    }
}
