/*
 * Sets the protected, transient newsService before loadResult uses it.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;

public final class PhotoUploadJobInjector {
	public static void injectNewsService(PhotoUploadJob target, NewsService value) {
		target.newsService = value;
	}
}
