package chat;

import com.google.gson.annotations.SerializedName;

/**
 * A conversation between two members, or of a group.
 */
public enum ConversationType {
    @SerializedName("private")
    PRIVATE,
    @SerializedName("group")
    GROUP
}
