/*
 * A ResultHolder for a list of Conversation objects, tagged by cid.
 */
package conversation;

import de.lorletec.core.model.conversation.Conversation;

import feedback.ResultHolder;

import java.util.List;

public class ConversationListRequest extends ResultHolder<List<Conversation>> {

    public ConversationListRequest(String cid) {
        super(cid);
    }

}
