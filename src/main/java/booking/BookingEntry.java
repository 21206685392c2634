/*
 * Booking display data added on top of BookingCustomer: entry type, course, title, time range,
 * member.
 */
package booking;

import app.contract.ThemeView;

import app.course.BookingCustomer;

public class BookingEntry extends BookingCustomer {

    public int type;
    public String title;
    public String timeRange;
    public String courseId;
    public ThemeView member;
}
