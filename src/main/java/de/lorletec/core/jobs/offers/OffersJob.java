/*
 * Runs an authenticated background load of offer news. OffersJobParams builds the job, and
 * newsService, set from outside through OffersJobInjector, fetches the list using those params.
 * The result is wrapped in a NewsRequest holder keyed by page and eventId.
 */
package de.lorletec.core.jobs.offers;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import feedback.ResultHolder;
import news.NewsRequest;

import java.util.List;

public class OffersJob extends AuthenticatedJob<List<News>> {
    NewsService newsService;

    public OffersJob(OffersJobParams params) {
        super(params);
    }

    @Override
    protected ResultHolder<List<News>> createResultEvent() {
        return new NewsRequest(page, eventId);
    }

    @Override
    protected List<News> loadResult() {
        // The cast holds because the only constructor accepts OffersJobParams and hands it to the
        // base class.
        return newsService.getOffers((OffersJobParams) jobParams);
    }

    public static class OffersJobParams extends JobParamsBuilder {
        public String searchText;
        public String ownerId;

        @Override
        public OffersJob createJob() {
            return new OffersJob(this);
        }
    }
}
