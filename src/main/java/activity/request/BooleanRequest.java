/*
 * A ResultHolder whose result is a Boolean, built from an id.
 */
package activity.request;

import feedback.ResultHolder;

public class BooleanRequest extends ResultHolder<Boolean> {

    public BooleanRequest(String id) {
        super(id);
    }
}
