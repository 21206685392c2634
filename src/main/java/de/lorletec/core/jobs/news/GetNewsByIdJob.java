/*
 * Authenticated job that loads a single news entry through the news service, driven entirely by
 * its GetNewsByIdParams builder, and returns it in a NewsRequest event. Static helpers create
 * builders, and forPoi builds a ready job for a POI. When fetchTags is on, the job also queues a
 * separate NewsListJob2 for related news sharing the entry's tags.
 */
package de.lorletec.core.jobs.news;

import androidx.annotation.Keep;
import com.birbit.android.jobqueue.JobManager;
import app.core.ui.Language;
import app.news.request.NewsRequest;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;
import app.util.EmptyUtils;

public class GetNewsByIdJob extends AuthenticatedJob<News> {

    NewsService newsService;

    JobManager jobManager;

    Language language;

    @Keep
    public GetNewsByIdJob(JobParamsBuilder jobParams) {
        super(jobParams);
    }

    public static GetNewsByIdParams newParams() {
        return new GetNewsByIdParams();
    }

    public static GetNewsByIdParams paramsFor(String key) {
        return new GetNewsByIdParams(key);
    }

    public static GetNewsByIdJob forPoi(String id, String eventId) {
        // Chains defaults, type "poi", details on and the given id before createJob, whose result
        // is cast to this job type.
        return (GetNewsByIdJob) new GetNewsByIdParams(eventId).withDefaults().withType("poi").withDetails(Boolean.TRUE).withId(id).createJob();
    }

    public static class GetNewsByIdParams extends JobParamsBuilder<GetNewsByIdJob> {
        public boolean fetchTags;

        public GetNewsByIdParams() {
            super();
        }

        public GetNewsByIdParams enableFetchTags() {
            this.fetchTags = true;
            return this;
        }

        public GetNewsByIdParams(String eventId) {
            super(eventId);
        }
    }

    @Override
    protected ResultHolder<News> createResultEvent() {
        return new NewsRequest(eventId);
    }

    @Override
    protected News loadResult() {
        // An empty project string is turned into null before the params reach the service.
        if (jobParams.project != null && jobParams.project.isEmpty()) {
            jobParams.project = null;
        }
        // The cast expects the job to have been built from GetNewsByIdParams; any other builder
        // makes it throw ClassCastException.
        GetNewsByIdParams params = (GetNewsByIdParams) jobParams;
        if (params.fetchTags) {
            News news = newsService.get(params);
            // load related news for the tags of this news
            if (!EmptyUtils.isEmptyCollection(news.tags)) {
                // The related-news job reuses this eventId, asks for at most 4 items with a narrow
                // field selection, subproject "$null" and the current language as label; it is
                // only queued, so this job returns without waiting for it.
                jobManager.addJob(NewsListJob2.paramsFor(eventId).setTags(news.tags).withSubproject("$null").withSelect("title,created,media.headers,media.thumb,events,event_date_interval").withLimit(4).withLabel(language.getCurrent()).createJob());
            }
            return news;
        }
        return newsService.get(params);
    }
}
