package app.api.response;

import de.lorletec.core.model.conversation.Conversation;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the "duplicates" JSON object; only its "conversation" key is read.
 */
public class DuplicateInfo {
    @SerializedName("conversation")
    public Conversation conversation;
}
