/*
 * Holds Album results for a request identified by tag.
 */
package app.media.requests;

import de.lorletec.core.model.media.Album;
import feedback.ResultHolder;

public class AlbumRequest extends ResultHolder<Album> {

    public AlbumRequest(String tag) {
        super(tag);
    }
}
