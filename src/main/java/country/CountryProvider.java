package country;

import app.image.DateFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Writes dates the way the user's country writes them (the device's locale, read on each call).
 * formatDate always gives the date; format gives the time for a moment of today and the date
 * otherwise, as lists of messages show it.
 */
public class CountryProvider implements DateFormatter {

    public String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);
    }

    @Override
    public String format(Date date) {
        if (date == null) {
            return "";
        }
        if (isToday(date)) {
            return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date);
        }
        return formatDate(date);
    }

    private static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
