/*
 * Feed and relation kinds, each paired with the lowercase string that getName returns.
 */
package app.model3;

public enum FeedType {
    MESSAGE("message"),
    MESSAGES("messages"),
    CONVERSATION("conversation"),
    ACTIVITIES("activities"),
    STATUS("status"),
    STATUSES("statuses"),
    PERSONAL_STREAM("personal-stream"),
    STREAM("stream"),
    FOLLOW("follow"),
    FOLLOWS("follows"),
    FOLLOWING("following"),
    FOLLOWERS("followers");

    /**
     * Wire string, e.g. "personal-stream" for PERSONAL_STREAM, which differs from Enum.name().
     */
    private final String name;

    FeedType(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
