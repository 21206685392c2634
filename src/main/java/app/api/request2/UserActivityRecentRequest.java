package app.api.request2;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a UserActivity list; hash code and request id are passed on unchanged.
 */
public class UserActivityRecentRequest extends ResultHolder<List<UserActivity>> {
    public UserActivityRecentRequest(int hashCode, String requestId) {
        super(hashCode, requestId);
    }

}
