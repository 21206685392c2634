/*
 * Job that fetches body-scan records from HealthService and wraps each in a BodyScanParsed,
 * keeping their order. BodyScanListParams creates it, and the list is published in a
 * BodyScanListRequest carrying the job's page and event id.
 */
package de.lorletec.core.jobs.profile;

import app.util.EmptyUtils;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.core.model.bodyscan.BodyscanIq;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class BodyScanListJob extends AuthenticatedJob<List<BodyScanParsed>> {

    HealthService healthService;

    public BodyScanListJob(JobParamsBuilder jp) {
        super(jp);
    }

    @Override
    protected ResultHolder<List<BodyScanParsed>> createResultEvent() {
        return new BodyScanListRequest(page, eventId);
    }

    @Override
    protected List<BodyScanParsed> loadResult() {
        List<BodyscanIq> iqs = healthService.getBodyScanIqList();
        // Stays null when EmptyUtils reports the fetched list as empty, so the job then yields
        // null rather than an empty list.
        ArrayList<BodyScanParsed> parsed = null;
        if (!EmptyUtils.isEmptyCollection(iqs)) {
            // Sized to the input count, since exactly one parsed item is added per record.
            parsed = new ArrayList<BodyScanParsed>(iqs.size());
            for (BodyscanIq iq : iqs) {
                parsed.add(new BodyScanParsed(iq));
            }
        }
        return parsed;
    }

    public static BodyScanListParams newParams(String eventId) {
        return new BodyScanListParams(eventId);
    }

    public static class BodyScanListParams extends JobParamsBuilder {
        public BodyScanListParams(String eventId) {
            super(eventId);
        }

        @Override
        public BodyScanListJob createJob() {
            return new BodyScanListJob(this);
        }
    }

    public static class BodyScanListRequest extends ResultHolder<List<BodyScanParsed>> {
        public BodyScanListRequest(int page, String eventId) {
            // The int page is boxed to an Integer for the ResultHolder constructor.
            super(Integer.valueOf(page), eventId);
        }
    }
}
