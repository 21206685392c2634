/*
 * Holds a list of PhotoStream items for one page, requested by id and url.
 */
package app.news.request;

import de.lorletec.api.modelnoproguard.news.PhotoStream;

import java.util.List;

import feedback.ResultHolder;

public class PhotoStreamPageRequest extends ResultHolder<List<PhotoStream>> {

    public PhotoStreamPageRequest(int id, String url) {
        super(id, url);
    }

}
