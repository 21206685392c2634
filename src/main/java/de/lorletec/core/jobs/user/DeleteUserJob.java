/*
 * Deletes the current user on the server through UserApi and reports completion with a
 * CheckedVoidRequest for the job's event id.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import net.rentarex.CheckedVoidRequest;

import feedback.ResultHolder;

public class DeleteUserJob extends AuthenticatedJob<Void> {

    UserApi userService;

    public DeleteUserJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new CheckedVoidRequest(eventId);
    }

    @Override
    protected Void loadResult() {
        // The user id is read from prefs when the job runs, not passed to the constructor.
        userService.deleteUser(prefs.getUserId());
        return null;
    }
}
