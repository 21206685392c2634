package format;

/**
 * The thousands separator of prices that the project's membership settings name
 * (price_separator); none turns grouping off. An unknown or missing value means none.
 */
public enum GroupingSeparator {
    none(' '),
    dot('.'),
    comma(','),
    space(' ');

    public final char text;

    GroupingSeparator(char text) {
        this.text = text;
    }

    public static GroupingSeparator fromValue(String value) {
        for (GroupingSeparator separator : values()) {
            if (separator.name().equals(value)) {
                return separator;
            }
        }
        return none;
    }
}
