/*
 * Sets the package-private newsService that loadResult calls.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;

public final class NewsEventsJobInjector {
	public static void injectNewsService(NewsEventsJob target, NewsService value) {
		target.newsService = value;
	}
}
