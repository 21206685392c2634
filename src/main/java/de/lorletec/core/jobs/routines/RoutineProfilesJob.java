/*
 * Job that makes two ProfileApi calls in sequence, one for routine profiles and one for a page of
 * routines, and returns both together in a ProfilesAndRoutines value. Params carries the routine
 * category plus inherited sort, field and paging settings. RoutineProfilesJobInjector sets the api
 * field.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

import java.util.List;

public class RoutineProfilesJob extends AuthenticatedJob<RoutineProfilesJob.ProfilesAndRoutines> {

    public static Params newParams(String eventId) {
        return new Params(eventId);
    }

    /**
     * Plain mutable holder; loadResult fills both lists from the data of the two responses.
     */
    public static class ProfilesAndRoutines {
        public List<RoutineProfile> profiles;
        public List<Routine> routines;
    }

    public static class ProfilesAndRoutinesResult extends ResultHolder<ProfilesAndRoutines> {
        public ProfilesAndRoutinesResult(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    public static class Params extends JobParamsBuilder {
        public String category;
        public Params(String eventId) {
            super(eventId);
        }

        @Override
        public RoutineProfilesJob createJob() {
            return new RoutineProfilesJob(this);
        }

        public Params category(String category) {
            this.category = category;
            return this;
        }
    }

    ProfileApi api;

    public RoutineProfilesJob(Params jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<ProfilesAndRoutines> createResultEvent() {
        return new ProfilesAndRoutinesResult(page, eventId);
    }

    @Override
    protected ProfilesAndRoutines loadResult() {
        Params p = (Params) jobParams;
        ProfilesAndRoutines result = new ProfilesAndRoutines();
        // Profiles use the sort settings with a null page and limit 0, while paging applies only
        // to the routines call below.
        result.profiles = api.getRoutineProfiles(null, null, p.sort, p.sortAscending, p.fields, null, 0).data;
        // Runs only after the profiles call returns, so if that call throws, no routines are
        // loaded.
        result.routines = api.getRoutines(p.category, p.page, p.limit).data;
        return result;
    }
}
