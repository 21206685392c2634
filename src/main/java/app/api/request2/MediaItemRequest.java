package app.api.request2;

import de.lorletec.core.model.media.Media;

import feedback.ResultHolder;

/**
 * Holds one Media result; the url is the only constructor argument.
 */
public class MediaItemRequest extends ResultHolder<Media> {
    public MediaItemRequest(String url) {
        super(url);
    }
}
