/*
 * Holds one page of Album results; page and tag go straight to ResultHolder.
 */
package app.media.requests;

import de.lorletec.core.model.media.Album;
import feedback.ResultHolder;

import java.util.List;

public class UserAlbumListRequest extends ResultHolder<List<Album>> {

    public UserAlbumListRequest(int page, String tag) {
        super(page, tag);
    }
}
