/*
 * Static setter that assigns the news service to a GetHomepageGalleriesJob's package-private
 * field.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.core.api.service.NewsService;

public final class GetHomepageGalleriesJobInjector {
    public static void setNewsApi(GetHomepageGalleriesJob instance, NewsService value) {
        instance.newsApi = value;
    }
}
