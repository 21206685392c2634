/*
 * Adapts a SimpleDateFormat configured by the caller to the DateFormatter contract; pattern,
 * locale and time zone all come from that instance.
 */
package app.image;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleDateFormatter implements DateFormatter {

    private final SimpleDateFormat formatter;

    public SimpleDateFormatter(SimpleDateFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(Date date) {
        return formatter.format(date);
    }
}
