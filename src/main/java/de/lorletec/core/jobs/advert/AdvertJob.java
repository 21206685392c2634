/*
 * Loads advertising data into a fresh AdResult through the static loadAds helper of
 * ProjectSettingsLoadJob, passing whether the project data enables popups. The job returns the
 * filled result when that helper reports success and null otherwise, wrapped in an AdvertRequest
 * for the event id.
 */
package de.lorletec.core.jobs.advert;

import core.ads.PopupManager;
import app.contract.AppConfig;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

public class AdvertJob extends AuthenticatedJob<de.lorletec.api.model.AdResult> {

    AdService adService;
    PopupManager adUtils;
    AppConfig settings;

    /**
     * @param eventId the id of the result event
     */
    public AdvertJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<de.lorletec.api.model.AdResult> createResultEvent() {
        return new AdvertRequest(eventId);
    }

    @Override
    protected de.lorletec.api.model.AdResult loadResult() {
        de.lorletec.api.model.AdResult adResult = new de.lorletec.api.model.AdResult();
        return de.lorletec.core.jobs.project.ProjectSettingsLoadJob.loadAds(adUtils, settings.getProjectData().enablePopups(),
                adService, adResult) ? adResult : null;
    }
}
