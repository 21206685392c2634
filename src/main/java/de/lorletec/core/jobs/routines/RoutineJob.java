/*
 * Job that fetches one page of routines through ProfileApi and reports them in a RoutinesResult
 * tagged with the page and event id. Params builds the job, and RoutineJobInjector must set the
 * api field before loadResult runs.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

import java.util.List;

public class RoutineJob extends AuthenticatedJob<List<Routine>> {

    public static Params newParams(String eventId) {
        return new Params(eventId);
    }

    public static class Params extends JobParamsBuilder {

        public Params(String eventId) {
            super(eventId);
        }

        @Override
        public RoutineJob createJob() {
            return new RoutineJob(this);
        }
    }

    public static class RoutinesResult extends ResultHolder<List<Routine>> {

        public RoutinesResult(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    ProfileApi api;

    public RoutineJob(Params jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<List<Routine>> createResultEvent() {
        return new RoutinesResult(page, eventId);
    }

    @Override
    protected List<Routine> loadResult() {
        // Cast to Params but held as JobParams, since only the inherited id, page and limit are
        // read.
        JobParams p = (Params) jobParams;
        // Only the response's data is returned; an api field that was never set raises
        // NullPointerException here.
        return api.getRoutines(p.id, p.page, p.limit).data;
    }

}
