package app.chat2;

import channel.UserInfo;

import java.util.Set;

/**
 * onMessage is handed a UserInfo, and onUsersChanged a Set of them.
 */
public interface ChatEventListener {
    void onMessage(UserInfo message);

    void onTypingStarted(String userKey);

    void onTypingFinished(String userKey);

    void onStatusUpdate(String status);

    void onUsersChanged(Set<UserInfo> users);

    void onConversationDeleted(String conversationKey);

    void onUserJoined(UserInfo user);
}
