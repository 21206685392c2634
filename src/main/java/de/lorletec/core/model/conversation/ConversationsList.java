package de.lorletec.core.model.conversation;

import B5.c_2;

/**
 * Holds one conversation together with its per-user info, read from the keyed fields.
 */
public class ConversationsList {
    @c_2("conversation")
    public Conversation conversation;

    @c_2("conversationInfo")
    public ConversationInfo conversationInfo;
}
