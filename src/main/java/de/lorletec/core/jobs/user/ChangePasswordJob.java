/*
 * Sends the old and new password to UserService and passes the returned string back as the job
 * result, delivered through a StringRequest for the job's event id.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.AuthenticatedJob;

import net.rentarex.StringRequest;

import feedback.ResultHolder;

public class ChangePasswordJob extends AuthenticatedJob<String> {

    /**
     * Transient, so it is left out of Java serialization of the job; ChangePasswordJobInjector
     * sets it.
     */
    protected transient UserService userService;
    private final String oldPassword;
    private final String newPassword;

    public ChangePasswordJob(String oldPassword, String newPassword, String eventId) {
        super(eventId);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected ResultHolder<String> createResultEvent() {
        return new StringRequest(eventId);
    }

    @Override
    protected String loadResult() {
        return userService.updatePassword(oldPassword, newPassword);
    }
}
