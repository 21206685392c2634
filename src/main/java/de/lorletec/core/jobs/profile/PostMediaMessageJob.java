/*
 * Posts a media message to a conversation through ConversationService. It publishes the single
 * returned UserActivity as a one-element list in a UserActivityListRequest, the same event class
 * ConversationMessagesJob uses. The constructor only stores its arguments, and the service call
 * happens in loadResult.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.UserActivityListRequest;
import chat.ConversationType;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.util.Collections;
import java.util.List;

public class PostMediaMessageJob extends AuthenticatedJob<List<UserActivity>> {
    private final String conversationId;
    private final ConversationType conversationTypeEnum;
    private final UploadResult cloudinaryId;
    private final String filePath;
    private final String displayName;

    @Inject
    protected transient ConversationService conversationService;

    public PostMediaMessageJob(String conversationId, ConversationType conversationTypeEnum, UploadResult cloudinaryId, String filePath, String displayName, String eventId) {
        super(eventId);

        this.conversationId = conversationId;
        this.conversationTypeEnum = conversationTypeEnum;
        this.cloudinaryId = cloudinaryId;
        this.filePath = filePath;
        this.displayName = displayName;
    }

    @Override
    protected ResultHolder<List<UserActivity>> createResultEvent() {
        // Unlike ConversationMessagesJob, no page is passed to the event, only eventId.
        return new UserActivityListRequest(eventId);
    }

    @Override
    protected List<UserActivity> loadResult() {
        // singletonList yields an immutable one-element list and accepts null, so a null service
        // result becomes a list holding null rather than an empty list.
        return Collections.singletonList(conversationService.postMediaMessage(conversationId, conversationTypeEnum, cloudinaryId, filePath, displayName));
    }
}
