/*
 * A ResultHolder for a list of UserActivity whose constructor boxes the daySinceMonday number and
 * passes it with the id to the superclass.
 */
package activity.request;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class ActivityListDayRequest extends ResultHolder<List<UserActivity>> {

    public ActivityListDayRequest(final int daySinceMonday, final String id) {
        super(Integer.valueOf(daySinceMonday), id);
    }
}
