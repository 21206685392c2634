/*
 * Leaves a conversation through ConversationService and reports its id in a
 * ConversationMessageRequest. The pusher channel goes into the request's message field. Only the
 * constructor that takes a Conversation sets pusherChannel; the other constructors leave it null.
 */
package de.lorletec.core.jobs.conversation;

import static app.util.EmptyUtils.isEmptyString;

import conversation.ConversationMessageRequest;

import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;

import feedback.ResultHolder;

/**
 * Leaves the conversation.
 */
public class LeaveConversationJob extends AuthenticatedJob<String> {

    ConversationService conversationService;
    private String pusherChannel;
    private boolean delete;
    private String conversationId;

    public LeaveConversationJob(String conversationId) {
        super("");
        this.conversationId = conversationId;
    }

    public LeaveConversationJob(String conversationId, boolean delete, String eventId) {
        super(eventId);
        this.delete = delete;
        this.conversationId = conversationId;
    }

    /**
     * @param con    - conversation to leave
     */
    public LeaveConversationJob(Conversation con, boolean delete, String eventId) {
        super(eventId);
        this.delete = delete;
        this.conversationId = con.getId();
        this.pusherChannel = con.getDefaultPusherChannel();
    }

    @Override
    protected ResultHolder<String> createResultEvent() {
        ConversationMessageRequest c = new ConversationMessageRequest(eventId);
        c.message = pusherChannel;
        return c;
    }

    @Override
    protected String loadResult() {
        // Both branches call leave. Only the non-delete branch can suppress publishing, which it
        // does when eventId is empty.
        if (delete) {
            conversationService.leave(conversationId);
        } else {
            conversationService.leave(conversationId);
            if (isEmptyString(eventId)) {
                // if the eventId is empty, we do not publish the result
                publishResult = false;
                return null;
            }
        }
        return conversationId;
    }
}
