package conversation;

import feedback.ResultHolder;

/**
 * Result is a String; the caller sets message after construction.
 */
public class ConversationMessageRequest extends ResultHolder<String> {
    public String message;

    public ConversationMessageRequest(String cid) {
        super(cid);
    }
}
