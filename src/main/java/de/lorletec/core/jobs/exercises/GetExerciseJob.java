/*
 * Fetches a single Exercise through the NewsApi and wraps it in a GetExerciseJobResult keyed by
 * the job's event id. Callers build a GetExerciseJobParams with newParams or newParamsFor and pass
 * it to the Keep-annotated constructor. The api field is filled from outside, through
 * GetExerciseJobInjector, and must be set before loadResult runs.
 */
package de.lorletec.core.jobs.exercises;

import androidx.annotation.Keep;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;
import workout.model.Exercise;

/**
 * Loads {@link Exercise} and publishes a {@link GetExerciseJobResult}
 */
public class GetExerciseJob extends AuthenticatedJob<Exercise> {

    NewsApi api;

    @Keep
    public GetExerciseJob(JobParamsBuilder jobParams) {
        super(jobParams);
    }

    public static GetExerciseJobParams newParams() {
        return new GetExerciseJobParams();
    }

    public static GetExerciseJobParams newParamsFor(String eventId) {
        return new GetExerciseJobParams(eventId);
    }

    @Override
    protected ResultHolder<Exercise> createResultEvent() {
        return new GetExerciseJobResult(eventId);
    }

    @Override
    protected Exercise loadResult() {
        // The id, select, include flags, include and detach values come straight from the
        // builder's fields, and only the response's data payload is returned.
        return api.getExercise(jobParams.id, jobParams.select, jobParams.includeFlags,
                jobParams.include, jobParams.detach).data;
    }

    public static class GetExerciseJobResult extends ResultHolder<Exercise> {
        public GetExerciseJobResult(String id) {
            super(id);
        }
    }

    public static class GetExerciseJobParams extends JobParamsBuilder<GetExerciseJob> {

        public GetExerciseJobParams() {
        }

        public GetExerciseJobParams(String eventId) {
            super(eventId);
        }
    }
}
