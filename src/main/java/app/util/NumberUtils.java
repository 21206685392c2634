package app.util;

/**
 * Numbers typed by the user or sent as text: "72,5" and "72.5" both read as 72.5; text that is
 * no number reads as 0.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static float parseFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float toFloat(String text) {
        return parseFloat(text);
    }
}
