package favorites;

import feedback.ResultHolder;

/**
 * The outcome of adding a POI to the user's favorites (FavoritePoiJob); it carries no value.
 */
public class PostPoiToFavoritesEvent extends ResultHolder<Void> {
    public PostPoiToFavoritesEvent(String eventId) {
        super(eventId);
    }
}
