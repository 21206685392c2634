package request;

import feedback.ResultHolder;

/**
 * The outcome of uploading a photo for a POI (AddPoiPhotoJob); it carries no value.
 */
public class AddPoiPhotoRequest extends ResultHolder<Void> {
    public AddPoiPhotoRequest(String eventId) {
        super(eventId);
    }
}
