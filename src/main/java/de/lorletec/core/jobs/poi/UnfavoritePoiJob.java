/*
 * Removes a POI from the user's favorites, first on the server through poiService and then from
 * the profile info held in settings. The Void result is reported through a
 * DeletePoiFromFavoritesEvent.
 */
package de.lorletec.core.jobs.poi;

import favorites.DeletePoiFromFavoritesEvent;
import app.contract.AppConfig;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

public class UnfavoritePoiJob extends AuthenticatedJob<Void> {
    PoiService poiService;

    AppConfig settings;

    private final String poiId;

    public UnfavoritePoiJob(String poiId, String eventId) {
        super(eventId);
        this.poiId = poiId;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new DeletePoiFromFavoritesEvent(eventId);
    }

    @Override
    protected Void loadResult() {
        poiService.unfavoritePoi(poiId);
        // This local removal runs only after the server call returns; if that call throws, the
        // locally held favorites are left unchanged.
        settings.getProfileInfo().removeFavorite(poiId);
        return null;
    }
}
