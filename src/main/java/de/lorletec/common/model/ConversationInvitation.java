package de.lorletec.common.model;

/**
 * An invitation to a video chat (type 0) or a vacation (type 1), as the invitation snackbar shows
 * it.
 */
public class ConversationInvitation {

    public final int type;

    public String id;

    public String title;

    public CharSequence titleSpan;

    public String initiator;

    public String imageUrl;

    public String cloudinary_id;

    public String cloudinary_name;

    public int width;

    public int height;

    public ConversationInvitation(int type) {
        this.type = type;
    }
}
