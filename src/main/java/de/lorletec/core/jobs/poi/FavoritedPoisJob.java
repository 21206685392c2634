/*
 * Fetches the current profile's favorite POIs through ProfileService and stores them on the
 * profile info held in settings before returning the same list. The profile receives the very list
 * instance that is returned, cast to ArrayList. That cast throws ClassCastException if the service
 * returns another List type.
 */
package de.lorletec.core.jobs.poi;

import app.api.request.PoiListRequest;
import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.gyms.Poi;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class FavoritedPoisJob extends AuthenticatedJob<List<Poi>> {
    ProfileService api;

    AppConfig settings;

    public FavoritedPoisJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<List<Poi>> createResultEvent() {
        return new PoiListRequest(eventId);
    }

    @Override
    protected List<Poi> loadResult() {
        // settings.getProfileId chooses whose favorites are loaded, so settings must be injected
        // before the job runs.
        List<Poi> result = api.getFavoritedPois(settings.getProfileId());
        ((UserProfile) settings.getProfileInfo()).applyFavoritePois((ArrayList<Poi>) result);
        return result;
    }
}
