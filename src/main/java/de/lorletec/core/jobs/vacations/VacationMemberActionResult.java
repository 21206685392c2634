/*
 * Result event for VacationMemberActionJob. Besides the event id, it carries the action performed
 * and the vacation id, profile id and profile username it applied to. The username is null when
 * the job was built with the four-argument constructor.
 */
package de.lorletec.core.jobs.vacations;

import app.model3.InvitationStatus;
import feedback.ResultHolder;

public class VacationMemberActionResult extends ResultHolder<Void> {

        public InvitationStatus action;
        public String vacationId;
        public String profileId;
        public String profileUsername;

        public VacationMemberActionResult(String eventId, String profileUsername, String profileId, String vacationId, InvitationStatus action) {
            super(eventId);
            this.action = action;
            this.profileUsername = profileUsername;
            this.profileId = profileId;
            this.vacationId = vacationId;
        }
}
