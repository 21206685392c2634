/*
 * A ResultHolder with a Void result type, built from only an id.
 */
package activity.request;

import feedback.ResultHolder;

public class ActionRequest extends ResultHolder<Void> {

    public ActionRequest(String id) {
        super(id);
    }
}
