/*
 * Formats the dates and times of news items and events into display strings, and parses simple
 * "HH:mm" time strings. The shared SimpleDateFormat fields use the device locale read when the
 * class loads. SimpleDateFormat is not thread-safe, so these static instances need to be used from
 * one thread. formatEventDates fills caller-supplied builders and an optional NewsSimple as side
 * outputs in addition to its return value.
 */
package app.image;

import android.content.res.Resources;

import app.util.EmptyUtils;
import app.util.TimeUtils;
import country.CountryProvider;
import de.lorletec.api.modelnoproguard.news.DateInterval;
import de.lorletec.api.modelnoproguard.news.EventTickets;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.NewsSimple;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class NewsDates {
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

    public static String formatTime(Date d) {
        if (EmptyUtils.isEmptyDate(d)) {
            return "";
        }
        return timeFormat.format(d);
    }

    public static String formatDate(Date d) {
        if (EmptyUtils.isEmptyDate(d)) {
            return "";
        }

        return dateFormat.format(d);
    }

    /**
     * Only null is rejected here, and the output uses TimeUtils.dotDateFormat rather than this
     * class's dateTimeFormat.
     */
    public static String formatDateTime(Date d) {
        if (d == null) {
            return "";
        }

        return TimeUtils.dotDateFormat.format(d);
    }

    //multiple dates
    public static String formatEventDates(NewsSimple ns, News news, SimpleDateFormat sf, StringBuilder dates, StringBuilder startDates) {
        // Each event adds one line to dates, holding its start and end joined by " - ". startDates
        // is filled only when there is more than one event, and then it also carries each price in
        // parentheses. Builders passed in are cleared and reused; a null builder is replaced by a
        // local one the caller never sees. A null sf falls back to TimeUtils.dateTimeFormat.
        if (sf == null) {
            sf = TimeUtils.dateTimeFormat;
        }

        if (dates == null) {
            dates = new StringBuilder();
        } else {
            dates.setLength(0);
        }

        boolean multiple = news.events.size() > 1;

        if (startDates == null) {
            startDates = new StringBuilder();
        } else {
            startDates.setLength(0);
        }

        //it will start with new line here
        for (EventTickets et : news.events) {
            //create new line
            dates.append("\n");
            //append to start date only if multiple
            if (multiple) {
                startDates.append("\n");
            }

            if (!EmptyUtils.isEmptyDate(et.start)) {
                String date = sf.format(et.start);
                dates.append(date);
                if (multiple) {
                    startDates.append(date);
                }
            }

            if (!EmptyUtils.isEmptyDate(et.end)) {
                String date = sf.format(et.end);
                dates.append(dates.length() == 0 ? "" : " - ").append(date);
                if (multiple) {
                    startDates.append(dates.length() == 0 ? "" : " - ").append(date);
                }
            }

            if (multiple && !EmptyUtils.isEmptyString(et.price_str)) {
                startDates.append(" (").append(et.price_str).append(")");
            }
        }

        // Every line was prefixed with a newline, so substring(1) drops only the first one. For
        // two events A to B priced "10 EUR" and C to D, the method returns "A - B (10 EUR)\nC - D"
        // and stores it in ns.dateStart, while ns.date gets "A - B\nC - D". With one event,
        // ns.dateStart is set to "" and the single line is returned.
        final String startDate = multiple ? startDates.substring(1) : "";
        //there is a new line character at the beginning
        if (ns != null) {
            ns.dateStart = startDate;
            ns.date = dates.substring(1);
        }

        return multiple ? startDate : dates.substring(1);
    }

    /**
     * An interval with both ends counts as a range, shown once when start equals end. Otherwise
     * the single event date is used, then the creation date, and failing both the result is "".
     * With useCustomFormatter, every date goes through sf. Without it, single dates use the
     * country provider when one is given, and ranges always use TimeUtils.formatDateTime, ignoring
     * sf.
     */
    public static String getEventDateText(News n, CountryProvider cp, boolean useCustomFormatter, SimpleDateFormat sf) {
        String s = "";
        //check if there are 2 dates
        DateInterval dateInterval = n.getEventDateInterval();

        if (useCustomFormatter) {
            if (dateInterval == null || dateInterval.getStart() == null || dateInterval.getEnd() == null) {
                if (n.getEventDate() != null) {
                    s = TimeUtils.formatDateOrDefault(n.getEventDate(), sf);
                } else if (n.created != null) {
                    s = TimeUtils.formatDateOrDefault(n.created, sf);
                }
            } else {
                if (dateInterval.getStart().equals(dateInterval.getEnd())) {
                    s = TimeUtils.formatDateOrDefault(dateInterval.getStart(), sf);
                } else {
                    s = TimeUtils.formatDateOrDefault(dateInterval.getStart(), sf);
                    s += " - ";
                    s += TimeUtils.formatDateOrDefault(dateInterval.getEnd(), sf);
                }
            }
        } else {
            if (dateInterval == null || dateInterval.getStart() == null || dateInterval.getEnd() == null) {
                if (n.getEventDate() != null) {
                    //must think about the country provided. otherwise we show the 'old' format
                    if (cp != null) {
                        s = cp.formatDate(n.getEventDate());
                    } else {
                        s = TimeUtils.formatDateOrDefault(n.getEventDate(), sf);
                    }
                } else if (n.created != null) {
                    if (cp != null) {
                        s = cp.formatDate(n.created);
                    } else {
                        s = TimeUtils.formatDateOrDefault(n.created, sf);
                    }
                }
            } else {
                if (dateInterval.getStart().equals(dateInterval.getEnd())) {
                    s = TimeUtils.formatDateTime(dateInterval.getStart());
                } else {
                    s = TimeUtils.formatDateTime(dateInterval.getStart());
                    s += " - ";
                    s += TimeUtils.formatDateTime(dateInterval.getEnd());
                }
            }
        }

        return s;
    }

    //This just creates a new DateTime instance to get toString() with pattern
    public static String formatDateAndText(Date date, String text) {
        return String.format("%s, %s", new DateTime(date).toString("dd.MM.yyyy"), text);
    }

    /**
     * Produces one of three shapes. A begin date of today gives "Today " plus getTimeRange, even
     * when end falls on a later day. Begin and end on the same day give "dd.MM.yyyy, start -
     * stop". Otherwise the result is "dd.MM.yyyy - dd.MM.yyyy, start - stop". Only calendar days
     * are compared, and ps and ps.begin must not be null.
     */
    public static String formatPublishPeriod(News.PublishSettings ps) {
        LocalDate lBegin = LocalDate.fromDateFields(ps.begin);
        LocalDate now = LocalDate.now();

        if (now.isEqual(lBegin)) {
            return "Today " + getTimeRange(ps); // Today #start# - #stop#
        } else if (lBegin.equals(LocalDate.fromDateFields(ps.end))) {
            return String.format("%s, %s - %s", new DateTime(ps.begin).toString("dd.MM.yyyy"), ps.start, ps.stop);
        } else {
            return String.format("%s - %s, %s - %s",
                    new DateTime(ps.begin).toString("dd.MM.yyyy"),
                    new DateTime(ps.end).toString("dd.MM.yyyy"),
                    ps.start,
                    ps.stop
            );
        }
    }

    public static String formatDateRange(Date start, Date end) {
        // When one end is missing or both are equal, the result is a single formatDateTime value
        // of whichever end is present. Both null give "".
        if (start == null || end == null || start.equals(end)) {
            return start != null ? formatDateTime(start) : end != null ? formatDateTime(end) : "";
        }
        return String.format("%s - %s", formatDateTime(start), formatDateTime(end));
    }

    /**
     * Indexed by Joda day constants, Monday 1 through Sunday 7, so the array needs 8 slots and
     * slot 0 stays null.
     */
    public static String[] getDayNames(Resources res) {
        String[] DAYS_NAMES = new String[8];
        DAYS_NAMES[DateTimeConstants.SUNDAY] = res.getString(2131953368);
        DAYS_NAMES[DateTimeConstants.MONDAY] = res.getString(2131953628);
        DAYS_NAMES[DateTimeConstants.TUESDAY] = res.getString(2131952870);
        DAYS_NAMES[DateTimeConstants.WEDNESDAY] = res.getString(2131953756);
        DAYS_NAMES[DateTimeConstants.THURSDAY] = res.getString(2131953863);
        DAYS_NAMES[DateTimeConstants.FRIDAY] = res.getString(2131953667);
        DAYS_NAMES[DateTimeConstants.SATURDAY] = res.getString(2131952406);
        return DAYS_NAMES;
    }

    /**
     * Splits the time from now until the given date into days, hours and minutes only, dropping
     * seconds. For example, 26 hours 30 minutes ahead gives 1 day, 2 hours, 30 minutes. A past
     * date gives negative fields.
     */
    public static Period getPeriodUntil(Date until) {
        DateTime end = new DateTime(until);
        DateTime now = new DateTime();
        return new Period(now, end, PeriodType.forFields(new DurationFieldType[]{DurationFieldType.days(), DurationFieldType.hours(), DurationFieldType.minutes()}));
    }

    /**
     * Reads the text before the first colon, so "09:30" gives 9. Null, empty or non-numeric input
     * gives 0.
     */
    public static int parseHour(String time) {
        try {
            String[] parts = time.split(":");
            return Integer.parseInt(parts[0]);
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * Sets hour and minute from "HH:mm" and zeroes seconds and milliseconds while keeping the
     * date, so "18:45" gives 18:45:00.000 on that day. The new value is assigned only after the
     * whole chain succeeds, so any bad or out-of-range input returns now unchanged.
     */
    public static DateTime withTime(DateTime now, String time) {
        try {
            String[] parts = time.split(":");
            now = now.withHourOfDay(Integer.parseInt(parts[0])).withMinuteOfHour(Integer.parseInt(parts[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);
        } catch (Exception ignore) {
        }
        return now;
    }

    /**
     * Two ends give "start - stop", for example "08:00 - 20:00". One end gives that end alone, and
     * no ends or a null ps give "".
     */
    public static String getTimeRange(News.PublishSettings ps) {
        if (ps != null) {
            String start = ps.start, stop = ps.stop;
            if (start != null && stop != null) {
                return start + " - " + stop;
            }
            return start != null ? start : stop != null ? stop : "";
        }
        return "";
    }
}
