/*
 * A Void-result ResultHolder that can carry an ObjectType; the id-only constructor leaves activity
 * null.
 */
package activity.request;

import app.model.ObjectType;

import feedback.ResultHolder;

public class ActivityLogRequest extends ResultHolder<Void> {

    public ObjectType activity;

    public ActivityLogRequest(ObjectType action, String id) {
        super(id);
        activity = action;
    }

    public ActivityLogRequest(String id) {
        super(id);
    }
}
