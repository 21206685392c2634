/*
 * Result event holding the VacationPost list from FutureVacationsJob; the list may be null.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.VacationPost;
import feedback.ResultHolder;

import java.util.List;

public class VacationPostsResult extends ResultHolder<List<VacationPost>> {

    public VacationPostsResult(String eventId) {
        super(eventId);
    }
}
