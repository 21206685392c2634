/*
 * Thin layer over ConversationApi for chat conversations: membership changes, deletion, patching,
 * reading and posting messages, and the user's online status. Status changes are sent as
 * hand-built JSON bodies. Text and media posts share one private helper that unwraps the returned
 * activity.
 */
package de.lorletec.core.api.service;

import api.RequestBodies;

import chat.ConversationType;

import app.model3.OnlineStatus;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ConversationService {

    private final ConversationApi api;

    public ConversationService(ConversationApi api) {
        this.api = api;
    }

    /**
     * The body is built as {"status":"…"} with status.name(), so the server receives the exact
     * OnlineStatus constant name.
     */
    public void changeUserStatus(OnlineStatus status) {
        RequestBody body = RequestBodies.toStringRequestBody("{\"status\":\"" + status.name() + "\"}");
        api.status(body);
    }

    public void delete(String id) {
        api.delete(id);
    }

    /**
     * simple selects the lighter endpoint; otherwise messages are requested with the sort key
     * "-created". Any exception is swallowed and the initial empty list is returned, so callers
     * cannot tell a failed call from a conversation with no messages. A null data payload is
     * returned as null.
     */
    public List<UserActivity> getMessagesForConversation(String conversationId, Integer limit, Integer offset, boolean simple) {
        List<UserActivity> result = new ArrayList<>();

        try {
            if (simple) {
                result = api.getMessagesForConversationSimple(conversationId, limit, offset).data;
            } else {
                result = api.getMessagesForConversation(conversationId, "-created", limit, offset).data;
            }
        } catch (Exception e) {
        }

        return result;
    }

    public void invite(String conversationId, String userId) {
        api.invite(conversationId, userId);
    }

    public Conversation join(String conversationId, String userId) {
        return api.join(conversationId, userId).response;
    }

    public void kick(String conversationId, String userId) {
        api.kick(conversationId, userId);
    }

    public void leave(String conversationId) {
        api.leave(conversationId);
    }

    public void patch(String conversationId, RequestBody body) {
        api.patch(conversationId, body);
    }

    /**
     * Media posts send an empty message text together with the upload result, the image url and
     * the caption.
     */
    public UserActivity postMediaMessage(String conversationId, ConversationType type, UploadResult result, String imageUrl, String caption) {
        return postMessage(conversationId, new ConversationApi.ConversationStartPostBody(type, "", result, imageUrl, caption));
    }

    public UserActivity postTextMessage(String conversationId, ConversationType type, String message) {
        return postMessage(conversationId, new ConversationApi.ConversationStartPostBody(type, message));
    }

    private UserActivity postMessage(String conversationId, ConversationApi.ConversationStartPostBody body) {
        return api.postMessage(conversationId, body).data;
    }

    /**
     * Sends the same kind of status request as changeUserStatus, with the literal "offline".
     */
    public void setStatusOffline() {
        RequestBody body = RequestBodies.toStringRequestBody("{\"status\":\"offline\"}");
        api.status(body);
    }
}
