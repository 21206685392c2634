package app.api.request2;

import de.lorletec.core.model.user.ArtistSong;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds an ArtistSong list; hash code and url are passed on unchanged.
 */
public class ArtistSongsRequest extends ResultHolder<List<ArtistSong>> {
    public ArtistSongsRequest(int hashCode, String url) {
        super(hashCode, url);
    }
}
