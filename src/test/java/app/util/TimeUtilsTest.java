/*
 * Checks TimeUtils' clock and duration strings against fixed inputs, one assertion per case; the
 * methods are called statically, so the two tests share no state.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Workout durations as the workout screens print them. */
public class TimeUtilsTest {

    @Test
    public void clockShowsHoursOnlyWhenThereAreAny() {
        // 87.0333 minutes is 87 minutes plus about 2 seconds (0.0333 × 60), so 1 h 27 min 2 s. The
        // hour appears only because the value reaches 60 minutes.
        assertEquals("1:27:02", TimeUtils.formatMinutesClock(87.0333f));
        assertEquals("1:30", TimeUtils.formatMinutesClock(1.5f));
        assertEquals("00:45", TimeUtils.formatMinutesClock(0.75f));
        assertEquals("00:00", TimeUtils.formatMinutesClock(0));
        assertEquals("3:05", TimeUtils.formatSecondsClock(185.4f));
        // 3725 seconds is 1 h (3600) + 2 min (120) + 5 s. The Hms form pads the hours too, even
        // when there are none, as the next line shows.
        assertEquals("01:02:05", TimeUtils.formatSecondsHms(3725));
        assertEquals("00:00:09", TimeUtils.formatSecondsHms(9));
    }

    @Test
    public void durationInHoursAndMinutes() {
        // 4500 seconds is 75 minutes, split as 1 h 15 min. The unit labels come from the caller,
        // and a zero part is left out unless both parts are zero.
        assertEquals("1 h 15 min", TimeUtils.formatDurationHm(4500, "h", "min"));
        assertEquals("1 h", TimeUtils.formatDurationHm(3600, "h", "min"));
        assertEquals("0 min", TimeUtils.formatDurationHm(0, "h", "min"));
        assertEquals("1 h 27 min", TimeUtils.formatDurationMinutes(87.4f, "h", "min"));
        assertEquals("2 h", TimeUtils.formatDurationMinutes(120, "h", "min"));
    }
}
