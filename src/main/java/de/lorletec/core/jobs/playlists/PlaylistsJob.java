/*
 * Loads playlists in one of three modes chosen in loadResult: a single playlist by id, a count
 * only, or a list query. newsService does the fetching, and webUtils turns a linked livestream
 * into a URL. Both are set through PlaylistsJobInjector before the job runs. Results go into a
 * PlaylistsCacheKey built from page and eventId.
 */
package de.lorletec.core.jobs.playlists;

import app.util.EmptyUtils;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.playlists.Playlist;

import app.image.ServiceClient;
import feedback.ResultHolder;

import java.util.Collections;
import java.util.List;

public class PlaylistsJob extends AuthenticatedJob<List<Playlist>> {
    ServiceClient webUtils;

    NewsService newsService;

    public PlaylistsJob(PlaylistsJobParams params) {
        super(params);
    }

    public static PlaylistsJobParams createParams(String eventId) {
        return new PlaylistsJobParams(eventId);
    }

    @Override
    protected ResultHolder<List<Playlist>> createResultEvent() {
        return new PlaylistsCacheKey(page, eventId);
    }

    @Override
    protected List<Playlist> loadResult() {
        PlaylistsJobParams params = (PlaylistsJobParams) jobParams;
        // An id in the params takes priority over countOnly and the list query, and the single
        // playlist is returned wrapped in a singleton list.
        if (!EmptyUtils.isEmptyString(params.id)) {
            Playlist pl = newsService.getPlaylistById(params.id);
            // On entry class_livestream holds a livestream id. When a livestream is found, the id
            // is overwritten with its URL, so the returned playlist carries the URL in that field.
            if (pl.enable_livestream && !EmptyUtils.isEmptyString(pl.class_livestream)) {
                Livestream ls = newsService.getLivestreamById(pl.class_livestream);
                // If the lookup returns null, class_livestream keeps the id.
                if (ls != null) {
                    pl.class_livestream = webUtils.getLivestreamUrl(ls.refId, ls.project);
                }
            }
            return Collections.singletonList(pl);
        }
        // A null countOnly counts as false. In count mode the number goes into the inherited count
        // field and the list result is null.
        if (Boolean.TRUE.equals(params.countOnly)) {
            count = newsService.getPlaylistsCount(params);
            return null;
        }

        return newsService.getPlaylists(params);
    }

    public static class PlaylistsJobParams extends JobParamsBuilder {
        public String playlistId, searchText;

        public PlaylistsJobParams(String connectorKey) {
            super(connectorKey);
        }

        @Override
        public PlaylistsJob createJob() {
            return new PlaylistsJob(this);
        }

        public PlaylistsJobParams withPlaylistId(String value) {
            this.playlistId = value;
            return this;
        }
    }

    public static class PlaylistsCacheKey extends ResultHolder<List<Playlist>> {
        public PlaylistsCacheKey(int page, String eventId) {
            super(page, eventId);
        }
    }
}
