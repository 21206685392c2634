package app.message;

import B5.c_2;

/**
 * Plain holder of two string ids; both fields are public and mutable.
 */
public class ConversationIds {
    @c_2("conversation_id")
	public String conversation_id;
    @c_2("profile_id")
	public String profile_id;
}
