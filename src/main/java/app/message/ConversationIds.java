/*
 * Holds a conversation id and a profile id read from JSON by Gson.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class ConversationIds {
    @SerializedName("conversation_id")
	public String conversation_id;
    @SerializedName("profile_id")
	public String profile_id;
}
