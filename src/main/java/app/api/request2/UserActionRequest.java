package app.api.request2;

import app.model3.FeedType;

import feedback.ResultHolder;

/**
 * Void result, so nothing is returned; it carries only the FeedType and entity id.
 */
public class UserActionRequest extends ResultHolder<Void> {
    public FeedType update;
    public String entityId;

    public UserActionRequest(FeedType update, String entityId, String requestId) {
        super(requestId);
        this.update = update;
        this.entityId = entityId;
    }
}
