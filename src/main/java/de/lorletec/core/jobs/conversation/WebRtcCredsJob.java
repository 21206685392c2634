/*
 * Fetches WebRTC credentials through ConversationApi and publishes them in the nested
 * WebRtcCredsRequest, keyed by eventId.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import api.model.UserCredentials;

import feedback.ResultHolder;

public class WebRtcCredsJob extends AuthenticatedJob<UserCredentials> {

    ConversationApi api;

    public WebRtcCredsJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<UserCredentials> createResultEvent() {
        return new WebRtcCredsRequest(eventId);
    }

    @Override
    protected UserCredentials loadResult() {
        return api.getWebRtcCreds().data;
    }

    public static class WebRtcCredsRequest extends ResultHolder<UserCredentials> {
        public WebRtcCredsRequest(String eventId) {
            super(eventId);
        }
    }
}
