/*
 * A ResultHolder whose result is a Conversation; it passes matchContext to the superclass and
 * carries an attachments value.
 */
package conversation;

import de.lorletec.core.model.conversation.Conversation;

import api.model.UserCredentials;

import feedback.ResultHolder;

public class ConversationDetailRequest extends ResultHolder<Conversation> {
    public UserCredentials attachments;

    public ConversationDetailRequest(String matchContext) {
        super(matchContext);
    }
}
