package util;

import android.content.res.Resources;

import java.util.Locale;

import de.lorletec.R;

/**
 * The validity text of a membership price: the count of periods and the period's name, e.g.
 * "12 Month" for validity type "month" and 12 periods.
 */
public final class ValidityFormatter {

    private ValidityFormatter() {
    }

    public static String formatValidity(String validityType, int totalPeriods, Resources r) {
        String type = validityType == null ? "" : validityType.toLowerCase(Locale.ROOT);
        int label;
        switch (type) {
            case "day":
                label = R.string.period_day;
                break;
            case "week":
                label = R.string.period_week;
                break;
            case "month":
                label = R.string.period_month;
                break;
            default:
                label = R.string.period_year;
                break;
        }
        return totalPeriods + " " + r.getString(label);
    }
}
