/*
 * Job that sends a patch request for a vacation and syncs the returned Vacation locally.
 * createIfChanged compares two VacationPost snapshots field by field, builds a replace operation
 * for each field that differs and turns the list into a request body. It returns null when nothing
 * changed or no body could be made. loadResult sends that body for the vacation id stored at
 * construction, then updates the result in a way that depends on the app variant.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.json.PatchOperation;
import app.image.RequestFactory;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class UpdateVacationJob extends AuthenticatedJob<Vacation> {

    protected transient ProfileService profileService;

    private VacationPost vacation;
    private String vacationId;
    private RequestBody typedInput;

    public UpdateVacationJob(VacationPost vacation, RequestBody typedInput, String eventId) {
        super(eventId);
        this.vacation = vacation;
        this.vacationId = vacation.id;
        this.typedInput = typedInput;
    }

    /**
     * Only destination, trip_start, trip_end, poi and title are compared. For example, if only the
     * title differs, ops holds a single replace of title with to.title.
     */
    public static UpdateVacationJob createIfChanged(VacationPost from, VacationPost to, String initiator) {
        List<PatchOperation> ops = new ArrayList<>();
        if (!EqualityUtils.stringsEqual(from.destination, to.destination)) {
            ops.add(PatchOperation.replace("destination", to.destination));
        }
        if (!EqualityUtils.objectsEqual(from.trip_start, to.trip_start)) {
            ops.add(PatchOperation.replace("trip_start", to.trip_start));
        }
        if (!EqualityUtils.objectsEqual(from.trip_end, to.trip_end)) {
            ops.add(PatchOperation.replace("trip_end", to.trip_end));
        }
        if (!EqualityUtils.stringsEqual(from.poi, to.poi)) {
            ops.add(PatchOperation.replace("poi", to.poi));
        }
        if (!EqualityUtils.stringsEqual(from.title, to.title)) {
            ops.add(PatchOperation.replace("title", to.title));
        }
        if (EmptyUtils.isEmptyCollection(ops)) {
            return null;
        }

        final RequestBody post = RequestFactory.toRequestBody(ops);
        if (post == null) {
            return null;
        }
        // Both the vacation id and the stored post come from from, the first argument.
        return new UpdateVacationJob(from, post, initiator);
    }

    @Override
    protected ResultHolder<Vacation> createResultEvent() {
        return new UpdateVacationResult(eventId);
    }

    @Override
    protected Vacation loadResult() {
        Vacation result = profileService.updateVacation(vacationId, typedInput);
        // In the fitness variant a non-null result is refreshed from the stored post; other
        // variants call update on it. A null result is returned untouched.
        if (BaseApp.isFitnessVariant()) {
            if (result != null) {
                result.updateFromSource(vacation);
            }
        } else if (result != null) {
            result.update();
        }
        return result;
    }
}
