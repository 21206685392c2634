/*
 * Marks a POI as a favorite in two steps inside loadResult: the server call through PoiService,
 * then the same id added to the profile info from AppConfig. PostPoiToFavoritesEvent reports
 * completion under the job's eventId.
 */
package de.lorletec.core.jobs.poi;

import app.contract.AppConfig;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import favorites.PostPoiToFavoritesEvent;

/**
 * Einen POI faven.
 */

public class FavoritePoiJob extends AuthenticatedJob<Void> {

    PoiService poiService;
    AppConfig settings;

    private final String poiId;

    public FavoritePoiJob(String poiId, String eventId) {
        super(eventId);
        this.poiId = poiId;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new PostPoiToFavoritesEvent(eventId);
    }

    @Override
    protected Void loadResult() {
        poiService.favoritePoi(poiId);
        // Runs only after favoritePoi returns, so a server call that throws leaves the local
        // favorites unchanged.
        settings.getProfileInfo().addFavorite(poiId);
        return null;
    }

}
