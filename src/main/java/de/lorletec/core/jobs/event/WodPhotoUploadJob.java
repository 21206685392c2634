/*
 * Stores a news id, object type, public id, body text and file path at construction. When run, it
 * forwards all five to NewsService.addWodPhoto, and the result event is a WodPhotoUploadEvent.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;

import events.WodPhotoUploadEvent;

import feedback.ResultHolder;

import app.model.ObjectType;

public class WodPhotoUploadJob extends AuthenticatedJob<Void> {

    /**
     * Being transient, the service is not serialized with the job's string fields and must be
     * injected again after a restore.
     */
    protected transient NewsService newsService;

    private String filePath;
    private String bodyStr;
    private String publicId;
    private ObjectType activityApiType;
    private String newsId;

    public WodPhotoUploadJob(final String newsId
            , final ObjectType activityApiType, final String publicId,
            final String bodyStr, final String filePath, final String eventId) {
        super(eventId);
        this.newsId = newsId;
        this.activityApiType = activityApiType;
        this.publicId = publicId;
        this.bodyStr = bodyStr;
        this.filePath = filePath;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new WodPhotoUploadEvent(eventId);
    }

    @Override
    protected Void loadResult() {
        newsService.addWodPhoto(newsId, activityApiType, publicId, bodyStr, filePath);
        return null;
    }
}
