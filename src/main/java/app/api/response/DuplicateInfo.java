/*
 * Gson model wrapping the conversation carried in the duplicates section.
 */
package app.api.response;

import chat.ConversationResponse;

import com.google.gson.annotations.SerializedName;

public class DuplicateInfo {
    @SerializedName("conversation")
    public ConversationResponse conversation;
}
