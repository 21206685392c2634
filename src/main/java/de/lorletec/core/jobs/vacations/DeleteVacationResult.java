/*
 * Result event with no payload that marks a finished DeleteVacationJob.
 */
package de.lorletec.core.jobs.vacations;

import feedback.ResultHolder;

public class DeleteVacationResult extends ResultHolder<Void> {

    public DeleteVacationResult(String initiator) {
        super(initiator);
    }
}
