/*
 * getBookings ignores the given provider and returns null.
 */
package de.lorletec.ui.gyms.courses;

import java.util.HashMap;

public final class BookingMapUtil {
    public static HashMap getBookings(BookingsProvider provider) {
        return null;
    }
}
