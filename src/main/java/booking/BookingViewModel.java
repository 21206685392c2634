/*
 * Publishes booking entries through a single LiveData for observers to show. postEntry stamps each
 * entry's type before posting it. addEntry posts a blank entry of a given type, while
 * scheduleBooking and buildBookingEntry fill one from a booking or course schedule and always post
 * it with type 1. buildBookingEntry finds the entry's time range by searching the schedule for the
 * sub-target uid.
 */
package booking;

import app.contract.ThemeView;

import app.util.EqualityUtils;
import app.util.EmptyUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.util.SparseArray;

import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.courses.Schedule;
import de.lorletec.api.modelnoproguard.courses.ScheduleHoliday;

import java.util.List;

public class BookingViewModel extends ViewModel {

    /**
     * Holds only the most recently posted entry; postValue delivers on the main thread, so
     * getEntry can still return the previous entry right after a post.
     */
    public final MutableLiveData<BookingEntry> entries = new MutableLiveData<>();

    public BookingEntry getEntry() {
        return entries.getValue();
    }

    public void addEntry(int type) {
        postEntry(type, new BookingEntry());
    }

    /**
     * The caller's own object gets its type changed and is what observers receive.
     */
    public void postEntry(int type, BookingEntry entry) {
        entry.type = type;
        entries.postValue(entry);
    }

    /**
     * Only courseId, title, start and stop are set on the new CourseSchedule; unless its
     * constructor fills schedule or holidays, the time range falls back to courseStart -
     * courseEnd, and sub_target is the uid searched for.
     */
    public void scheduleBooking(Booking b, ThemeView member, String firstName, String lastName, String email, String phone) {
        CourseSchedule cs = new CourseSchedule();
        cs.courseId = b.courseId;
        cs.title = b.title;
        cs.start = b.courseStart;
        cs.stop = b.courseEnd;
        buildBookingEntry(b._id, b.sub_target, cs, member, firstName, lastName, email, phone);
    }

    public void buildBookingEntry(String bookingId, String subTarget, CourseSchedule schedule,
                                  ThemeView member, String firstName, String lastName, String email, String phone) {
        BookingEntry entry = new BookingEntry();
        entry.member = member;
        entry.booking = bookingId;
        entry.first_name = firstName;
        entry.last_name = lastName;
        entry.email = email;
        entry.phone = phone;

        if (schedule != null) {
            // A child schedule takes course id and title from its parent, but the time lookup
            // below still uses the child's own weekdays, holidays and start/stop.
            CourseSchedule parent = schedule.parent != null ? schedule.parent : schedule;
            entry.courseId = parent.courseId;
            entry.title = parent.title;

            boolean found = false;
            SparseArray<List<Schedule>> weekdays = schedule.schedule;
            if (weekdays != null) {
                // Weekdays are keyed 1 to 7
                for (int i = 1; i <= 7; i++) {
                    List<Schedule> list = schedule.schedule.get(i);
                    if (!EmptyUtils.isEmptyCollection(list)) {
                        for (Schedule s : list) {
                            if (EqualityUtils.stringsEqual(s.uid, subTarget)) {
                                found = true;
                                entry.timeRange = s.start + " - " + s.stop;
                                break;
                            }
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            // Holidays are searched only when no weekday entry matched.
            if (!found && !EmptyUtils.isEmptyCollection(schedule.holidays)) {
                for (ScheduleHoliday s : schedule.holidays) {
                    if (EqualityUtils.stringsEqual(s.uid, subTarget)) {
                        found = true;
                        entry.timeRange = s.start + " - " + s.stop;
                        break;
                    }
                }
            }
            // Falls back to the schedule's overall span; with a null schedule, courseId, title and
            // timeRange stay unset.
            if (!found) {
                entry.timeRange = schedule.start + " - " + schedule.stop;
            }
        }
        postEntry(1, entry);
    }
}
