/*
 * Job that creates a vacation through the profile service and returns the created Vacation in a
 * CreateVacationResult. Callers fill a CreateVacationParams with dates, profile id, tags and an
 * optional post, then call createJob, which first packs those fields into a Vacation on the
 * params. loadResult stamps the app project onto any post, hands the whole params object to the
 * service, then syncs the returned Vacation locally in a way that depends on the app variant.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Date;

public class CreateVacationJob extends AuthenticatedJob<Vacation> {
    protected transient ProfileService profileService;

    public static CreateVacationParams createParams(String eventId) {
        return new CreateVacationParams(eventId);
    }

    public CreateVacationJob(CreateVacationParams params) {
        super(params);
    }

    @Override
    protected ResultHolder<Vacation> createResultEvent() {
        return new CreateVacationResult(eventId);
    }

    @Override
    protected Vacation loadResult() {
        final CreateVacationParams params = (CreateVacationParams)jobParams;
        if (params.post != null) {
            // attach the app project to the post
            params.post.project = ProjectManager.getAppProject(prefs);
        }

        Vacation result = profileService.createVacation(params);
        // In the fitness variant a non-null result is refreshed from the post, which may be null.
        // Otherwise it is stored locally with saveClean. A null result skips both steps and is
        // returned as null.
        if (BaseApp.isFitnessVariant()) {
            if (result != null) {
                result.updateFromSource(params.post);
            }
        } else if (result != null) {
            result.saveClean();
        }
        return result;
    }

    public static class CreateVacationParams extends JobParamsBuilder {
        public String vacationId;
        public String profileId;
        public Date startDate;
        public Date endDate;
        public Vacation vacation;
        public VacationPost post;
        public ArrayList<String> tags;

        public CreateVacationParams(String eventId) {
            super(eventId);
        }

        @Override
        public CreateVacationJob createJob() {
            // The Vacation is built from the field values present when createJob is called, so
            // those fields must be set before it.
            vacation = new Vacation(vacationId, startDate, endDate, profileId, tags);
            return new CreateVacationJob(this);
        }

        public CreateVacationParams setPost(VacationPost post) {
            this.post = post;
            return this;
        }
    }
}
