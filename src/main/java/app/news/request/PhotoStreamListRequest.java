/*
 * Holds a list of PhotoStream items requested by id and url, with no further state.
 */
package app.news.request;

import de.lorletec.api.modelnoproguard.news.PhotoStream;

import java.util.List;

import feedback.ResultHolder;

public class PhotoStreamListRequest extends ResultHolder<List<PhotoStream>> {

    public PhotoStreamListRequest(int id, String url) {
        super(id, url);
    }

}
