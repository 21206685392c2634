/*
 * Patches a membership request through ProfileApi, then adjusts the profile info held in AppConfig
 * according to an action code. The action lives on MembershipApproveJobBuilder, which becomes the
 * job's jobParams. loadResult casts jobParams back to that builder type, so the cast fails for any
 * other builder. The job's result is the request id, published through MembershipApproveCallback.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.contract.AppConfig;
import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import app.json.PatchOperation;
import feedback.ResultHolder;

public class MembershipApproveJob extends AuthenticatedJob<String> {
    public MembershipApproveJob(JobParamsBuilder<MembershipApproveJob> builder) {
        super(builder);
    }

    public static class MembershipApproveJobBuilder extends JobParamsBuilder<MembershipApproveJob> {

        /**
         * Defaults to 0 when setAction is never called, and that selects the removeRoutineType
         * branch.
         */
        private int action;

        public MembershipApproveJobBuilder(String eventId) {
            super(eventId);
        }

        public MembershipApproveJobBuilder setAction(int action) {
            this.action = action;
            return this;
        }

        @Override
        public MembershipApproveJob createJob() {
            return new MembershipApproveJob(this);
        }
    }

    public static MembershipApproveJobBuilder newBuilder(String eventId) {
        return new MembershipApproveJobBuilder(eventId);
    }

    public static class MembershipApproveCallback extends ResultHolder<String> {
        public MembershipApproveCallback(String eventId) {
            super(eventId);
        }
    }

    @Inject
    ProfileApi api;
    @Inject
    Gson gson;
    @Inject
    AppConfig settings;

    @Override
    protected ResultHolder<String> createResultEvent() {
        return new MembershipApproveCallback(eventId);
    }

    @Override
    protected String loadResult() {
        // Patches the request named by jobParams.id, replacing "approve_status" with "disapproved"
        // in an operation built with the injected Gson.
        api.changeMembershipRequest(jobParams.id, PatchOperation.applyReplace(gson, "approve_status", "disapproved"));

        // action 0 drops the suspended period of that request, action 1 clears the cancellation,
        // and any other value leaves settings as they are.
        if (((MembershipApproveJobBuilder) jobParams).action == 0) {
            // Runs only after the patch call returns normally. An exception from
            // changeMembershipRequest leaves settings unchanged.
            settings.getProfileInfo().removeRoutineType(jobParams.id);
        } else if (((MembershipApproveJobBuilder) jobParams).action == 1) {
            settings.getProfileInfo().clearCancellation();
        }

        // Returns the id that was passed in, not a value read from the server response.
        return jobParams.id;
    }
}
