/*
 * Loads one page of messages for a conversation from ConversationService and publishes them in a
 * UserActivityListRequest that carries the page number with eventId.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.UserActivityListRequest;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.List;

public class ConversationMessagesJob extends AuthenticatedJob<List<UserActivity>> {
    private final String conversationId;
    private final boolean simple;

    /**
     * Transient, so Java serialization skips it, and ConversationMessagesJobInjector sets it.
     */
    @Inject
    protected transient ConversationService conversationService;

    public ConversationMessagesJob(String conversationId, Integer page, Integer limit, boolean simple, String eventId) {
        super(page, limit, eventId);

        this.conversationId = conversationId;
        this.simple = simple;
    }

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        return new UserActivityListRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // The conversation id, page, limit and simple flag reach the service unchanged, with no
        // checks here.
        return conversationService.getMessagesForConversation(conversationId, page, limit, simple);
    }
}
