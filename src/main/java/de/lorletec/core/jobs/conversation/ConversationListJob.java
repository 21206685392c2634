/*
 * Loads one page of conversations through ConversationApi and turns each entry into a
 * display-ready Conversation. Entries for one fixed poi id are dropped, and the chat-bot flag,
 * last-message date, text, image flag, read state and mute state are filled in. The page is
 * published in a ConversationPageRequest, together with the page number the job was built with.
 */
package de.lorletec.core.jobs.conversation;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;

import conversation.ConversationPageRequest;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.useractivity.UserActivity;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ConversationListJob extends AuthenticatedJob<List<Conversation>> {

    ConversationApi api;

    public ConversationListJob(int offset, int limit, String eventId) {
        super(offset, limit, eventId);
    }

    @Override
    protected ResultHolder<List<Conversation>> createResultEvent() {
        return new ConversationPageRequest(page, eventId);
    }

    @Override
    protected List<Conversation> loadResult() {
        List<Conversation> conList = null;

        String chatBotId = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423";
        // The literal is not empty, so the id is sent with a leading "-" as the first argument of
        // getConversationsList.
        chatBotId = isEmptyString(chatBotId) ? null : "-" + chatBotId;

        // The checked literal is not empty, so this flag is true and conversations with that poi
        // id are always removed.
        final boolean hideSecondBot = !isEmptyString("poi::0edaf69d-87bb-4b61-9247-62a81355652b");

        final List<ConversationsList> conversations = api.getConversationsList(chatBotId, page, limit).data;
        if (!isEmptyCollection(conversations)) {
            conList = new ArrayList<>(conversations.size());
            for (Iterator<ConversationsList> iterator = conversations.iterator(); iterator.hasNext(); ) {
                ConversationsList item = iterator.next();
                final Conversation con = item.conversation;
                // skip the conversations of the second bot
                if (hideSecondBot && "poi::0edaf69d-87bb-4b61-9247-62a81355652b".equals(con.getPoiId())) {
                    // iterator.remove takes the entry out of the response's own list as well, and
                    // the entry is never added to conList.
                    iterator.remove();
                    continue;
                }

                con.isBotChat = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423".equals(con.getPoiId());

                conList.add(con);
                UserActivity activity = item.conversation.getLastMessageObj();
                if (activity != null) {

                    final Date d = activity.getLatestDate();
                    con.lastMessageDate = d;

                    if (item.conversationInfo != null) {
                        Date lastReadAt = item.conversationInfo.lastReadAt;
                        con.lastReadAt = lastReadAt;

                        // unreadCount is copied unless the last message is strictly older than
                        // lastReadAt. A message at 10:10 read at 10:05 copies the count, while one
                        // at 10:00 read at 10:05 leaves the default. A missing date on either side
                        // also copies it.
                        if (d == null || lastReadAt == null || !d.before(lastReadAt)) {
                            con.unreadCount = item.conversationInfo.unreadCount;
                        }
                    }

                    // Hidden messages show an empty text rather than their body.
                    con.lastMessageText = activity.isHiddenMessage() ? "" : activity.getBody();
                    con.hasImage =
                        activity.getMedia() != null && activity.getMedia().getPhoto() != null;
                }
                // Mute state is copied even when the conversation has no last message.
                if (item.conversationInfo != null) {
                    con.muted = item.conversationInfo.muted;
                }
            }
        }
        return conList;
    }
}
