/*
 * Loads the photo activities of a POI as raw UserActivity objects by passing the job params
 * straight to poiService.getPhotos. They are returned in a UserActivityListRequest keyed by page
 * and eventId.
 */
package de.lorletec.core.jobs.poi;

import app.api.request.UserActivityListRequest;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.List;

public class PoiPhotosJob extends AuthenticatedJob<List<UserActivity>> {
    protected transient PoiService poiService;

    public PoiPhotosJob(JobParamsBuilder params) {
        super(params);
    }

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityListRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // No select or limit is set here, so the caller's params decide the fields and page size.
        return poiService.getPhotos(jobParams);
    }
}
