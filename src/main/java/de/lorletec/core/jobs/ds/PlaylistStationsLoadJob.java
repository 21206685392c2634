/*
 * Loads a group playlist's stations and, when any station has seats, merges the per-station
 * free-seat lists into them. Each returned item also gets its list position as index.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.ds.DsPlaylist;
import de.lorletec.core.model.ds.DsPlaylistClassItem;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class PlaylistStationsLoadJob extends AuthenticatedJob<List<DsPlaylistClassItem>> {

    public class PlaylistStationsRequest extends ResultHolder<List<DsPlaylistClassItem>> {
        public PlaylistStationsRequest(String eventId) {
            super(eventId);
        }
    }

    DeviceApi api;

    private String playlistId;

    public PlaylistStationsLoadJob(final String id, final String eventId) {
        super(eventId);
        playlistId = id;
    }

    @Override
    protected ResultHolder<List<DsPlaylistClassItem>> createResultEvent() {
        return new PlaylistStationsRequest(eventId);
    }

    @Override
    protected List<DsPlaylistClassItem> loadResult() {
        DsPlaylist pl = api.getGroupPlaylistStations(playlistId).data;
        // Missing playlist data gives a null result and no free-seat request.
        if (pl == null) return null;

        // Free seats are fetched only when at least one station reports more than zero seats, so
        // playlists without seats need one call instead of two.
        boolean hasSeats = false;
        for(DsPlaylistClassItem class_item: pl.class_items) {
            if (class_item.seats > 0) {
                hasSeats = true;
                break;
            }
        }

        ArrayList<ArrayList<Integer>> freeSeats = null;
        if (hasSeats) {
            freeSeats = api.getFreeSeats(playlistId).data;
        }
        for(int i = 0; i < pl.class_items.size(); i++) {
            DsPlaylistClassItem class_item = pl.class_items.get(i);
            class_item.index = i;
            // Lists are matched by position. Example: with three stations and two free-seat lists,
            // stations 0 and 1 receive lists and station 2 keeps its existing free_seats.
            if (freeSeats != null && i < freeSeats.size()) {
                class_item.free_seats = freeSeats.get(i);
            }
        }
        return pl.class_items;
    }
}
