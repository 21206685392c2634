/*
 * Holds Album results for a request identified by tag.
 */
package app.media.requests;

import de.lorletec.core.model.media.Album;
import feedback.ResultHolder;

public class AlbumListRequest extends ResultHolder<Album> {

    public AlbumListRequest(String tag) {
        super(tag);
    }
}
