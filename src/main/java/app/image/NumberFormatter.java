/*
 * Formats a float with at most two decimals and no trailing zeros, with the separator taken from
 * the default locale, e.g. 3.456f with kg gives 3.46 kg and 2f with an empty unit gives 2.
 */
package app.image;

import java.text.DecimalFormat;

public class NumberFormatter {

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public static String formatWithUnit(float number, String unit) {
        if (EmptyUtils.isEmptyString(unit)) {
            return DECIMAL_FORMAT.format(number);
        } else {
            return DECIMAL_FORMAT.format(number) + " " + unit;
        }
    }
}
