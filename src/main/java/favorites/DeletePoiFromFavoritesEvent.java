package favorites;

import feedback.ResultHolder;

/**
 * The outcome of removing a POI from the user's favorites (UnfavoritePoiJob); it carries no value.
 */
public class DeletePoiFromFavoritesEvent extends ResultHolder<Void> {
    public DeletePoiFromFavoritesEvent(String eventId) {
        super(eventId);
    }
}
