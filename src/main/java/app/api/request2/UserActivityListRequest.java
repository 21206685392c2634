package app.api.request2;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a UserActivity list; it can be built with or without a hash code.
 */
public class UserActivityListRequest extends ResultHolder<List<UserActivity>> {

    public UserActivityListRequest(int hashCode, String requestId) {
        super(hashCode, requestId);
    }

    public UserActivityListRequest(String requestId) {
        super(requestId);
    }

}
