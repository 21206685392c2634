/*
 * Job that sets one routine profile's status to active or inactive through ProfileApi and
 * publishes the updated profile in a RoutineProfileResult keyed by the event id. Callers build it
 * with newParams, optionally call active, then call createJob. RoutineProfileJobInjector supplies
 * the api field.
 */
package de.lorletec.core.jobs.routines;

import api.RequestBodies;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

import okhttp3.RequestBody;

public class RoutineProfileJob extends AuthenticatedJob<RoutineProfile> {

    public static Params newParams(String eventId) {
        return new Params(eventId);
    }

    public static class RoutineProfileResult extends ResultHolder<RoutineProfile> {

        public RoutineProfileResult(String id) {
            super(id);
        }
    }

    public static class Params extends JobParamsBuilder {

        /**
         * Defaults to false, so a job built without calling active sends inactive.
         */
        public boolean active;

        public Params(String eventId) {
            super(eventId);
        }

        @Override
        public RoutineProfileJob createJob() {
            return new RoutineProfileJob(this);
        }

        public Params active(boolean active) {
            this.active = active;
            return this;
        }
    }

    ProfileApi api;

    public RoutineProfileJob(Params jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<RoutineProfile> createResultEvent() {
        return new RoutineProfileResult(eventId);
    }

    @Override
    protected RoutineProfile loadResult() {
        Params p = (Params) jobParams;
        // Builds the JSON body by string concatenation: active true gives {"status":"active"}, and
        // false gives {"status":"inactive"}.
        RequestBody body = RequestBodies.toStringRequestBody("{\"status\":\"" + (p.active ? "active" : "inactive") + "\"}");
        return api.updateRoutineProfile(jobParams.id, body).data;
    }
}
