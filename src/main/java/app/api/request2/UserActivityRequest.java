package app.api.request2;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

/**
 * Holds a single UserActivity result; only the url is passed on.
 */
public class UserActivityRequest extends ResultHolder<UserActivity> {
    public UserActivityRequest(String url) {
        super(url);
    }
}
