package app.api.request2;

import feedback.ResultHolder;

/**
 * Holds an Integer result, the same shape as IntegerRequest but built from a url.
 */
public class CountRequest extends ResultHolder<Integer> {

    public CountRequest(String url) {
        super(url);
    }
}
