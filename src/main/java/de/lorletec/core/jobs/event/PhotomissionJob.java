/*
 * Fetches one photomission by id through PhotomissionService and delivers it in a
 * GetEventByIdEvent under the job's event id.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.Photomission;

import events.GetEventByIdEvent;

import feedback.ResultHolder;

public class PhotomissionJob extends AuthenticatedJob<Photomission> {

    /**
     * Being transient, the service is left out of Java serialization, so the injector must set it
     * again on a restored job.
     */
    protected transient PhotomissionService photomissionService;

    private final String photomissionId;

    public PhotomissionJob(String photomissionId, final String eventId) {
        super(eventId);
        this.photomissionId = photomissionId;
    }

    @Override
    protected ResultHolder<Photomission> createResultEvent() {
        return new GetEventByIdEvent(eventId);
    }

    @Override
    protected Photomission loadResult() {
        return photomissionService.get(photomissionId);
    }
}
