/*
 * Wraps a result list in ResultHolder, passing the page number boxed as an Integer together with
 * the event id.
 */
package photos2;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class UserActivityRequest extends ResultHolder<List<UserActivity>> {
    public UserActivityRequest(int page, String eventId) {
        super(Integer.valueOf(page), eventId);
    }
}
