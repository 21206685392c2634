/*
 * Fetches one conversation with its last message, target, members and poi, and flags it as a bot
 * chat by comparing its poi id with a fixed id. When loadCreds is set, WebRTC credentials are also
 * fetched. The result is wrapped in a ConversationUpdateRequest that carries the load-messages
 * flag in archived and the credentials in participants.
 */
package de.lorletec.core.jobs.conversation;

import conversation.ConversationUpdateRequest;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;

import api.model.UserCredentials;

import feedback.ResultHolder;

/**
 * Loads a conversation by id and optionally the WebRTC credentials;
 * the load-messages flag is passed on with the result.
 */
public class ConversationLoadJob extends AuthenticatedJob<Conversation> {

    transient ConversationApi api;
    private final String conversationId;
    private final boolean loadMessages;
    private final boolean loadCreds;
    private UserCredentials creds;

    public ConversationLoadJob(String conversationId, boolean loadMessages, boolean loadCreds, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.loadMessages = loadMessages;
        this.loadCreds = loadCreds;
    }

    @Override
    protected ResultHolder<Conversation> createResultEvent() {
        ConversationUpdateRequest r = new ConversationUpdateRequest(eventId);
        r.archived = loadMessages;
        // creds is filled only by loadResult. The event therefore carries credentials only if it
        // is built after loadResult ran with loadCreds set.
        r.participants = creds;
        return r;
    }

    @Override
    protected Conversation loadResult() {
        // The returned data must not be null, because isBotChat is set on it without a check.
        Conversation conversation = api.getById(conversationId, null, "last_message,target,members,poi", true).data;
        if (loadCreds) {
            creds = api.getWebRtcCreds().data;
        }
        conversation.isBotChat = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423".equals(conversation.getPoiId());
        return conversation;
    }
}
