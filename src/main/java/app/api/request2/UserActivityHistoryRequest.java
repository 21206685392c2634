package app.api.request2;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a UserActivity list; hash code and url are passed on unchanged.
 */
public class UserActivityHistoryRequest extends ResultHolder<List<UserActivity>> {
    public UserActivityHistoryRequest(int hashCode, String url) {
        super(hashCode, url);
    }
}
