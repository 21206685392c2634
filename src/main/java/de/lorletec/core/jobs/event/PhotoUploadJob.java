/*
 * Attaches an uploaded photo to a news item. The post body is built once in the constructor from
 * the upload result and params and targets the article-image storage folder. loadResult posts it
 * with object type ATTEND.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.UploadServiceParams;

import events.PhotoUploadEvent;

import feedback.ResultHolder;

import app.model.ObjectType;

import app.upload2.StorageFolder;

public class PhotoUploadJob extends AuthenticatedJob<Void> {

    protected transient NewsService newsService;

    private NewsApi.PostPhotoBody photoBody;
    private String newsId;

    public PhotoUploadJob(final UploadServiceParams uploadParams, final UploadResult uploadResult) {
        // The event id comes from the upload params, so the result event is tied to the same
        // upload.
        super(uploadParams.eventId);

        newsId = uploadParams.getModelId();
        photoBody = new NewsApi.PostPhotoBody(uploadResult, uploadParams, StorageFolder.ARTICLE_IMAGE);
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new PhotoUploadEvent(eventId);
    }

    @Override
    protected Void loadResult() {
        newsService.addPhoto(newsId, ObjectType.ATTEND, photoBody);
        return null;
    }
}
