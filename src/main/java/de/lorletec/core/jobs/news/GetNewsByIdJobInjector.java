/*
 * Static setters that inject the news service, job manager and language into a GetNewsByIdJob; the
 * news service is used on every load, the job manager and language only when tags are fetched and
 * present.
 */
package de.lorletec.core.jobs.news;

import com.birbit.android.jobqueue.JobManager;
import app.core.ui.Language;
import de.lorletec.core.api.service.NewsService;

public final class GetNewsByIdJobInjector {
    public static void setJobManager(GetNewsByIdJob instance, JobManager value) {
        instance.jobManager = value;
    }

    public static void setLanguage(GetNewsByIdJob instance, Language value) {
        instance.language = value;
    }

    public static void setNewsService(GetNewsByIdJob instance, NewsService value) {
        instance.newsService = value;
    }
}
