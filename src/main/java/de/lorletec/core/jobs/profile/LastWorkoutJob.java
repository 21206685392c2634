/*
 * Loads two pieces of workout state through ProfileApi and returns them together in a
 * LastWorkoutResult, published as a LastWorkoutRequest. AppConfig decides whether the
 * virtual-coach call is made and which filter the last-workout call gets.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.util.EmptyUtils;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;
import workout.model.Program;

import java.util.List;

public class LastWorkoutJob extends AuthenticatedJob<LastWorkoutJob.LastWorkoutResult> {

    ProfileApi api;
    AppConfig settings;

    public LastWorkoutJob(String trackerId) {
        super(trackerId);
    }

    @Override
    protected ResultHolder<LastWorkoutResult> createResultEvent() {
        return new LastWorkoutRequest(eventId);
    }

    @Override
    protected LastWorkoutResult loadResult() {
        LastWorkoutResult res = new LastWorkoutResult();
        // The VC workout call is made only when settings.hasVirtualCoach() is true; otherwise
        // hasVcWorkout stays false.
        if (settings.hasVirtualCoach()) {
            res.hasVcWorkout = !EmptyUtils.isEmptyCollection(api.getVCWorkout().data);
        }

        // Either TRUE, with a company fitness group, or null, never FALSE.
        Boolean filterEmployeeProgram = settings.hasCompanyFitnessGroup() ? Boolean.TRUE : null;
        List<Program> last = api.getLastWorkout(filterEmployeeProgram).data;
        if (!EmptyUtils.isEmptyCollection(last)) {
            // Only the first program is kept; a null or empty list leaves lastWorkout null.
            res.lastWorkout = last.get(0);
        }
        return res;
    }

    public static class LastWorkoutResult {
        public boolean hasVcWorkout;
        public Program lastWorkout;
    }

    public static class LastWorkoutRequest extends ResultHolder<LastWorkoutResult> {
        public LastWorkoutRequest(String eventId) {
            super(eventId);
        }
    }
}
