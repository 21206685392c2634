/*
 * Holds a list of News requested by id and url, along with the FeedSection used for paging and a
 * fromCache flag.
 */
package app.news.request;

import de.lorletec.api.modelnoproguard.news.News;

import java.util.List;

import app.model.FeedSection;
import feedback.ResultHolder;

public class NewsListRequest extends ResultHolder<List<News>> {

    public FeedSection paging;
    public boolean fromCache;

    public NewsListRequest(Integer id, String url, FeedSection paging, boolean fromCache) {
        super(id, url);
        this.paging = paging;
        this.fromCache = fromCache;
    }
}
