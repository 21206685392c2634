/*
 * Authenticated job that loads one page of playlists from the stats repository, sized by the job's
 * page and limit, and returns the response field inside its own PlaylistsEvent.
 */
package de.lorletec.core.jobs.music;

import data.StatsRepository;
import de.lorletec.api.modelnoproguard.music.Playlist;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.List;

public class GetPlaylistsJob extends AuthenticatedJob<List<Playlist>> {

    StatsRepository api;

    @Override
    protected ResultHolder<List<Playlist>> createResultEvent() {
        return new PlaylistsEvent(eventId);
    }

    @Override
    protected List<Playlist> loadResult() {
        return api.getPlaylists(page, limit).response;
    }

    /**
     * Non-static inner class, so each event instance keeps a reference to the job that created it.
     */
    public class PlaylistsEvent extends ResultHolder<List<Playlist>> {
        public PlaylistsEvent(String eventId) {
            super(eventId);
        }
    }

}
