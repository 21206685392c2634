/*
 * Specializes ResultHolder for a list of News, passing id and requestId unchanged.
 */
package news;

import feedback.ResultHolder;

import de.lorletec.api.modelnoproguard.news.News;

import java.util.List;

public class NewsRequest extends ResultHolder<List<News>> {

    public NewsRequest(int id, String requestId) {
        super(id, requestId);
    }
}
