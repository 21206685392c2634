/*
 * Joins or leaves a single livestream through CourseService, depending on mode, and publishes a
 * JoinLeaveLivestreamTask that carries the mode.
 */
package de.lorletec.core.jobs.livestreams;

import feedback.ResultHolder;

import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class JoinLeaveLivestreamJob extends AuthenticatedJob<Void> {

    CourseService api;

    // '1' means join, all other values mean leave
    private int mode;

    private String livestreamId;

    private String livestreamProject;

    /**
     * The auth token goes to the base job. The project is sent along with the id in both the join
     * call and the leave call.
     */
    public JoinLeaveLivestreamJob(String livestreamId, int mode, String livestreamProject, String authToken) {
        super(authToken);
        this.livestreamId = livestreamId;
        this.livestreamProject = livestreamProject;
        this.mode = mode;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        // The mode is copied onto the event so the receiver can tell a join result from a leave
        // result.
        return new JoinLeaveLivestreamTask(mode, eventId);
    }

    @Override
    protected Void loadResult() {
        if(mode == 1) {
            return api.joinLivestream(livestreamId, livestreamProject);
        }
        return api.leaveLivestream(livestreamId, livestreamProject);
    }

    public static class JoinLeaveLivestreamTask extends ResultHolder<Void> {
        public int joinMode;

        JoinLeaveLivestreamTask(int joinMode, String orderId) {
            super(orderId);
            this.joinMode = joinMode;
        }
    }
}
