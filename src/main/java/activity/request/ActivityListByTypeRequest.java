/*
 * A ResultHolder for a list of UserActivity whose constructor boxes the page number and passes it,
 * with the id, to the superclass.
 */
package activity.request;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class ActivityListByTypeRequest extends ResultHolder<List<UserActivity>> {

    public ActivityListByTypeRequest(final int page, final String id) {
        super(Integer.valueOf(page), id);
    }
}
