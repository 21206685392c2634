/*
 * Single-method contract turning a Date into display text, implemented by ApiDateFormatter and
 * SimpleDateFormatter.
 */
package app.image;

import java.util.Date;

public interface DateFormatter {
    String format(Date date);
}
