/*
 * Specializes ResultHolder to a List of UserActivity and forwards id and uniqueName unchanged to
 * the two-argument super constructor.
 */
package app.api.request;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.List;

public class UserActivityListRequest extends ResultHolder<List<UserActivity>> {

	public UserActivityListRequest(int id, String uniqueName) {
		super(id, uniqueName);
	}
}
