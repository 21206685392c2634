/*
 * Sends a replace patch that sets the muted flag of a conversation info record, then reports the
 * requested value back. The result holder also carries the conversation id so receivers know which
 * conversation changed. The api and gson fields are set through MuteConversationJobInjector before
 * the job runs.
 */
package de.lorletec.core.jobs.conversation;

import app.json.PatchOperation;

import com.google.gson.Gson;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class MuteConversationJob extends AuthenticatedJob<Boolean> {

    private String conversationId;
    private String convInfoId;
    private boolean newValue;

    ConversationApi api;
    Gson gson;

    public MuteConversationJob(String conversationId, String convInfoId, boolean newValue, String eventId) {
        super(eventId);

        this.conversationId = conversationId;
        this.convInfoId = convInfoId;
        this.newValue = newValue;
    }

    @Override
    protected ResultHolder<Boolean> createResultEvent() {
        MuteConversationRequest request = new MuteConversationRequest(eventId);
        request.conversationId = conversationId;
        return request;
    }

    @Override
    protected Boolean loadResult() {
        // The patch targets convInfoId, not conversationId, and the returned value is the one
        // requested rather than one read back from the server.
        api.mute(convInfoId, PatchOperation.applyReplace(gson, "muted", newValue));
        return newValue;
    }

    public static class MuteConversationRequest extends ResultHolder<Boolean> {

        public String conversationId;

        public MuteConversationRequest(String eventId) {
            super(eventId);
        }
    }
}
