/*
 * A Void-result ResultHolder that subclasses build through a protected constructor passing null to
 * the superclass.
 */
package activity.request;

import feedback.ResultHolder;

public class EmptyRequest extends ResultHolder<Void> {

    protected EmptyRequest() {
        super(null);
    }
}
