package text;

import app.util.StringFormatter;

/**
 * Builds multi-line texts of "label: value" rows, one row per call.
 */
public final class LabeledText {

    private LabeledText() {
    }

    /**
     * Appends "label: value" on a new line; an empty or null value adds no row.
     */
    public static void appendText(StringBuilder builder, String label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(label).append(": ").append(value);
    }

    /**
     * Appends the number as a "label: value" row, with the decimal formatting of the app.
     */
    public static void appendNumber(StringBuilder builder, String label, float value) {
        appendText(builder, label, StringFormatter.formatDecimal(value));
    }
}
