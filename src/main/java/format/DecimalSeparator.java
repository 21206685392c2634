package format;

/**
 * The decimal separator of prices that the project's membership settings name
 * (separator_before_decimal). An unknown or missing value means comma.
 */
public enum DecimalSeparator {
    comma(','),
    dot('.');

    public final char text;

    DecimalSeparator(char text) {
        this.text = text;
    }

    public static DecimalSeparator fromValue(String value) {
        for (DecimalSeparator separator : values()) {
            if (separator.name().equals(value)) {
                return separator;
            }
        }
        return comma;
    }
}
