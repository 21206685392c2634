/*
 * Sets the two package-private collaborators of a PlaylistsJob: newsService, used in every mode,
 * and webUtils, used only to turn a livestream into a URL.
 */
package de.lorletec.core.jobs.playlists;

import de.lorletec.core.api.service.NewsService;

import app.image.ServiceClient;

public final class PlaylistsJobInjector {
    public static void injectNewsService(PlaylistsJob instance, NewsService newsService) {
        instance.newsService = newsService;
    }

    public static void injectWebUtils(PlaylistsJob instance, ServiceClient webUtils) {
        instance.webUtils = webUtils;
    }

}
