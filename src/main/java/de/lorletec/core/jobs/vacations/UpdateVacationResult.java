/*
 * Result event carrying the Vacation returned by UpdateVacationJob, tagged with the job's event
 * id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.Vacation;
import feedback.ResultHolder;

public class UpdateVacationResult extends ResultHolder<Vacation> {
    public UpdateVacationResult(String eventId) {
        super(eventId);
    }
}
