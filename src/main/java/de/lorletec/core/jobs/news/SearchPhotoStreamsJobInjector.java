/*
 * Static setter that injects the news service into a SearchPhotoStreamsJob's transient field.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.core.api.service.NewsService;

public final class SearchPhotoStreamsJobInjector {
    public static void setNewsService(SearchPhotoStreamsJob instance, NewsService value) {
        instance.newsService = value;
    }
}
