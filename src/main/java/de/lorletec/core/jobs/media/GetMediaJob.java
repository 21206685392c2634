/*
 * Authenticated job that fetches one media item by id through the activity API and returns the
 * response's data field in a MediaRequest2 event keyed by eventId.
 */
package de.lorletec.core.jobs.media;

import app.api.request2.MediaRequest2;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import feedback.ResultHolder;

public class GetMediaJob extends AuthenticatedJob<Media> {

    private final String id;

    /**
     * Transient, so Java serialization skips it; GetMediaJobInjector has to set it before
     * loadResult runs.
     */
    protected transient ActivityApi activityApi;

    public GetMediaJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected ResultHolder<Media> createResultEvent() {
        return new MediaRequest2(eventId);
    }

    @Override
    protected Media loadResult() {
        return activityApi.getMedia(id).data;
    }
}
