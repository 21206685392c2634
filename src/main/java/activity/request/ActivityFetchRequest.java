/*
 * Same shape as ActivityDetailRequest: a ResultHolder for one UserActivity, constructed from an id
 * alone.
 */
package activity.request;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

public class ActivityFetchRequest extends ResultHolder<UserActivity> {

    public ActivityFetchRequest(String id) {
        super(id);
    }
}
