/*
 * Reads a QR id string from ProjectService and wraps it in a PsTechQrIdEvent carrying the job's
 * event id. The transient projectService must be set by PsTechQrIdJobInjector before loadResult
 * runs.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class PsTechQrIdJob extends AuthenticatedJob<String> {

    public static class PsTechQrIdEvent extends ResultHolder<String> {
        public PsTechQrIdEvent(String eventId) {
            super(eventId);
        }
    }

    protected transient ProjectService projectService;

    public PsTechQrIdJob(final String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<String> createResultEvent() {
        return new PsTechQrIdEvent(eventId);
    }

    @Override
    protected String loadResult() {
        return projectService.getPsTechQrId();
    }
}
