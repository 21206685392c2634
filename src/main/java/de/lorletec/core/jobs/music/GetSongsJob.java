/*
 * Authenticated job that fetches one playlist's detail from the stats repository and returns its
 * song list inside a SongsEvent, after stamping each song with its position.
 */
package de.lorletec.core.jobs.music;

import musicmodel.PlaylistDetail;
import data.StatsRepository;
import app.util.EmptyUtils;
import de.lorletec.api.modelnoproguard.music.Song;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.List;

public class GetSongsJob extends AuthenticatedJob<List<Song>> {

    private String playlistId;

    StatsRepository api;

    @Override
    protected ResultHolder<List<Song>> createResultEvent() {
        return new SongsEvent(eventId);
    }

    @Override
    protected List<Song> loadResult() {
        PlaylistDetail response = api.getPlaylist(playlistId).response;
        // A missing response or an empty music list yields null rather than an empty list.
        if (response != null && !EmptyUtils.isEmptyCollection(response.music)) {
            // wir gehen davon aus das die reihenfolge der rückgabe korrekt ist und fügen einen index hinzu
            for (int i = 0; i < response.music.size(); i++) {
                Song song = response.music.get(i);
                // The index follows list order, so a three-song list gets 0, 1 and 2; the songs
                // are changed in place and the same list is returned.
                song.index = i;
            }
            return response.music;
        }
        return null;
    }

    public class SongsEvent extends ResultHolder<List<Song>> {
        public SongsEvent(String eventId) {
            super(eventId);
        }
    }

}
