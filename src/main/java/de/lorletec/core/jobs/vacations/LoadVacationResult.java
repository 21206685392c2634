/*
 * Result event carrying the Vacation loaded by LoadVacationJob, tagged with the job's event id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.Vacation;
import feedback.ResultHolder;

public class LoadVacationResult extends ResultHolder<Vacation> {

    public LoadVacationResult(String eventId) {
        super(eventId);
    }
}
