/*
 * Invites one profile into a conversation through ConversationService, with publishing switched
 * off. createResultEvent still builds a ConversationDeleteRequest carrying eventId and the
 * profileId.
 */
package de.lorletec.core.jobs.conversation;

import conversation.ConversationDeleteRequest;

import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

/**
 * Invites a profile to a conversation.
 */
public class InviteToConversationJob extends AuthenticatedJob<Void> {

    ConversationService conversationService;
    private String profileId;
    private String conversationId;

    public InviteToConversationJob(String conversationId, String profileId, String eventId) {
        super(eventId);
        this.publishResult = false;
        this.conversationId = conversationId;
        this.profileId = profileId;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new ConversationDeleteRequest(eventId, profileId);
    }

    @Override
    protected Void loadResult() {
        conversationService.invite(conversationId, profileId);
        return null;
    }

}
