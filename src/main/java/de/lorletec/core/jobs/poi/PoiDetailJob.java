/*
 * Loads a single POI, either from the id-only constructor or from PoiDetailJobParams. On the
 * params path it can add checkins_number to populate. When the loaded POI is the profile's own
 * POI, fetched without a select and with sub_project populated, a changed check-in count is copied
 * into the profile settings and saved. Without params it falls back to poiService.get with the
 * stored id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;
import app.api.request.PoiRequest;
import app.contract.AppConfig;
import app.util.EmptyUtils;
import feedback.ResultHolder;

public class PoiDetailJob extends AuthenticatedJob<Poi> {

    PoiService poiService;

    AppConfig settings;

    /**
     * Set only by the id constructor and read only on the fallback path.
     */
    private String id;

    public PoiDetailJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    public PoiDetailJob(PoiDetailJobParams params) {
        super(params);
    }

    public static PoiDetailJobParams createParams(String eventId) {
        return new PoiDetailJobParams(eventId);
    }

    @Override
    protected ResultHolder<Poi> createResultEvent() {
        return new PoiRequest(eventId);
    }

    @Override
    protected Poi loadResult() {
        // jobParams decides the path: when it is present the params query runs, otherwise the id
        // from the first constructor is used.
        if (jobParams != null) {
            PoiDetailJobParams jp = ((PoiDetailJobParams) jobParams);
            // checkins_number is appended after a comma; for example, populate "sub_project"
            // becomes "sub_project,checkins_number".
            if (jp.includeCheckins) {
                if (EmptyUtils.isEmptyString(jp.populate)) {
                    jp.populate = "checkins_number";
                } else {
                    jp.populate += ",checkins_number";
                }
            }

            Poi poi = poiService.getById(jp);
            // The sync runs only for the POI whose id matches the profile's stored POI id, and
            // only when no select narrowed the returned fields.
            if (poi != null && poi.getId().equals(settings.getProfileSettings().getPoiId()) && jp.select == null) {
                if (jp.populate != null && jp.populate.contains("sub_project")) {
                    SubProjectSettings spSet = poi.getSubProjectSettings();
                    // check if settings were request
                    if (spSet != null) {
                        // Settings are written and saved only when the POI allows showing
                        // check-ins and the number differs. For example, 12 stored and 15 loaded
                        // saves 15.
                        if (spSet.displayNumberOfCheckInsInMobApp
                                && poi.checkins_number != settings.getProfileSettings().getCheckinsNumber()) {
                            settings.getProfileSettings().setCheckinsNumber(poi.checkins_number);
                            settings.saveSettings();
                        }
                    }
                }
            }

            return poi;
        }
        return poiService.get(id);
    }

    public static class PoiDetailJobParams extends JobParamsBuilder {

        public boolean includeCheckins;

        public PoiDetailJobParams(String connectorKey) {
            super(connectorKey);
        }

        @Override
        public PoiDetailJob createJob() {
            PoiDetailJob job = new PoiDetailJob(this);
            // Copies the params' sticky flag onto the job.
            job.setSticky(this.sticky);
            return job;
        }

        public PoiDetailJobParams enableCheckins() {
            this.includeCheckins = true;
            return this;
        }
    }
}
