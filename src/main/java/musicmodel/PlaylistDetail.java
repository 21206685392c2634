/*
 * Gson model of a playlist whose songs arrive in the JSON field "music".
 */
package musicmodel;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.music.Song;

import java.util.List;

/**
 * A playlist with its songs.
 */
public class PlaylistDetail {

    @SerializedName("music")
    public List<Song> music;
}
