/*
 * Fetches the list returned by ProfileService.getRequestsExportUserData and wraps it in a
 * DataExportListRequest event keyed by eventId.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.DataExportListRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.DataExportRequest;
import feedback.ResultHolder;

import java.util.List;

public class DataExportRequestsJob extends AuthenticatedJob<List<DataExportRequest>> {

    @Inject
    transient ProfileService profileService;

    /**
     * Takes only an event id, and no page or limit values reach the base class.
     */
    public DataExportRequestsJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<List<DataExportRequest>> createResultEvent() {
        return new DataExportListRequest(eventId);
    }

    @Override
    protected List<DataExportRequest> loadResult() {
        // Takes no arguments, so the result depends on no job state besides the injected service.
        return profileService.getRequestsExportUserData();
    }
}
