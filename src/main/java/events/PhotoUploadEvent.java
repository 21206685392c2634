package events;

import feedback.ResultHolder;

/**
 * Tells that an uploaded photo was posted.
 */
public class PhotoUploadEvent extends ResultHolder<Void> {

    public PhotoUploadEvent(String eventId) {
        super(eventId);
    }
}
