/*
 * Loads a list of POIs in one of two ways. When the params carry poiIds, each id is fetched in its
 * own request, with the shared populate, filter, status, active, select and locale settings.
 * Otherwise a single poiService.get query runs with the params as a whole. The list is returned in
 * a PoiListByIdRequest keyed by page and eventId.
 */
package de.lorletec.core.jobs.poi;

import androidx.annotation.Keep;

import app.api.request.PoiListByIdRequest;
import app.util.EmptyUtils;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GetPoiListGeneralJob extends AuthenticatedJob<List<Poi>> {
    protected transient PoiService poiService;

    @Keep
    public GetPoiListGeneralJob(JobParamsBuilder params) {
        super(params);
    }

    @Override
    protected ResultHolder<List<Poi>> createResultEvent() {
        return new PoiListByIdRequest(page, eventId);
    }

    @Override
    protected List<Poi> loadResult() {
        GetPoiListGeneralJobParams params = (GetPoiListGeneralJobParams) jobParams;
        if (!EmptyUtils.isEmptyCollection(params.poiIds)) {
            // n ids make n service calls. The list follows the HashSet's iteration order, not the
            // order the ids were added.
            List<Poi> l = new ArrayList<>(params.poiIds.size());
            for (String id : params.poiIds) {
                l.add(poiService.getById(id, params.populate, params.filter, params.showAllStatuses, params.active,
                        params.select, params.locale));
            }
            return l;
        } else {
            // Reached when poiIds is null or empty.
            return poiService.get(jobParams);
        }
    }

    public static class GetPoiListGeneralJobParams extends JobParamsBuilder<GetPoiListGeneralJob> {
        public HashSet<String> poiIds;
    }
}
