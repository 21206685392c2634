/*
 * Holds a single News result requested from a url.
 */
package app.news.request;

import de.lorletec.api.modelnoproguard.news.News;

import feedback.ResultHolder;

public class NewsRequest extends ResultHolder<News> {

    public NewsRequest(String url) {
        super(url);
    }
}
