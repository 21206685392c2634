/*
 * Checks the text that Hours.getHoursString builds for a week with two Monday ranges, an empty
 * Tuesday range, one Sunday range and a holiday range. Days come out Monday first, with a day's
 * ranges joined by a comma and days by a newline. The holiday line comes last. The plain
 * Application config keeps the app's own startup out of the test.
 */
package de.lorletec.core.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.course.TimeRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A gym's opening hours as its details page prints them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HoursTest {

    /**
     * Builds one range from its start and stop strings.
     */
    private static TimeRange range(String start, String stop) {
        TimeRange range = new TimeRange();
        range.start = start;
        range.stop = stop;
        return range;
    }

    @Test
    public void daysMondayFirstAndHolidaysLast() {
        Hours hours = new Hours();
        hours.monday = new TimeRange[]{range("08:00", "12:00"), range("14:00", "18:00")};
        // Empty start and stop: the expected text has no Tuesday line.
        hours.tuesday = new TimeRange[]{range("", "")};
        hours.sunday = new TimeRange[]{range("10:00", "16:00")};
        hours.holiday = new TimeRange[]{range("09:00", "13:00")};
        Context context = RuntimeEnvironment.getApplication();
        // The holiday label is read from the app's resources by id, so the expected text follows
        // whatever that string holds.
        assertEquals("Monday 08:00 - 12:00, 14:00 - 18:00\nSunday 10:00 - 16:00\n"
                        + context.getString(0x7f13037e) + " 09:00 - 13:00",
                hours.getHoursString(context));
    }
}
