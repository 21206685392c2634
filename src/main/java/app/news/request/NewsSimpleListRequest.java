/*
 * Holds a list of NewsSimple records requested by id and url, with no further state.
 */
package app.news.request;

import de.lorletec.core.db.model.NewsSimple;

import java.util.List;

import feedback.ResultHolder;

public class NewsSimpleListRequest extends ResultHolder<List<NewsSimple>> {

    public NewsSimpleListRequest(int id, String url) {
        super(id, url);
    }
}
