/*
 * A ResultHolder whose result is a single UserActivity, constructed by passing only an id to the
 * superclass.
 */
package activity.request;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

public class ActivityDetailRequest extends ResultHolder<UserActivity> {

    public ActivityDetailRequest(String id) {
        super(id);
    }
}
