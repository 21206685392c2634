/*
 * Job that loads routine profiles through ProfileApi in one of three ways, chosen from its Params,
 * and reports them as a list in a RoutineProfileListResult. The constructor is private, so jobs
 * come only from Params.createJob. RoutineProfileListJobInjector fills the api field.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import app.util.EmptyUtils;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class RoutineProfileListJob extends AuthenticatedJob<List<RoutineProfile>> {

    public static Params newParams(String eventId) {
        return new Params(eventId);
    }

    public static class RoutineProfileListResult extends ResultHolder<List<RoutineProfile>> {

        public RoutineProfileListResult(Integer page, String eventId) {
            super(page, eventId);
        }

    }

    public static class Params extends JobParamsBuilder {
        private String status;

        public Params(String eventId) {
            super(eventId);
        }

        @Override
        public RoutineProfileListJob createJob() {
            return new RoutineProfileListJob(this);
        }

        /**
         * Stores the value as the status filter, which loadResult checks before anything else.
         */
        public Params withAction(String status) {
            this.status = status;
            return this;
        }
    }

    ProfileApi api;

    private RoutineProfileListJob(Params jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<List<RoutineProfile>> createResultEvent() {
        return new RoutineProfileListResult(page, eventId);
    }

    @Override
    protected List<RoutineProfile> loadResult() {
        Params p = (Params) jobParams;
        // A non-empty status wins over id; this call passes 1 and 1 where the default branch
        // passes page and limit.
        if(!EmptyUtils.isEmptyString(p.status)) {
            return api.getRoutineProfiles(p.status, "active", null, null, p.fields, 1, 1).data;
        }

        if(!EmptyUtils.isEmptyString(p.id)) {

            RoutineProfile profile = api.getRoutineProfile(p.id, p.fields).data;
            // A missing profile yields null rather than an empty list.
            if(profile == null) {
                return null;
            }
            ArrayList<RoutineProfile> listProfiles = new ArrayList<RoutineProfile>(1);
            listProfiles.add(profile);
            return listProfiles;
        }
        // With neither status nor id set, profiles are paged by p.page and p.limit, with the fixed
        // extra arguments shown.
        return api.getRoutineProfiles(null, "active", "routine_category", true, p.fields, p.page, p.limit).data;
    }


}
