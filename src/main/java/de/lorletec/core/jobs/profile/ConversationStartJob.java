/*
 * Starts a conversation through ConversationApi with a body built from ConversationStartParams,
 * and fetches WebRTC credentials afterwards when asked to. ConversationStartParams is a fluent
 * builder whose createJob makes the job and copies its sticky flag. When the start fails with
 * error code 4301 and the error names a conversation, that conversation is returned instead of the
 * error. The result goes out in a ConversationDetailRequest that also carries any credentials
 * fetched.
 */
package de.lorletec.core.jobs.profile;

import chat.ConversationType;
import api.model.UserCredentials;
import app.api.response.DuplicateInfo;
import app.util.EmptyUtils;
import conversation.ConversationDetailRequest;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.ArrayList;

public class ConversationStartJob extends AuthenticatedJob<Conversation> {

    ConversationApi api;

    /**
     * Null until loadResult runs with withWebRtc set; createResultEvent copies whatever value it
     * holds at the moment it runs.
     */
    private UserCredentials creds;

    public ConversationStartJob(ConversationStartParams jobParams) {
        super(jobParams);
    }

    public static ConversationStartParams newParams(String eventId) {
        return new ConversationStartParams(eventId);
    }

    @Override
    protected ResultHolder<Conversation> createResultEvent() {
        ConversationDetailRequest res = new ConversationDetailRequest(eventId);
        res.attachments = creds;
        return res;
    }

    @Override
    protected Conversation loadResult() {
        ConversationStartParams p = (ConversationStartParams) jobParams;
        ConversationApi.ConversationStartPostBody t = new ConversationApi.ConversationStartPostBody(p);
        // The try also covers getWebRtcCreds, so an ApiException from that call passes through the
        // same 4301 check.
        try {
            Conversation res = api.startConversation(t).data;
            if (p.withWebRtc) {
                creds = api.getWebRtcCreds().data;
            }
            return res;
        } catch (ApiException e) {
            // the existing conversation is reported in the error's duplicates
            if (e.error.code == 4301) {
                DuplicateInfo d = e.error.duplicates;
                // Only when both the duplicate info and its conversation are present is the error
                // turned into a result; 4301 without them, and every other code, is rethrown
                // below.
                if (d != null && d.conversation != null) {
                    return new Conversation(e.error.duplicates.conversation);
                }
            }
            throw e;
        }
    }

    public static class ConversationStartParams extends JobParamsBuilder {
        // upload result
        public MediaUploadContainer mediaUpload;
        public String type;
        public String title;
        public ArrayList<String> memberIds;
        public boolean withWebRtc;
        /**
         * Boolean rather than boolean, so it stays null unless markPublic sets it; this builder
         * never sets FALSE.
         */
        public Boolean publicFlag;
        public ConversationType conversationTypeEnum;

        public ConversationStartParams(String eventId) {
            super(eventId);
        }

        @Override
        public ConversationStartJob createJob() {
            ConversationStartJob job = new ConversationStartJob(this);
            // The job receives the builder itself; only the sticky flag is copied onto the job
            // separately.
            job.setSticky(sticky);
            return job;
        }

        public ConversationStartParams setImage(UploadResult result) {
            // A null result leaves any earlier mediaUpload in place rather than clearing it.
            if (result != null) {
                mediaUpload = new MediaUploadContainer(result);
            }
            return this;
        }

        public ConversationStartParams enableWebRtc() {
            this.withWebRtc = true;
            return this;
        }

        public ConversationStartParams markPublic() {
            this.publicFlag = Boolean.TRUE;
            return this;
        }

        public ConversationStartParams setType(String type) {
            this.type = type;
            return this;
        }

        public ConversationStartParams setMembers(ArrayList<Profile> members) {
            // Null or empty lists give null memberIds rather than an empty list; otherwise ids are
            // copied in list order, e.g. profiles with ids a and b give [a, b].
            if (EmptyUtils.isEmptyCollection(members)) {
                memberIds = null;
            } else {
                memberIds = new ArrayList<>(members.size());
                for (Profile p : members) {
                    memberIds.add(p.getId());
                }
            }
            return this;
        }

        public ConversationStartParams setTitle(String title) {
            // An empty string becomes null, so an empty title is stored the same as no title.
            this.title = EmptyUtils.isEmptyString(title) ? null : title;
            return this;
        }

        public ConversationStartParams setConversationType(ConversationType conversationType) {
            this.conversationTypeEnum = conversationType;
            return this;
        }
    }
}
