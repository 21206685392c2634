/*
 * Result event carrying the Vacation returned by CreateVacationJob, tagged with that job's event
 * id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.Vacation;
import feedback.ResultHolder;

public class CreateVacationResult extends ResultHolder<Vacation> {
    public CreateVacationResult(String eventId) {
        super(eventId);
    }
}
