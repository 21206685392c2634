/*
 * A ResultHolder whose result is an Integer, built from an id.
 */
package activity.request;

import feedback.ResultHolder;

public class CountRequest extends ResultHolder<Integer> {

    public CountRequest(String id) {
        super(id);
    }

}
