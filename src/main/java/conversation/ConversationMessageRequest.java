package conversation;

import feedback.ResultHolder;

/**
 * Result is a String; the caller sets message after construction.
 */
public class ConversationMessageRequest extends ResultHolder<String> {
    public String message;
    /** The tag of the request, which the message field above hides. */
    public final String requestId;

    public ConversationMessageRequest(String cid) {
        super(cid);
        requestId = cid;
    }
}
