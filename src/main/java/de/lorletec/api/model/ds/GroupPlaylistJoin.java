package de.lorletec.api.model.ds;

import com.google.gson.annotations.SerializedName;

/**
 * The station and seat taken when joining a group playlist.
 */
public class GroupPlaylistJoin {

    @SerializedName("station")
    public int station;

    @SerializedName("seat")
    public int seat;

    public GroupPlaylistJoin(int station, int seat) {
        this.station = station;
        this.seat = seat;
    }
}
