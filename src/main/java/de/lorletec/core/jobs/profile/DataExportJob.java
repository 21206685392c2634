/*
 * Makes one call to ProfileService.requestExportUserData and returns its result unchanged.
 * createResultEvent wraps only the eventId in a DataExportRequest2.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.DataExportRequest;
import feedback.ResultHolder;
import app.api.request2.DataExportRequest2;

/**
 * Request export of user data.
 */
public class DataExportJob extends AuthenticatedJob<DataExportRequest> {

    /**
     * transient keeps it out of Java serialization; DataExportJobInjector assigns it.
     */
    transient ProfileService profileService;

    public DataExportJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<DataExportRequest> createResultEvent() {
        return new DataExportRequest2(eventId);
    }

    @Override
    protected DataExportRequest loadResult() {
        return profileService.requestExportUserData();
    }

}
