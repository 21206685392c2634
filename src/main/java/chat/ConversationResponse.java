/*
 * Gson fills these public fields from a chat API conversation, matching each JSON key to its
 * SerializedName. Keys that are missing leave the field null, or false for is_video_call.
 */
package chat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A conversation as the chat API answers it; Conversation is built from it.
 */
public class ConversationResponse {

    @SerializedName("_id")
    public String _id;

    /**
     * Read with whatever date handling the Gson instance doing the parsing uses.
     */
    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    @SerializedName("owner")
    public String owner;

    @SerializedName("last_message")
    public String last_message;

    @SerializedName("type")
    public String type;

    @SerializedName("is_video_call")
    public boolean is_video_call;

    @SerializedName("conversation_type")
    public String conversation_type;

    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("pusher_channels")
    public List<String> pusher_channels;
}
