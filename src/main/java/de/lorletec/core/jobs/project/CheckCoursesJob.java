/*
 * Asks the AuthService whether the courses named in one id string exist, and delivers the Boolean
 * answer in a CheckCoursesResult. Callers get a CheckCoursesParams from params, set the ids with
 * setCourseIds, then call createJob. The api field must be filled by CheckCoursesJobInjector
 * before loadResult runs.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import feedback.ResultHolder;

public class CheckCoursesJob extends AuthenticatedJob<Boolean> {
    AuthService api;

    public static CheckCoursesParams params(String eventId) {
        return new CheckCoursesParams(eventId);
    }

    public CheckCoursesJob(JobParamsBuilder builder) {
        super(builder);
    }

    @Override
    protected ResultHolder<Boolean> createResultEvent() {
        return new CheckCoursesResult(eventId);
    }

    @Override
    protected Boolean loadResult() {
        final CheckCoursesParams p = (CheckCoursesParams)jobParams;
        // jobParams is cast back to the params type. courseIds is passed on exactly as
        // setCourseIds stored it, and it is null if that method was never called.
        return api.coursesExist(p.courseIds);    
    }

    public static class CheckCoursesParams extends JobParamsBuilder {

        public String courseIds;
        boolean courseIdsSet = false;

        CheckCoursesParams(String eventId) {
            super(eventId);
        }

        @Override
        public CheckCoursesJob createJob() {
            CheckCoursesJob j = new CheckCoursesJob(this);
            j.setSticky(sticky);
            return j;
        }

        public CheckCoursesParams setCourseIds(String c) {
            courseIdsSet = true;
            courseIds = c;
            return this;
        }

    }

    public static class CheckCoursesResult extends ResultHolder<Boolean> {
        CheckCoursesResult(String eventId) {
            super(eventId);
        }
    }
}
