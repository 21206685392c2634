/*
 * Gson holder pairing one conversation with its per-user info from one JSON object.
 */
package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

public class ConversationsList {
    @SerializedName("conversation")
    public Conversation conversation;

    @SerializedName("conversationInfo")
    public ConversationInfo conversationInfo;
}
