/*
 * Marks a conversation's messages as read through ConversationApi. It is built with an empty
 * eventId and with publishing switched off, so callers receive no result event.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ConversationMarkReadJob extends AuthenticatedJob<Void> {

    ConversationApi conversationApi;
    private final String conversationId;

    public ConversationMarkReadJob(String conversationId) {
        super("");
        this.publishResult = false;
        this.conversationId = conversationId;
    }

    @Override
    protected Void loadResult() {
        conversationApi.markMessageAsRead(conversationId);
        return null;
    }
}
