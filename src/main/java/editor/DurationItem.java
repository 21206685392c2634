package editor;

/**
 * A choice of the duration spinner: the minutes as its value, shown by its text.
 */
public class DurationItem {

    public final Long value;

    private final String text;

    public DurationItem(long minutes, String text) {
        this.value = minutes;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
