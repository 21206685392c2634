/*
 * Sets the protected newsService that loadResult forwards the upload fields to.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;

public final class WodPhotoUploadJobInjector {
	public static void injectNewsService(WodPhotoUploadJob target, NewsService value) {
		target.newsService = value;
	}
}
