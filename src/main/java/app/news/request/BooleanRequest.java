/*
 * Holds a Boolean result requested from a url, together with the ObjectType payload it concerns.
 */
package app.news.request;

import app.model.ObjectType;
import feedback.ResultHolder;

public class BooleanRequest extends ResultHolder<Boolean> {

    public ObjectType payload;

    public BooleanRequest(ObjectType objectType, String url) {
        super(url);
        payload = objectType;
    }

}
