/*
 * Models a course's weekly timetable and its single time slots, used both as the course-level
 * record and as per-slot children that point back to it. The Course constructor copies course data
 * and stats and can fill the weekday map from the course's HoursSchedule. The child constructors
 * take a parent plus either a Schedule, which is also added to the parent's list for that weekday,
 * or a ScheduleHoliday, which gives a dated slot. Bookings are merged in through addUpdateBookings
 * before availability, full-booking and sorting calls, which read that list directly.
 */
package de.lorletec.api.modelnoproguard.courses;

import app.availability.Availability;

import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import android.util.SparseArray;

import app.model2.Dimensions;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.model.common.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;

/**
 * Marked for Parceler, which works through the public fields declared here.
 */
@Parcel
public class CourseSchedule {

    public String poiId;
    public String courseId;
    public String title;
    public String description;

    public boolean isLiked;
    public boolean isRated;
    public boolean isShared;

    public int likeCount;
    public int rateCount;
    public float avgRate;
    public int shareCount;
    public int commentCount;

    public Image thumb;

    public Image video;

    public List<ScheduleHoliday> holidays;

    // Schedule list per day of week [1..7]
    public SparseArray<List<Schedule>> schedule;

    /**
     * Stays null until addUpdateBookings is first called; fullyBooked, getMaxAvailability and the
     * loops that depend on it need it set.
     */
    public List<Booking> bookings;

    public Map<String, Set<String>> disabledSlots;


    public String uid;
    public int dayOfWeek;
    public String start;
    public String stop;
    public String location;
    // data copied from Schedule
    public String instructorName;
    public String instructorId;
    public String instructorAvatarCloudId;
    public String instructorAvatarCloudName;
    public int instructorAvatarW;
    public int instructorAvatarH;
    public String instructorAvatarUrl;
    /**
     * Set only by the two child constructors; a course-level instance has a null parent.
     */
    public CourseSchedule parent;
    public boolean listItemExpanded;
    /**
     * Set by the first sortBookings call, even when there are no bookings, so bookings added later
     * stay unsorted unless this flag is cleared.
     */
    public boolean sorted;

    // holiday is set
    public Date day;

    public Date realDate;

    public CourseSchedule() {
    }

    // Fill schedule
    public CourseSchedule(Course course, boolean withSchedule, Dimensions d) {
        poiId = course.getPoiId();
        courseId = course._id;
        title = course.title;
        description = course.desc;
        isLiked = course.isLiked;
        isRated = course.isRated;
        isShared = course.isShared;
        likeCount = course.likeCount;
        rateCount = course.getRateCount();
        avgRate = course.getRatingAverage();
        shareCount = course.shareCount;
        commentCount = course.commentCount;

        // Thumbnail and video are both resolved for the dimensions d.
        thumb = Image.fromUrl(course.getThumb(d));
        video = Image.fromMedia(course.getVideo(), d);

        // Holds a reference to the course's own holiday list, not a copy.
        holidays = course.holiday_schedule;

        if (withSchedule) {
            fillSchedule(course);
        }
    }

    public CourseSchedule(CourseSchedule parent, Schedule s, int dayOfWeek) {
        this.parent = parent;
        uid = s.uid;
        // A hidden slot keeps only parent and uid. It is not added to the parent's weekday list,
        // and its times and instructor fields stay at their defaults.
        if(s.is_hidden) {
            return;
        }
        List<Schedule> list;
        // Creates the parent's map and the list for this day on demand, then appends s. Three
        // children built for day 2 leave three entries in the parent's list for key 2.
        if (this.parent.schedule == null) {
            this.parent.schedule = new SparseArray<>();
            list = new ArrayList<>();
            this.parent.schedule.put(dayOfWeek, list);
        } else {
            list = this.parent.schedule.get(dayOfWeek);
            if (list == null) {
                list = new ArrayList<>();
                this.parent.schedule.put(dayOfWeek, list);
            }
        }
        list.add(s);

        this.dayOfWeek = dayOfWeek;
        start = s.start;
        stop = s.stop;
        location = s.location;
        // Instructor data is copied here and then written back into s. A missing thumb leaves the
        // avatar fields null or 0, and those defaults overwrite the ones in s.
        if (s.instructor_profile != null) {
            instructorName = s.instructor_profile.getFullName();
            instructorId = s.instructor_profile.getId();
            MediaSimple thumb = s.instructor_profile.getThumb();
            if (thumb != null) {
                instructorAvatarCloudId = thumb.cloudinary_id;
                instructorAvatarCloudName = thumb.cloudinary_name;
                instructorAvatarW = (int) thumb.width;
                instructorAvatarH = (int) thumb.height;
            }

            s.instructorName = instructorName;
            s.instructorId = instructorId;
            s.instructorAvatarCloudId = instructorAvatarCloudId;
            s.instructorAvatarCloudName = instructorAvatarCloudName;
            s.instructorAvatarW = instructorAvatarW;
            s.instructorAvatarH = instructorAvatarH;
        }
    }

    /**
     * Builds a dated child from a holiday entry. The parent's map is created if absent but gets no
     * entry, and dayOfWeek stays 0.
     */
    public CourseSchedule(CourseSchedule parent, ScheduleHoliday schedule) {
        this.parent = parent;
        uid = schedule.uid;
        if (parent.schedule == null)
            parent.schedule = new SparseArray<>();

        start = schedule.start;
        stop = schedule.stop;
        location = schedule.location;
        day = schedule.date;

        if (schedule.instructor != null) {
            instructorName = schedule.instructor.getFullName();
            instructorId = schedule.instructor._id;
            MediaSimple thumb = schedule.instructor.getThumb();
            if (thumb != null) {
                instructorAvatarCloudId = thumb.cloudinary_id;
                instructorAvatarCloudName = thumb.cloudinary_name;
                instructorAvatarW = (int) thumb.width;
                instructorAvatarH = (int) thumb.height;
            }
        }
    }

    private void fillSchedule(Course c) {
        HoursSchedule schedule = c.getSchedule();
        if(schedule == null) {
            return;
        }

        // HoursSchedule days 0 to 6 are stored under keys 1 to 7, so getDay(0) lands under key 1.
        for (int i = 0; i < 7; i++) {
            setCourseSchedule(schedule.getDay(i), i + 1);
        }
    }

    /**
     * Null or empty lists are skipped, so no weekday key maps to an empty list. The given list
     * itself is stored, and when a list already exists for that day, addAll grows that existing
     * list in place.
     */
    private void setCourseSchedule(List<Schedule> schedule, int dayOfWeek) {
        if (EmptyUtils.isEmptyCollection(schedule)) {
            return;
        }
        if (this.schedule == null) {
            this.schedule = new SparseArray<>();
            this.schedule.put(dayOfWeek, schedule);
        } else {
            List<Schedule> s = this.schedule.get(dayOfWeek);
            if (s == null) {
                this.schedule.put(dayOfWeek, schedule);
            } else {
                s.addAll(schedule);
            }
        }
    }

    /**
     * The first call copies the incoming list. Later calls with update merge by _id: a match
     * updates the old booking in place, and anything else is appended. Without update, everything
     * is appended, duplicates included. Existing [a1, b1] merged with [b2, c], where b1 and b2
     * share an _id, gives [a1, b1 updated from b2, c].
     */
    public void addUpdateBookings(List<Booking> bookings, boolean update) {
        if (this.bookings == null) {
            this.bookings = new ArrayList<>(bookings);
        } else {
            if (update) {
                outer:
                for (Booking newBooking : bookings) {
                    for (Booking oldBooking : this.bookings) {
                        if (oldBooking._id.equals(newBooking._id)) {
                            oldBooking.update(newBooking, true);
                            continue outer;
                        }
                    }
                    this.bookings.add(newBooking);
                }
            } else {
                this.bookings.addAll(bookings);
            }
        }
    }

    /**
     * Returns true when every booking reports fully booked, which includes an empty list.
     */
    public boolean fullyBooked() {
        for (final Booking b : bookings) {
            if (!b.fullyBooked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Children report the parent's course id, and the course-level instance reports its own.
     */
    public String getCourseId() {
        return parent == null ? courseId : parent.courseId;
    }

    /**
     * The URL is built once and cached in instructorAvatarUrl, so later calls with a different
     * size still return the first URL. Without a cloud id it returns whatever is stored, possibly
     * null.
     */
    public String getInstructorAvatar(int size) {
        if (instructorAvatarUrl == null && !EmptyUtils.isEmptyString(instructorAvatarCloudId)) {
            instructorAvatarUrl = CloudinaryUrls.getUrl(instructorAvatarCloudId, instructorAvatarCloudName, instructorId,
                    instructorAvatarW, instructorAvatarH, size);
        }
        return instructorAvatarUrl;
    }

    /**
     * Returns the best availability across bookings. available ends the search at once, and
     * willBeAvailable outranks notAvailable; for [notAvailable, willBeAvailable] the result is
     * willBeAvailable.
     */
    public Availability getMaxAvailability() {
        Availability result = Availability.notAvailable;
        for (Booking booking : bookings) {
            Availability a = booking.checkAvailability();
            if (a == Availability.available) {
                return Availability.available;
            } else if (a == Availability.willBeAvailable) {
                result = Availability.willBeAvailable;
            }
        }
        return result;
    }

    public void sortBookings() {
        if (sorted) {
            return;
        }
        sorted = true;
        if (EmptyUtils.isEmptyCollection(bookings)) {
            return;
        }
        // Sorts by booking date, earliest first.
        Collections.sort(bookings, (lhs, rhs) -> lhs.date.compareTo(rhs.date));
    }

    @Override
    public String toString() {
        return getCourseId() + " ('" + start + "' - '" + stop + "')";
    }
}
