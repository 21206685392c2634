/*
 * Holds interval timer settings that Playlist.getDurationSec adds up into seconds.
 */
package de.lorletec.core.model.playlists;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlaylistTimer {

    public int work;
    public int rest;
    public int intervals;
    public int sets;
    public int rounds;
    public int intro;
    /**
     * The JSON key is break, which is a Java keyword.
     */
    @SerializedName("break")
    public int breakBetweenRounds;

    /**
     * sets, intro and breakBetweenRounds are not checked.
     */
    public boolean isEmpty() {
           return intervals == 0 && rest == 0 && rounds == 0 && work == 0;
    }
}
