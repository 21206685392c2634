package app.chat2;

import com.pusher.client.channel.User;

import java.util.Set;

/**
 * onMessage is handed a User, and onUsersChanged a Set of them.
 */
public interface ChatEventListener {
    void onMessage(User message);

    void onTypingStarted(String userKey);

    void onTypingFinished(String userKey);

    void onStatusUpdate(String status);

    void onUsersChanged(Set<User> users);

    void onConversationDeleted(String conversationKey);

    void onUserJoined(User user);
}
