/*
 * Job that deletes a vacation by id, first on the server through the profile service and then from
 * the local database store, and publishes a DeleteVacationResult with no payload.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.db.store.DatabaseStore;
import feedback.ResultHolder;

public class DeleteVacationJob extends AuthenticatedJob<Void> {

    protected transient ProfileService profileService;

    private String vacationId;

    public DeleteVacationJob(String vacationId, String initiator) {
        super(initiator);

        this.vacationId = vacationId;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new DeleteVacationResult(eventId);
    }

    @Override
    protected Void loadResult() {
        profileService.deleteVacation(vacationId);
        // This runs only after the remote delete returns, so an exception from the service leaves
        // the local copy in place.
        DatabaseStore.deleteVacation(vacationId);
        return null;
    }
}
