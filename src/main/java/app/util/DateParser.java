package app.util;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads the dates of the backend, which are UTC: "2024-03-01T10:00:00.000Z",
 * "2024-03-01T10:00:00" or "2024-03-01".
 */
public final class DateParser {

    public static final TimeZone timeZone = TimeZone.getTimeZone("UTC");

    private DateParser() {
    }

    /**
     * Null when the text is empty or in none of the three forms.
     */
    public static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String s = text.trim();
        try {
            if (s.length() > 19) {
                return TimeUtils.createUtcMillisFormat().parse(s);
            }
            if (s.length() > 10) {
                return TimeUtils.createUtcIsoFormat().parse(s);
            }
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
            day.setTimeZone(timeZone);
            return day.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
