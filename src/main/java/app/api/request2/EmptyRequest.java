package app.api.request2;

import feedback.ResultHolder;

/**
 * Void result type, so nothing beyond the request id is carried.
 */
public class EmptyRequest extends ResultHolder<Void> {

    public EmptyRequest(String requestId) {
        super(requestId);
    }
}
