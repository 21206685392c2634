/*
 * A ResultHolder for a list of UserActivity, whose constructor boxes its daySinceMonday argument
 * and hands it, with the id, to the two-argument superclass constructor.
 */
package activity.request;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class ActivityListPageRequest extends ResultHolder<List<UserActivity>> {

    public ActivityListPageRequest(final int daySinceMonday, final String id) {
        super(Integer.valueOf(daySinceMonday), id);
    }
}
