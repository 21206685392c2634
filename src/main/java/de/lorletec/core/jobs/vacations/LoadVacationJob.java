/*
 * Job that fetches one vacation by id from the profile service and wraps the returned VacationPost
 * in a Vacation for a LoadVacationResult. The select and include strings given to the constructor
 * are passed to the service as they are.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import feedback.ResultHolder;

public class LoadVacationJob extends AuthenticatedJob<Vacation> {

    protected transient ProfileService profileService;

    /**
     * id, select and include are set by the constructor and go unchanged to getVacation.
     */
    private String id;
    private String select;
    private String include;

    public LoadVacationJob(String id, String select, String include, String eventId) {
        super(eventId);
        this.id = id;
        this.select = select;
        this.include = include;
    }

    @Override
    protected ResultHolder<Vacation> createResultEvent() {
        return new LoadVacationResult(eventId);
    }

    @Override
    protected Vacation loadResult() {
        VacationPost post = profileService.getVacation(id, select, include);
        if (post == null) {
            // When the service returns null, the job clears publishResult before returning null. A
            // found vacation leaves the flag untouched.
            publishResult = false;
            return null;
        }

        return new Vacation(post);
    }
}
