/*
 * Background job that asks the course API whether a course has any appointments and publishes the
 * true/false answer in an AppointmentCheckResult for the event id. The constructor is private, so
 * callers build an AppointmentCheckParams with createParams, set the course id and call createJob.
 * The api field is read in loadResult, so AppointmentCheckJobInjector must set it before the job
 * runs.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import app.util.EmptyUtils;
import feedback.ResultHolder;

import java.util.List;

public class AppointmentCheckJob extends AuthenticatedJob<Boolean> {

    CourseApi api;

    public static AppointmentCheckParams createParams(String initiator) {
        return new AppointmentCheckParams(initiator);
    }

    @Override
    protected ResultHolder<Boolean> createResultEvent() {
        return new AppointmentCheckResult(eventId);
    }

    @Override
    protected Boolean loadResult() {
        final AppointmentCheckParams args = (AppointmentCheckParams)jobParams;
        // True only when the response data is a non-empty list; a null or empty list gives false.
        return !EmptyUtils.isEmptyCollection((List) api.getAppointments(args.courseId).data);
    }


    public static class AppointmentCheckResult extends ResultHolder<Boolean> {

        public AppointmentCheckResult(String initiator) {
            super(initiator);
        }
    }

    public static class AppointmentCheckParams extends JobParamsBuilder {

        public String courseId;

        public AppointmentCheckParams(String initiator) {
            super(initiator);
        }

        @Override
        public AppointmentCheckJob createJob() {
            return new AppointmentCheckJob(this);
        }


        public AppointmentCheckParams setCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }
    }


    private AppointmentCheckJob(AppointmentCheckParams params) {
        super(params);
    }
}
