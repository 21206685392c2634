/*
 * A ResultHolder whose result is a HashSet of strings, built from an id.
 */
package activity.request;

import feedback.ResultHolder;

import java.util.HashSet;

public class SetResultRequest extends ResultHolder<HashSet<String>> {

    public SetResultRequest(String id) {
        super(id);
    }
}
