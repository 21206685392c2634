package app.api.request2;

import feedback.ResultHolder;

/**
 * Holds a single String result; only the request id is passed on.
 */
public class StringRequest extends ResultHolder<String> {

    public StringRequest(String requestId) {
        super(requestId);
    }
}
