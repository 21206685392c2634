/*
 * Joins or leaves a group playlist through the device API, and the constructor used decides which.
 * The two-argument form sets leave. The four-argument form keeps leave false and records the
 * station index and seat number sent on join.
 */
package de.lorletec.core.jobs.ds;

import de.lorletec.api.model.ds.GroupPlaylistJoin;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class GroupPlaylistJoinJob extends AuthenticatedJob<Void> {

    public class GroupPlaylistJoinRequest extends ResultHolder<Void> {
        public GroupPlaylistJoinRequest(String eventId) {
            super(eventId);
        }
    }

    DeviceApi api;
    private String playlistId;
    /**
     * Only the id-only constructor sets this; otherwise it keeps its default of false.
     */
    private boolean leave;
    private int stationIndex;
    private int seatNum;

    public GroupPlaylistJoinJob(final String id, final String eventId) {
        super(eventId);
        playlistId = id;
        leave = true;
    }

    public GroupPlaylistJoinJob(final String id, final int stationIndex, final int seatNum, final String eventId) {
        super(eventId);
        playlistId = id;
        this.seatNum = seatNum;
        this.stationIndex = stationIndex;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new GroupPlaylistJoinRequest(eventId);
    }

    @Override
    protected Void loadResult() {
        if (leave) {
            api.leaveGroupPlaylist(playlistId);
        } else {
            // Example: new GroupPlaylistJoinJob(id, 2, 5, ev) sends a GroupPlaylistJoin built from
            // station index 2 and seat 5.
            api.joinGroupPlaylist(playlistId, new GroupPlaylistJoin(stationIndex, seatNum) );
        }
        return null;
    }
}
