/*
 * Authenticated job that searches photo streams for the searchText field through the news service,
 * one page at a time using the job's page and limit, and returns them in a PhotoStreamPageRequest.
 */
package de.lorletec.core.jobs.news;

import app.news.request.PhotoStreamPageRequest;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.List;

public class SearchPhotoStreamsJob extends AuthenticatedJob<List<PhotoStream>> {

    private String searchText;

    transient protected NewsService newsService;

    @Override
    protected ResultHolder<List<PhotoStream>> createResultEvent() {
        return new PhotoStreamPageRequest(page, eventId);
    }

    @Override
    protected List<PhotoStream> loadResult() {
        return newsService.getPhotosStream(searchText, page, limit);
    }
}
