/*
 * Job that loads a profile's upcoming vacations as a list of VacationPost and publishes it in a
 * VacationPostsResult. The params object, built with createParams and setProfileId, is passed
 * whole to the profile service. Its simple flag selects one of two service calls. In simple mode
 * the service returns Vacation objects, and each is wrapped in a VacationPost so that both modes
 * yield the same list type.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import app.util.EmptyUtils;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class FutureVacationsJob  extends AuthenticatedJob<List<VacationPost>> {

    public static FutureVacationsParams createParams(String eventId){
        return new FutureVacationsParams(eventId);
    }

    protected transient ProfileService profileService;

    @Override
    protected ResultHolder<List<VacationPost>> createResultEvent() {
        return new VacationPostsResult(eventId);
    }

    @Override
    protected List<VacationPost> loadResult() {
        if (((FutureVacationsParams) jobParams).simple) {
            final List<Vacation> vacations = profileService.getFutureVacationsByProfileSimple((FutureVacationsParams) jobParams);
            // A null or empty simple-mode list becomes null rather than an empty list, so
            // consumers must handle a null result.
            if (EmptyUtils.isEmptyCollection(vacations)) {
                return null;
            }
            List<VacationPost> ret = new ArrayList<>(vacations.size());
            for (Vacation vac : vacations) {
                ret.add(new VacationPost(vac));
            }
            return ret;
        }
        return profileService.getFutureVacationsByProfile((FutureVacationsParams) jobParams);
    }

    public static class FutureVacationsParams extends JobParamsBuilder {
        public String profileId;
        /**
         * Defaults to false, which selects getFutureVacationsByProfile. It has no setter, so it is
         * assigned directly to use the simple call.
         */
        public boolean simple = false;

        public FutureVacationsParams(String eventId) {
            super(eventId);
        }

        @Override
        public FutureVacationsJob createJob(){
            return new FutureVacationsJob(this);
        }

        public FutureVacationsParams setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }
    }

    public FutureVacationsJob(FutureVacationsParams vacationParams){
        super(vacationParams);
    }
}
