package app.day;

import java.util.Date;

/**
 * The value of an exercise on one day, with its display text and whether it did not fall against
 * the day before (the trend).
 */
public class DayValue {
    public final float value;
    public final String text;
    public final Date date;
    public boolean trend;

    public DayValue(float value, String text, Date date) {
        this.value = value;
        this.text = text;
        this.date = date;
    }

    public String displayText() {
        return text;
    }

    /**
     * True when the value is not lower than the day before.
     */
    public boolean isPositive() {
        return trend;
    }
}
