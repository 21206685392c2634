/*
 * A ResultHolder for a list of Conversation objects that passes both the page number and cid to
 * the superclass.
 */
package conversation;

import de.lorletec.core.model.conversation.Conversation;

import feedback.ResultHolder;

import java.util.List;

public class ConversationPageRequest extends ResultHolder<List<Conversation>> {

    public ConversationPageRequest(int page, String cid) {
        super(page, cid);
    }

}
