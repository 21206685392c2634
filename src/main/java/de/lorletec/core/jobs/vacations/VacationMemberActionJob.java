/*
 * Job that applies one membership action to a vacation through the profile API, choosing the call
 * from an InvitationStatus value. invited and kicked act on the given profile id, while accepted,
 * left and declined use only the vacation id. The result event repeats the action, ids and
 * optional username, so listeners can tell which action finished.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.model3.InvitationStatus;
import feedback.ResultHolder;

public class VacationMemberActionJob extends AuthenticatedJob<Void> {

    private InvitationStatus action;
    private String vacationId;
    private String profileId;
    private String profileUsername;

    protected transient ProfileApi profileApi;

    public VacationMemberActionJob(String vacationId, String profileId, InvitationStatus action, String initiator) {
        // Delegates with a null username, which then reaches the result event as null.
        this(vacationId, profileId, null, action, initiator);
    }

    public VacationMemberActionJob(String vacationId, String profileId, String profileUsername, InvitationStatus action, String initiator) {
        super(initiator);

        this.vacationId = vacationId;
        this.profileId = profileId;
        this.profileUsername = profileUsername;
        this.action = action;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new VacationMemberActionResult(eventId, profileUsername, profileId, vacationId, action);
    }

    @Override
    protected Void loadResult() {
        // Any other status falls through to the final return and makes no API call. A null action
        // throws NullPointerException at the switch.
        switch (action) {
            case invited:
                profileApi.inviteToVacation(vacationId, profileId);
                return null;
            case accepted:
                profileApi.acceptToVacation(vacationId);
                return null;
            case left:
                profileApi.leaveFromVacation(vacationId);
                return null;
            case declined:
                profileApi.declineToVacation(vacationId);
                return null;
            case kicked:
                profileApi.kickFromVacation(vacationId, profileId);
                return null;
        }

        // noop
        return null;
    }
}
