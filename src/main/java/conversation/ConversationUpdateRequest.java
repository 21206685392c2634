/*
 * A ResultHolder returning a Conversation, tagged by cid, carrying participants as UserCredentials
 * and an archived flag.
 */
package conversation;

import de.lorletec.core.model.conversation.Conversation;

import api.model.UserCredentials;

import feedback.ResultHolder;

public class ConversationUpdateRequest extends ResultHolder<Conversation> {
    public UserCredentials participants;
    public boolean archived;

    public ConversationUpdateRequest(String cid) {
        super(cid);
    }
}
