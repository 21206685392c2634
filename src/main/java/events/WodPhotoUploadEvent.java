package events;

import feedback.ResultHolder;

/**
 * Tells that an uploaded photo was posted to a workout of the day.
 */
public class WodPhotoUploadEvent extends ResultHolder<Void> {

    public WodPhotoUploadEvent(String eventId) {
        super(eventId);
    }
}
