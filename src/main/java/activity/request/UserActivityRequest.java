/*
 * A ResultHolder for one UserActivity with public activity and message fields. A constructor can
 * set activity, but message always starts null.
 */
package activity.request;

import app.model.ObjectType;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

public class UserActivityRequest extends ResultHolder<UserActivity> {

    public ObjectType activity;
    public String message;

    public UserActivityRequest(String id) {
        super(id);
    }

    public UserActivityRequest(ObjectType activity, String id) {
        super(id);
        this.activity = activity;
    }
}
