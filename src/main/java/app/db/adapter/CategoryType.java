/*
 * Fixed set of content categories, each carrying an integer code exposed through getValue.
 */
package app.db.adapter;

public enum CategoryType {
    shoutouts(1), offers(2), events(3), exercises(4), video_and_tutor(5), news(9);

    private final int value;

    CategoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
