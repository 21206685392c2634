/*
 * A ResultHolder with a Void result, tagged by cid and carrying a conversation id.
 */
package conversation;

import feedback.ResultHolder;

public class ConversationDeleteRequest extends ResultHolder<Void> {
    public String conversationId;

    public ConversationDeleteRequest(String cid, String conversationId) {
        super(cid);
        this.conversationId = conversationId;
    }
}
