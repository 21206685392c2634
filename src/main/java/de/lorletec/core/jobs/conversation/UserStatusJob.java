/*
 * Sends the user's online status to ConversationService, but only while prefs report an
 * authenticated session. Otherwise it does nothing, and it never publishes a result.
 */
package de.lorletec.core.jobs.conversation;

import app.model3.OnlineStatus;

import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class UserStatusJob extends AuthenticatedJob<Void> {

    ConversationService conversationService;
    private final OnlineStatus userStatus;

    public UserStatusJob(OnlineStatus status) {
        super("");
        this.userStatus = status;
        this.publishResult = false;
    }

    @Override
    protected Void loadResult() {
        if (prefs.isAuthenticated()) {
            conversationService.changeUserStatus(userStatus);
        }
        return null;
    }
}
