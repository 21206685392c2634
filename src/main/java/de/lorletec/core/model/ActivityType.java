/*
 * Enumerates the kinds of feed activity and ties each wire string to three int text ids: one for
 * general display, one for a personal variant and one for a share line. Gson uses the
 * @SerializedName value to turn a JSON string into a constant, while getByName does the same
 * lookup by hand over the stored name field. Several constants reuse another constant's ids or put
 * one id in all three slots, so an id does not identify a single type.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.R;

public enum ActivityType {
    @SerializedName("rate")
    RATE("rate", R.string.new_rate, R.string.new_rate_private, R.string.rated),

    @SerializedName("comment")
    COMMENT("comment", R.string.new_comment, R.string.new_comment_private, R.string.commented),

    @SerializedName("like")
    LIKE("like", R.string.new_like, R.string.new_like_private, R.string.liked),

    @SerializedName("dislike")
    DISLIKE("dislike", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("status")
    STATUS("status", R.string.new_status, R.string.new_status_private, R.string.status_at),


    @SerializedName("message")
    MESSAGE("message", R.string.new_message, R.string.new_message_private, R.string.mentioned),

    @SerializedName("member")
    MEMBER("member", R.string.new_member, R.string.new_member_private, R.string.checked_in),

    @SerializedName("follow")
    FOLLOW("follow", R.string.new_follower, R.string.new_follower_private, R.string.became_member),

    @SerializedName("share")
    SHARE("share", R.string.new_share, R.string.new_share_private, R.string.shared),

    @SerializedName("win")
    WIN("win", R.string.new_win, R.string.new_win, R.string.new_win),

    @SerializedName("attend")
    ATTEND("attend", R.string.new_attend, R.string.new_attend_private, R.string.attended),

    @SerializedName("upload")
    UPLOAD("upload", R.string.new_upload, R.string.new_upload_private, R.string.upload),

    @SerializedName("invite")
    INVITE("invite", R.string.new_upload, R.string.new_upload_private, R.string.upload),

    @SerializedName("rsvp")
    RSVP("rsvp", R.string.new_rsvp, R.string.new_rsvp_private, R.string.upload),

    @SerializedName("workout")
    WORKOUT("workout", R.string.workout, R.string.workout, R.string.workout),

    @SerializedName("meal")
    MEAL("meal", R.string.meal, R.string.meal, R.string.meal),

    @SerializedName("qm_notification")
    QM_NOTIFICATION("qm_notification", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("livestream")
    LIVESTREAM("livestream", R.string.empty, R.string.empty, R.string.empty),

    PHOTOMISSION("photomission_synth", R.string.empty, R.string.empty, R.string.empty),

    ALBUM("album", R.string.new_album, R.string.new_album_private, R.string.created_an_album),

    @SerializedName("global-status")
    GLOBAL_STATUS("global-status", R.string.new_global_status, R.string.new_status_private, R.string.empty),

    @SerializedName("routine")
    ROUTINE("routine", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("routine-remind")
    ROUTINE_REMINDER("routine-remind", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("train2gether")
    TRAIN2GETHER("train2gether", R.string.new_train2gether, R.string.empty, R.string.empty),

    @SerializedName("admin-notification")
    ADMIN_NOTIFICATION("admin-notification", R.string.new_global_status, R.string.new_status_private, R.string.empty),

    @SerializedName("routine-notification")
    ROUTINE_CATEGORY_NOTIF("routine-notification", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("routine-remind-notification")
    ROUTINE_REMIND_NOTIF("routine-remind-notification", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("messenger-notification")
    MESSENGER_NOTIFICATION("messenger-notification", R.string.empty, R.string.empty, R.string.empty),

    @SerializedName("advertisement")
    ADVERTISEMENT("advertisement", R.string.empty, R.string.empty, R.string.empty);


    /**
     * Wire string for the type, kept apart from the enum's own name(): for GLOBAL_STATUS, name()
     * gives "GLOBAL_STATUS" while this field holds "global-status".
     */
    private final String name;
    private final int text, personalText, shareText;

    ActivityType(String name, int text, int personalText, int shareText) {
        this.name = name;
        this.text = text;
        this.personalText = personalText;
        this.shareText = shareText;
    }


    /**
     * Linear scan over all constants that compares the stored wire string exactly and
     * case-sensitively. An unknown or null name yields null, so callers must handle a missing
     * type: getByName("like") returns LIKE, but getByName("LIKE") returns null.
     */
    public static ActivityType getByName(String name) {
        for (ActivityType t : values()) {
            if (t.name.equals(name)) return t;
        }
        return null;
    }


    public String getName() {
        return name;
    }

    /**
     * Returns the id for the personal variant; for WIN, WORKOUT and MEAL it is the same id that
     * getText() returns.
     */
    public int getPersonalText() {
        return personalText;
    }

    public int getShareText() {
        return shareText;
    }

    public int getText() {
        return text;
    }
}
