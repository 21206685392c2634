/*
 * Posts a text message to a conversation through ConversationService. One constructor publishes
 * the posted activity in a UserActivityRequest. The other, built from a notification id, turns
 * publishing off and instead opens the chat screen and dismisses that notification. The
 * package-private service field must be set before loadResult runs.
 */
package de.lorletec.core.jobs.profile;

import chat.ConversationType;
import android.content.Context;
import app.api.request2.UserActivityRequest;
import app.notify.NotificationHelper;
import app.util.AndroidUtils;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import feedback.ResultHolder;

public class ConversationMessageJob extends AuthenticatedJob<UserActivity> {

    ConversationService conversationService;

    private final String conversationId;
    private ConversationType conversationTypeEnum;
    private final String message;
    private int notificationId;

    /**
     * On this path notificationId stays 0 and publishResult is not touched here.
     */
    public ConversationMessageJob(String conversationId,
                                  ConversationType conversationTypeEnum, String message,
                                  String jobId) {
        super(jobId);
        this.conversationId = conversationId;
        this.conversationTypeEnum = conversationTypeEnum;
        this.message = message;
    }

    /**
     * Used from a notification: conversationId also serves as the id passed to the base class, and
     * conversationTypeEnum stays null and reaches postTextMessage as null.
     */
    public ConversationMessageJob(String conversationId, int notificationId, String message) {
        super(conversationId);
        this.conversationId = conversationId;
        this.message = message;
        this.notificationId = notificationId;
        publishResult = false;
    }

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        return new UserActivityRequest(eventId);
    }

    @Override
    protected UserActivity loadResult() {
        // The message is sent on both paths; only what happens with the result differs.
        UserActivity result = conversationService.postTextMessage(conversationId, conversationTypeEnum, message);

        // result is not published: open the chat and dismiss the notification instead
        if (!publishResult) {
            Context c = getApplicationContext();
            AndroidUtils.startActivityWithExtra(c,
                    MainActivity.class, ChatActivity.class,
                    226, "EXTRA_TARGET_ID", conversationId);
            NotificationHelper.dismissNotificationDelayed(c, notificationId);
            // Returns null even when posting succeeded, so nothing is handed back for publishing.
            return null;
        }

        return result;
    }
}
