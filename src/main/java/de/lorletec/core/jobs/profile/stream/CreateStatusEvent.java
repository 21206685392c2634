/*
 * Result holder for the UserActivity that CreateStatusJob creates, tagged with the eventId alone.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

public class CreateStatusEvent extends ResultHolder<UserActivity> {

    public CreateStatusEvent(String eventId) {
        super(eventId);
    }
}
