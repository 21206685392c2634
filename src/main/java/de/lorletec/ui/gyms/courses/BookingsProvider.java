/*
 * Contract for a host holding bookings keyed by string. CourseSchedulesFragment checks whether its
 * activity implements it, and passes the getBookings result to CourseDetailsActivity.
 */
package de.lorletec.ui.gyms.courses;

import de.lorletec.api.modelnoproguard.courses.Booking;

import java.util.HashMap;
import java.util.List;

public interface BookingsProvider {
    void setBookingsMap(HashMap<String, Booking> bookings);

    void updateBookings(HashMap<String, Booking> bookings);

    HashMap<String, Booking> getBookings();

    boolean isBookable(Booking b);

    void removeBookings(HashMap<String, Booking> bookings, List<String> targets);
}
