/*
 * Lists photomissions page by page through PhotomissionService. Its params builder adds a text
 * query and a featured flag to the shared builder fields. The result event carries the page and
 * featured flag along with the event id.
 */
package de.lorletec.core.jobs.event;

import androidx.annotation.Keep;

import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Photomission;

import events.GetPhotomissionEventListEvent;

import feedback.ResultHolder;

import java.util.List;

import app.util.EmptyUtils;

public class GetPhotomissionEventListJob extends AuthenticatedJob<List<Photomission>> {

    public static class GetPhotomissionEventListParams extends JobParamsBuilder<GetPhotomissionEventListJob> {

        /**
         * A non-empty query also limits the search to the title and desc fields in loadResult.
         */
        public String query;
        public Boolean featured;

        public GetPhotomissionEventListParams(String eventId) {
            super(eventId);
        }

        public GetPhotomissionEventListParams setFeatured(Boolean featured) {
            this.featured = featured;
            return this;
        }
    }

    /**
     * Being transient, the service is left out of Java serialization, so a restored job needs it
     * injected again.
     */
    protected transient PhotomissionService photomissionService;

    @Keep
    public GetPhotomissionEventListJob(final JobParamsBuilder builder) {
        super(builder);
    }

    public static GetPhotomissionEventListParams createParams(final String eventId) {
        return new GetPhotomissionEventListParams(eventId);
    }

    @Override
    protected ResultHolder<List<Photomission>> createResultEvent() {
        GetPhotomissionEventListParams p = (GetPhotomissionEventListParams) jobParams;
        return new GetPhotomissionEventListEvent(page, p.featured, eventId);
    }

    @Override
    protected List<Photomission> loadResult() {
        GetPhotomissionEventListParams p = (GetPhotomissionEventListParams) jobParams;
        // Example: query "yoga" gives "title,desc"; a null or empty query passes null as the field
        // list.
        String iFields = !EmptyUtils.isEmptyString(p.query) ? "title,desc" : null;

        return photomissionService.get(page, limit, iFields, p.query, p.featured, p.project, p.poi, p.owner, p.filter, p.sort);
    }
}
