/*
 * Fetches, for one member, the last message of each conversation through ConversationApi, narrowed
 * by type and optionally by title. Each returned ConversationsList entry is unwrapped into its
 * Conversation, with the entry's conversationInfo copied onto it. The list is published in a
 * ConversationListRequest. The service field is set by ConversationLastMessagesJobInjector.
 */
package de.lorletec.core.jobs.conversation;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;

import conversation.ConversationListRequest;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationsList;

import feedback.ResultHolder;

import chat.ConversationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the conversations with their last message, filtered by member, type and title.
 */
public class ConversationLastMessagesJob extends AuthenticatedJob<List<Conversation>> {

    ConversationApi conversationService;
    private String memberId;
    private String convType;
    private String convTitle;

    public ConversationLastMessagesJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<List<Conversation>> createResultEvent() {
        return new ConversationListRequest(eventId);
    }

    @Override
    protected List<Conversation> loadResult() {
        List<Conversation> conList = null;
        // An empty title is turned into null, so the service receives no title filter instead of
        // an empty one.
        if (isEmptyString(convTitle)) {
            convTitle = null;
        }

        List<ConversationsList> conversations =
            conversationService.getLastMessageForEachConversation(memberId, convType, convTitle, 1, 0).data;
        // When the service returns no data, the result is null rather than an empty list.
        if (!isEmptyCollection(conversations)) {
            conList = new ArrayList<>(conversations.size());
            for (ConversationsList conversationsList : conversations) {
                Conversation c = conversationsList.conversation;
                c.conversationInfo = conversationsList.conversationInfo;
                conList.add(c);
            }
        }
        return conList;
    }

    /**
     * @param convType   type of the conversation
     * @param convTitle  optional title to filter
     * @param memberId   fetch all conversations where this profile id is in.
     */
    public ConversationLastMessagesJob(String eventId, ConversationType convType, String convTitle,
                                       String memberId) {
        super(eventId);
        this.memberId = memberId;
        // convType must not be null. Lowercasing with Locale.ROOT keeps the sent type independent
        // of the device language.
        this.convType = convType.name().toLowerCase(Locale.ROOT);
        this.convTitle = convTitle;
    }
}
