/*
 * Marks a livestream as watched, or removes that mark, through CourseApi, then publishes an event
 * carrying the id and the requested state.
 */
package de.lorletec.core.jobs.livestreams;

import feedback.ResultHolder;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class SetLivestreamWatchedJob extends AuthenticatedJob<Void> {

    CourseApi api;

    private final String id;

    private final boolean watched;

    public SetLivestreamWatchedJob(String id, boolean watched, String authToken) {
        super(authToken);
        this.id = id;
        this.watched = watched;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        // The event reports the requested state, not a value read back from the server.
        SetLivestreamWatchedTask task = new SetLivestreamWatchedTask(eventId);
        task.livestreamId = id;
        task.watched = watched;
        return task;
    }

    @Override
    protected Void loadResult() {
        // true calls setWatched and false calls deleteWatched. Both return values are ignored and
        // null is returned.
        if(watched) {
            api.setWatched(id);
        } else {
            api.deleteWatched(id);
        }
        return null;
    }

    public static class SetLivestreamWatchedTask extends ResultHolder<Void> {
        public String livestreamId;
        public boolean watched;

        public SetLivestreamWatchedTask(String eventId) {
            super(eventId);
        }
    }
}
