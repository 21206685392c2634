/*
 * Authenticated job that loads one page of homepage photo streams through the news service, using
 * the job's page and limit, and returns them in a PhotoStreamListRequest for that page.
 */
package de.lorletec.core.jobs.news;

import app.news.request.PhotoStreamListRequest;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.List;

public class GetHomepageGalleriesJob extends AuthenticatedJob<List<PhotoStream>> {

    NewsService newsApi;

    @Override
    protected ResultHolder<List<PhotoStream>> createResultEvent() {
        return new PhotoStreamListRequest(page, eventId);
    }

    @Override
    protected List<PhotoStream> loadResult() {
        return newsApi.getHomepageGalleries(page, limit);
    }
}
