/*
 * Date and duration formatting helpers: shared SimpleDateFormat instances fixed to the default
 * locale at class load, clock-style and hour-minute duration strings built from minute or second
 * counts, and calendar resets to the start of a day or month. A lazily created static map caches
 * integer values parsed from time strings.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Created once with the default locale in effect when the class loads, and shared by every
     * caller.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault());

    public static String formatDotDate(Date date) {
        return formatDate(date, dotDateFormat);
    }

    public static String formatDate(Date date, SimpleDateFormat sdf) {
        // A null date and the epoch instant both give an empty string.
        if (EmptyUtils.isEmptyDate(date) == false) {
            return sdf.format(date);
        } else {
            return "";
        }
    }

    public static String formatTime(Date date) {
        Calendar calendar = new GregorianCalendar();
        // Hour and minute come from the default time zone of the new calendar.
        calendar.setTime(date);
        return String.format(Locale.ROOT, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static String formatCalendarDate(Calendar calendar) {
        // Calendar months start at 0, so adding 1 makes March (index 2) print as "03".
        return String.format(Locale.ROOT, "%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatDateOrDefault(Date date, SimpleDateFormat sdf) {
        if (sdf != null) {
            // A null sdf falls back to the "dd/MM/yyyy, HH:mm" pattern; unlike formatDate, an
            // epoch date is still formatted.
            return sdf.format(date);
        } else {
            return formatDateTime(date);
        }
    }

    /**
     * Shifts the current instant forward by the default zone's raw offset plus any daylight
     * savings in effect now, so the returned Date's millis carry local wall time. For example, a zone at
     * +3 h with no daylight savings adds 10,800,000 ms.
     */
    public static Date nowWithOffset() {
        Calendar calendar = Calendar.getInstance(DateParser.timeZone);
        TimeZone timeZone = TimeZone.getDefault();
        calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.getTimeInMillis()));
        return calendar.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        return (date != null) ? dateTimeFormat.format(date) : "";
    }

    public static SimpleDateFormat createUtcMillisFormat() {
        // Locale.ENGLISH keeps the digits ASCII, and 'Z' is printed literally, matching the UTC
        // zone set below.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat;
    }

    public static SimpleDateFormat createUtcIsoFormat() {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat;
    }

    /**
     * @return день недели от 1 до 7 (1=пн, 2=вт, ..., 7=вс)
     */
    public static int getIsoDayOfWeek(Calendar calendar) {
        // Calendar numbers Sunday 1 through Saturday 7, so Sunday becomes 0 and is mapped to 7,
        // while Monday (2) becomes 1.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /**
     * Форматировать минуты в строку времени
     *
     * @param minutes float значение минут
     * @param hourStr текст обозначения час (ч)
     * @param minStr текст обозначения минуты (мин)
     * @return строка типа "1 ч 27 мин"
     */
    public static String formatDurationMinutes(float minutes, String hourStr, String minStr) {
        if (minutes == 0) {
            return "0 " + minStr;
        }
        // Rounds to whole minutes first: 87.4 gives 87, which is 1 hour and 27 minutes; 0.4 rounds
        // to 0 and returns "0" with minStr through the last branch.
        int totalMinutes = Math.round(minutes);
        int hours = totalMinutes / 60;
        int mins = totalMinutes % 60;
        if (hours > 0) {
            // Whole hours leave out the minute part, so 120 gives "2" followed by hourStr.
            if (mins == 0) {
                return String.format(Locale.ROOT, "%d %s", hours, hourStr);
            } else {
                return String.format(Locale.ROOT, "%d %s %d %s", hours, hourStr, mins, minStr);
            }
        } else {
            return String.format(Locale.ROOT, "%d %s", mins, minStr);
        }
    }

    /**
     * Форматировать минуты в строку времени
     *
     * @param minutes float значение минут
     * @return строка типа "1:27:02"
     */
    public static String formatMinutesClock(float minutes) {
        if (minutes == 0) {
            return "00:00";
        }
        // Works in rounded seconds: 1.5 minutes is 90 seconds and prints "1:30"; 0.5 is 30 seconds
        // and prints "00:30".
        int totalSeconds = Math.round(minutes * 60);
        int hours = totalSeconds / 3600;
        int inSeconds = totalSeconds % 3600;
        int mins = inSeconds / 60;
        int seconds = inSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, mins, seconds);
        } else if (mins > 0) {
            return String.format(Locale.ROOT, "%d:%02d", mins, seconds);
        } else {
            return String.format(Locale.ROOT, "00:%02d", seconds);
        }
    }

    /** Кэш разобранных значений времени */
    public static java.util.HashMap<String, Integer> cache;

    /**
     * Empty or null input returns 0 without touching the cache. Other strings are parsed once, and
     * later calls reuse the stored value, including a 0 from a failed parse. The map grows with
     * each distinct string and is not cleared by this class.
     */
    public static int parseTimeCached(String timeStr) {
        if (EmptyUtils.isEmptyString(timeStr)) {
            return 0;
        } else if (cache == null) {
            cache = new java.util.HashMap<String, Integer>();
            int time = parseTime(timeStr);
            cache.put(timeStr, time);
            return time;
        } else {
            Integer integer = cache.get(timeStr);
            if (integer == null) {
                integer = parseTime(timeStr);
                cache.put(timeStr, integer);
            }
            return integer;
        }
    }

    public static void clearTime(Calendar calendar) {
        // Sets midnight in the calendar's own zone; the date part stays the same.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void resetToMonthStart(Calendar calendar){
        // The day is set before the time is cleared, so a calendar on the 17th at 14:30 ends on
        // the 1st at 00:00:00.000.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(calendar);
    }

    private static int parseTime(String timeStr) {
        try {
            // Parses whatever StringUtils.removeChars leaves after being given ':' and ' '; any
            // exception, such as a NumberFormatException, returns 0.
            return Integer.parseInt(StringUtils.removeChars(timeStr, ':', ' '));
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatSecondsHms(int totalSeconds) {
        if (totalSeconds == 0) {
            return "00:00:00";
        }
        // 3725 seconds gives 1 hour with 125 left over, then 2 minutes and 5 seconds, printed
        // "01:02:05"; 65 prints "00:01:05".
        int hours = totalSeconds / 3600;
        int inSeconds = totalSeconds % 3600;
        int mins = inSeconds / 60;
        int seconds = inSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, mins, seconds);
        } else if (mins > 0) {
            return String.format(Locale.ROOT, "00:%02d:%02d", mins, seconds);
        } else {
            return String.format(Locale.ROOT, "00:00:%02d", seconds);
        }
    }

    /**
     * Whole seconds as a clock, as formatSecondsClock: 185 gives "3:05".
     */
    public static String formatSeconds(int seconds) {
        return formatSecondsClock(seconds);
    }

    /**
     * Форматировать секунды в строку времени
     *
     * @param seconds float значение секунд
     * @return строка типа "1:27:02" или "03:00"
     */
    public static String formatSecondsClock(float seconds) {
        if (seconds == 0) {
            return "00:00";
        }
        // The float is rounded first: 59.6 becomes 60 and prints "1:00", while 0.4 becomes 0 and
        // prints "00:00" through the last branch.
        int totalSeconds = Math.round(seconds);
        int hours = totalSeconds / 3600;
        int inSeconds = totalSeconds % 3600;
        int mins = inSeconds / 60;
        int secs = inSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, mins, secs);
        } else if (mins > 0) {
            return String.format(Locale.ROOT, "%d:%02d", mins, secs);
        } else {
            return String.format(Locale.ROOT, "00:%02d", secs);
        }
    }

    /**
     * Форматировать секунды в строку типа "1 ч 15 мин"
     *
     * @param totalSeconds целые секунды
     * @param hourStr текст обозначения час (ч)
     * @param minStr текст обозначения минуты (мин)
     * @return строка типа "1 ч 15 мин"
     */
    public static String formatDurationHm(int totalSeconds, String hourStr, String minStr) {
        if (totalSeconds == 0) {
            return "0 " + minStr;
        }
        
        int hours = totalSeconds / 3600;
        // Leftover seconds below a minute are dropped: 4530 gives 1 hour and 15 minutes, and any
        // positive input under 60 leaves both parts at 0 and returns an empty string.
        int minutes = (totalSeconds % 3600) / 60;
        
        StringBuilder result = new StringBuilder();
        
        if (hours > 0) {
            result.append(hours).append(" ").append(hourStr);
        }
        
        if (minutes > 0) {
            if (result.length() > 0) {
                result.append(" ");
            }
            result.append(minutes).append(" ").append(minStr);
        }
        
        return result.toString();
    }

    public static String formatIsoDate(Date date){
        // Uses the shared default-locale "yyyy-MM-dd" formatter in the default time zone.
        return isoDateFormat.format(date);
    }

    public static String formatUtcIso(Date date){
        // Builds a new UTC formatter on each call, and the output carries no milliseconds and no
        // zone suffix.
        return createUtcIsoFormat().format(date);
    }
}
