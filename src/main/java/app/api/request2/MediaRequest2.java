package app.api.request2;

import de.lorletec.core.model.media.Media;

import feedback.ResultHolder;

/**
 * Holds a single Media result; only the request id is passed on.
 */
public class MediaRequest2 extends ResultHolder<Media> {
    public MediaRequest2(String requestId) {
        super(requestId);
    }
}
