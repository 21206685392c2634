/*
 * Turns a stored UserActivity, or locally typed text, into a chat message for display, tracking
 * its origin (own, other sender or system) and a delivery status code. The constructor taking a
 * ConversationInfo derives the status by comparing the message time with the last read and
 * received times, and fromUserActivity builds on it to pick the origin and the system text. The
 * constructor taking a Context sets only origin and text. Status lives in one int field, set
 * through the set methods and tested with the is methods.
 */
package de.lorletec.core.model.conversation;

import chat.message.MessageOrigin;

import chat.message.SystemMessageType;

import app.util.EmptyUtils;

import android.content.Context;

import app.image.ConversationUtils;

import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import app.image.NewsDates;

import java.util.Date;

public class ConversationMessage {
    /**
     * Status codes; only statusNoStatus is public, so other code reaches the rest through the set
     * and is methods.
     */
    public static final int statusNoStatus = 0;
    private static final int statusSending = 1;
    private static final int statusSent = 2;
    private static final int statusDelivered = 3;
    private static final int statusReceived = 4;
    private static final int statusRead = 5;

    private UserActivity userActivity;
    private MessageOrigin type;
    private String text;
    private String timestampStr;
    public Date timestamp;
    private MediaContainer media;
    private String ownerId;
    private String id;
    public boolean isTyping;
    public int status;
    public boolean isSystem;
    public SystemMessageType systemMessageType;

    public ConversationMessage(String text, String ownerId) {
        this.text = text;
        this.ownerId = ownerId;
    }

    /**
     * Fills id, time, text, owner, media and the system flags from the activity and precomputes
     * the display time; callers that need OWN or SENDER set the origin afterwards, as
     * fromUserActivity does.
     */
    public ConversationMessage(UserActivity userActivity, ConversationInfo conversationInfo) {
        this.userActivity = userActivity;
        this.id = userActivity.getId();
        this.timestamp = userActivity.getLatestDate();
        this.text = userActivity.getBody();
        this.ownerId = userActivity.getOwnerId();
        media = userActivity.getMedia();
        systemMessageType = userActivity.getChatSystemMessageType();
        isSystem = userActivity.isHiddenMessage();
        timestampStr = NewsDates.formatTime(timestamp);

        //STATUS
        if (!userActivity.isRead() && conversationInfo != null && timestamp != null && conversationInfo.lastReadAt != null && timestamp.before(conversationInfo.lastReadAt)) //read
            status = statusRead;
        else if (conversationInfo != null && timestamp != null && conversationInfo.lastReceivedAt != null && timestamp.before(conversationInfo.lastReceivedAt)) //received
            status = statusReceived;
        else if (userActivity.isSent()) //sent
            status = statusSent;

        // The status chosen above is read when the activity is not flagged read and its time is
        // before lastReadAt, otherwise received when its time is before lastReceivedAt, otherwise
        // sent if the activity reports sent. For example, a 10:00 message with lastReadAt at 10:05
        // becomes read; with neither date nor the sent flag, status stays statusNoStatus, 0.
        type = MessageOrigin.SYSTEM;
    }

    /**
     * Sets origin and text but leaves timestampStr, media, ownerId and status unset, so
     * getTimestamp returns null for messages made this way.
     */
    public ConversationMessage(UserActivity userActivity, Context context, String userId) {
        this.userActivity = userActivity;
        this.id = userActivity.getId();
        this.timestamp = userActivity.getLatestDate();

        this.isSystem = userActivity.isHiddenMessage();

        // A hidden activity or one without an id counts as a system message; getDisplayText
        // receives this message after id, timestamp and isSystem are already set.
        if (isSystem || EmptyUtils.isEmptyString(id)) {
            this.type = MessageOrigin.SYSTEM;
            this.text = ConversationUtils.getDisplayText(context, this);
        } else {
            if (userId.equals(userActivity.getOwnerId())) { //eigene Nachricht
                this.type = MessageOrigin.OWN;
                this.text = userActivity.getBody();
            } else {
                this.type = MessageOrigin.SENDER;
                this.text = userActivity.getBody();
            }
        }
    }

    /**
     * Applies the same origin rules as the Context constructor on top of the status and display
     * time computed by the ConversationInfo constructor; own and sender messages keep the body
     * text, and only system ones get replaced by the display text.
     */
    public static ConversationMessage fromUserActivity(UserActivity user, Context context, ConversationInfo conversationInfo, String userId) {
        ConversationMessage message = new ConversationMessage(user, conversationInfo);
        if (message.isSystem || EmptyUtils.isEmptyString(message.getId())) {
            message.setType(MessageOrigin.SYSTEM);
            message.setText(ConversationUtils.getDisplayText(context, message));
        } else {
            if (userId.equals(user.getOwnerId())) { //eigene Nachricht
                message.setType(MessageOrigin.OWN);
            } else {
                message.setType(MessageOrigin.SENDER);
            }
        }
        return message;
    }

    public ConversationMessage(MessageOrigin type, String text, Date timestamp) {
        this.type = type;
        this.text = text;
        this.timestamp = timestamp;
    }

    public MessageOrigin getType() {
        return type;
    }

    public void setType(MessageOrigin type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestampStr;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getId() {
        return id;
    }

    public String getUId() {
        // Gives a key even for messages without a server id by falling back to the string form of
        // the timestamp; with no timestamp either, the concatenation yields the text "null".
        return EmptyUtils.isEmptyString(id) ? "" + timestamp : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    //STATUS

    public void setSending() {
        status = statusSending;
    }

    public void setReceived() {
        status = statusReceived;
    }

    public void setDelivered() {
        status = statusDelivered;
    }

    public void setRead() {
        status = statusRead;
    }

    public boolean isSending() {
        return status == statusSending;
    }

    public boolean isSent() {
        return status == statusSent;
    }

    public boolean isDelivered() {
        return status == statusDelivered;
    }

    public boolean isReceived() {
        return status == statusReceived;
    }

    public boolean isRead() {
        return status == statusRead;
    }

    /**
     * Builds a locally typed message shown as own; it has no id, timestamp or status until the
     * caller sets them.
     */
    public static ConversationMessage newChatMessage(String text, String ownerId) {
        ConversationMessage message = new ConversationMessage(text, ownerId);
        message.type = MessageOrigin.OWN;
        return message;
    }

    public UserActivity getUserActivity() {
        return userActivity;
    }

    public void setUserActivity(UserActivity userActivity) {
        this.userActivity = userActivity;
    }

    /**
     * Maps a status code to a label; statusNoStatus and any other value outside 1 to 5 give
     * "unknown".
     */
    private String statusToStr(int status) {
        switch (status) {
            case statusSending:
                return "sending";
            case statusSent:
                return "sent";
            case statusDelivered:
                return "delivered";
            case statusReceived:
                return "received";
            case statusRead:
                return "read";
            default:
                return "unknown";
        }
    }
}
