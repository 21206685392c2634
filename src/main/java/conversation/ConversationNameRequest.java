/*
 * A String ResultHolder built with a null tag; only subclasses or this package can create one.
 */
package conversation;

import feedback.ResultHolder;

public class ConversationNameRequest extends ResultHolder<String> {

    protected ConversationNameRequest() {
        super(null);
    }
}
