package app.api.request2;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a list of strings; only the request id is passed on.
 */
public class StringListRequest extends ResultHolder<List<String>> {

    public StringListRequest(String requestId) {
        super(requestId);
    }
}
