/*
 * Retrofit calls that return LegacyApiResponse directly, each with envelope=true fixed in its
 * path. getPlaylists pages by page and limit, and getPlaylist adds include=music for one playlist.
 */
package data;

import app.api.response.LegacyApiResponse;

import de.lorletec.api.modelnoproguard.music.Playlist;

import musicmodel.PlaylistDetail;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The music playlists of the member.
 */
public interface StatsRepository {

    @GET("api/playlist?envelope=true")
    LegacyApiResponse<List<Playlist>> getPlaylists(@Query("page") int page, @Query("limit") int limit);

    @GET("api/playlist/{id}?envelope=true&include=music")
    LegacyApiResponse<PlaylistDetail> getPlaylist(@Path("id") String playlistId);
}
