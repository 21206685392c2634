/*
 * Sets the package-private newsService field of an OffersJob, which loadResult calls without a
 * null check.
 */
package de.lorletec.core.jobs.offers;

import de.lorletec.core.api.service.NewsService;

public final class OffersJobInjector {
    public static void injectNewsService(OffersJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }

}
