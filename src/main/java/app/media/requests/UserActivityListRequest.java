/*
 * Holds one page of UserActivity results; page and tag go straight to ResultHolder.
 */
package app.media.requests;

import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.List;

public class UserActivityListRequest extends ResultHolder<List<UserActivity>> {

    public UserActivityListRequest(int page, String tag) {
        super(page, tag);
    }
}
