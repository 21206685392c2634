/*
 * Pairs object kinds, mostly in singular and plural forms, with lowercase string names; the two
 * multiword kinds use hyphens, such as conversation-summary.
 */
package app.model;

public enum ObjectType {
    RATE("rate"),
    RATES("rates"),
    RATING("rating"),
    RATINGS("ratings"),
    COMMENT("comment"),
    COMMENTS("comments"),
    LIKE("like"),
    LIKES("likes"),
    SHARE("share"),
    SHARES("shares"),
    ATTEND("attend"),
    ATTENDS("attends"),
    MEMBER("member"),
    MEMBERS("members"),
    STATUS("status"),
    STATUSES("statuses"),
    UPLOAD("upload"),
    PROFILES("profiles"),
    RSVP("rsvp"),
    RSVPS("rsvps"),
    WORKOUT("workout"),
    MEAL("meal"),
    PHOTOS("photos"),
    CONVERSATION_SUMMARY("conversation-summary"),
    GLOBAL_STATUS("global-status");

    private final String name;

    ObjectType(String value) {
        name = value;
    }

    /**
     * Only the constant-to-string direction is provided; this enum has no lookup from a string.
     */
    public String getName() {
        return name;
    }
}
