/*
 * Sends one heart-rate value for a livestream through CourseService and publishes no result event.
 */
package de.lorletec.core.jobs.livestreams;

import feedback.ResultHolder;

import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class SendLivestreamHrJob extends AuthenticatedJob<Void> {

    CourseService api;

    private String livestreamId;

    private String project;

    private float hr;

    public SendLivestreamHrJob(String livestreamId, String project, float hr) {
        // publishResult is cleared here, in line with createResultEvent returning null.
        publishResult = false;
        this.livestreamId = livestreamId;
        this.project = project;
        this.hr = hr;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return null;
    }

    @Override
    protected Void loadResult() {
        // The float is wrapped in HrEventData before it is passed to the service.
        HrEventData value = new HrEventData(hr);
        return api.livestreamSendHrJob(livestreamId, project, value);
    }
}
