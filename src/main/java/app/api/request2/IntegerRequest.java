package app.api.request2;

import feedback.ResultHolder;

/**
 * Holds a boxed Integer result; only the request id is passed on.
 */
public class IntegerRequest extends ResultHolder<Integer> {
    public IntegerRequest(String requestId) {
        super(requestId);
    }
}
