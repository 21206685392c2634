package app.api.request2;

import app.model3.FeedType;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

/**
 * Holds the updated UserActivity; update and entityId are set here but remain public and mutable.
 */
public class UserActivityUpdateRequest extends ResultHolder<UserActivity> {
    public FeedType update;
    public String entityId;

    public UserActivityUpdateRequest(FeedType update, String entityId, String requestId) {
        super(requestId);
        this.update = update;
        this.entityId = entityId;
    }
}
