/*
 * Loads course bookings from CourseService and returns them either as a flat list or grouped by
 * booking target. loadResult picks one of three query modes in a fixed priority: a list of course
 * schedules, a joined set of course ids, or a single course id with a day window or a start date.
 * Each mode builds date-filter strings through a UTC ISO formatter and calls getBookingsForCourse.
 * The returned list is then pruned in place, dropping excluded target/sub-target pairs and,
 * depending on the mode, bookings outside the given ids or weekday.
 */
package de.lorletec.core.jobs.course;

import app.contract.Callback;
import app.image.NewsDates;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import feedback.ResultHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class CourseBookingJob extends AuthenticatedJob<CourseBookingJob.CourseBookingResult> {

    /**
     * Set through CourseServiceInjector; every load path dereferences it.
     */
    CourseService api;

    public CourseBookingJob(CourseBookingParams params) {
        super(params);
    }

    public static CourseBookingParams newParams(String eventId) {
        return new CourseBookingParams(eventId);
    }

    /**
     * Removes bookings from the list in place and passes each remaining booking to the callback. A
     * booking is dropped when its sub_target is in the set that excludedBookings maps its target
     * to. When bookingIds is non-empty, a booking is also dropped when its _id does not appear in
     * bookingIds. For example, with {"t1" -> {"s2"}} a booking t1/s2 is removed while t1/s3 is
     * kept. A null or empty list returns at once, and a null callback only prunes.
     */
    private void filterBookings(List<Booking> list, Map<String, Set<String>> excludedBookings, String bookingIds, Callback<Booking> callback) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }
        // With neither filter active, every booking goes to the callback and the list is left
        // unchanged.
        if (EmptyUtils.isEmptyMap(excludedBookings) && EmptyUtils.isEmptyString(bookingIds)) {
            if (callback != null) {
                for (Booking b : list) {
                    callback.onSuccess(b);
                }
            }
            return;
        }

        Iterator<Booking> it = list.iterator();
        loop:
        while (it.hasNext()) {
            Booking b = it.next();

            if (excludedBookings != null) {
                Set<String> excludedBookingsSet = excludedBookings.get(b.target);
                if (!EmptyUtils.isEmptyCollection(excludedBookingsSet)) {
                    // we exclude some subtargets for this target, so check if
                    // this booking's sub_target is excluded
                    if (excludedBookingsSet.contains(b.sub_target)) {
                        it.remove();
                        continue loop;
                    }
                }
            }
            if (!EmptyUtils.isEmptyString(bookingIds)) {
                if (!bookingIds.contains(b._id)) {
                    it.remove();
                    continue loop;
                }
            }
            if (callback != null) {
                callback.onSuccess(b);
            }
        }
    }

    /**
     * Appends b to the list stored under its target, creating that list on first use.
     */
    private static void groupBookingByTarget(Map<String, List<Booking>> res, Booking b) {
        CollectionUtils.addToMultiMap(res, b.target, b);
    }

    private static void groupBookingByTargetAlt(Map<String, List<Booking>> res, Booking b) {
        CollectionUtils.addToMultiMap(res, b.target, b);
    }

    /**
     * Turns course schedules into a map from a date-filter string to a joined set of course ids,
     * and sets each schedule's realDate as a side effect. Fixed-day schedules yield a one-day
     * window of the form "$gte:<day start>+$lt:<next day start>". Weekly schedules yield an open
     * "$gte:<day start>" filter for their next occurrence. A null or empty list returns null.
     */
    public HashMap<String, String> getCourseIdsByDateFilter(List<CourseSchedule> schedules, SimpleDateFormat format) {
        if (EmptyUtils.isEmptyCollection(schedules)) {
            return null;
        }

        // Keeping two maps separates fixed-date and weekly groups, so the same calendar day
        // produces one key of each filter form instead of being merged.
        Map<DateTime, List<CourseSchedule>> scheduleMapSpecificDate = new HashMap<>();
        Map<DateTime, List<CourseSchedule>> scheduleMapWeekly = new HashMap<>();

        DateTime startOfToday = null;

        for (CourseSchedule s : schedules) {
            if (s.day != null) {
                // specific date schedule
                DateTime dateTime = new DateTime(s.day, DateTimeZone.UTC);
                // realDate is the fixed day with the schedule's start applied in UTC, and grouping
                // uses the start of that day so schedules on the same day share a key.
                s.realDate = NewsDates.withTime(dateTime, s.start).toDate();

                DateTime startOfDay = dateTime.withTimeAtStartOfDay();
                CollectionUtils.addToMultiMap(scheduleMapSpecificDate, startOfDay, s);
            } else {
                // The current UTC instant is taken once, lazily, so all weekly schedules in one
                // call are resolved against the same reference time.
                if (startOfToday == null) {
                    startOfToday = DateTime.now(DateTimeZone.UTC);
                }

                // withDayOfWeek stays inside the current week, so the result can lie in the past.
                // For example, if now is Wednesday 10:00 UTC and the schedule is Monday (1) at
                // 09:00, this gives the Monday two days ago, and the check below moves it to next
                // Monday.
                DateTime dateTime = NewsDates.withTime(startOfToday, s.start).withDayOfWeek(s.dayOfWeek);

                // because joda's dayOfWeek() starts the week with monday
                if (dateTime.isBefore(startOfToday)) {
                    // then add 1 week
                    dateTime = dateTime.plusWeeks(1);
                }

                s.realDate = dateTime.toDate();

                DateTime startOfDay = dateTime.withTimeAtStartOfDay();
                CollectionUtils.addToMultiMap(scheduleMapWeekly, startOfDay, s);
            }
        }

        HashMap<String, String> scheduleIdsByDate = new HashMap<>();
        for (Map.Entry<DateTime, List<CourseSchedule>> e : scheduleMapSpecificDate.entrySet()) {

            // Both bounds are cut to the start of their UTC day before formatting, so the window
            // covers exactly one calendar day.
            String filterStr = String.format("$gte:%s+$lt:%s", format.format(e.getKey().withTimeAtStartOfDay().toDate()), format.format(e.getKey().plusDays(1).withTimeAtStartOfDay().toDate()));
            scheduleIdsByDate.put(filterStr, joinCourseIds(e.getValue()));
        }
        for (Map.Entry<DateTime, List<CourseSchedule>> e : scheduleMapWeekly.entrySet()) {

            String filterStr = String.format("$gte:%s", format.format(e.getKey().toDate()));
            scheduleIdsByDate.put(filterStr, joinCourseIds(e.getValue()));
        }
        return scheduleIdsByDate;
    }

    /**
     * Collects the distinct, non-empty courseId of each schedule's parent and joins them; the Set
     * collapses courses that repeat within a day.
     */
    private String joinCourseIds(List<CourseSchedule> value) {
        Set<String> courseIds = new HashSet<>();
        for (CourseSchedule s : value) {
            if (!EmptyUtils.isEmptyString(s.parent.courseId)) {
                courseIds.add(s.parent.courseId);
            }
        }
        return StringUtils.join(courseIds);
    }

    /**
     * Makes one API call per date filter, prunes excluded sub-targets from each result and merges
     * everything into one map keyed by target. Nothing is published when no filter can be built or
     * when no booking survives.
     */
    private CourseBookingResult loadBookingsBySchedules(CourseBookingParams p, String specialTokens, SimpleDateFormat format) {
        HashMap<String, String> scheduleIdsByDate = getCourseIdsByDateFilter(p.schedules, format);
        if (EmptyUtils.isEmptyMap(scheduleIdsByDate)) {
            publishResult = false;
            return null;
        }

        final Map<String, List<Booking>> resultMap = new HashMap<>();

        for (Map.Entry<String, String> e : scheduleIdsByDate.entrySet()) {

            // Paging, fields and sort from the params apply to each call on its own.
            List<Booking> list = api.getBookingsForCourse(
                    e.getValue(),
                    e.getKey(),
                    specialTokens,
                    p.pageIndex,
                    p.pageSize,
                    p.fields,
                    p.sort);

            // bookingIds is not applied on this path.
            filterBookings(list, CourseBookingParams.getExcludedSubTargets(p), null, (booking) -> groupBookingByTarget(resultMap, booking));
        }


        if (EmptyUtils.isEmptyMap(resultMap)) {
            publishResult = false;
            return null;
        }
        return new CourseBookingResult(resultMap);
    }

    /**
     * Queries all given course ids at once for schedules from the current instant on, then prunes
     * by excluded sub-targets and by p.bookingIds and groups the rest by target. An empty response
     * or a fully filtered result suppresses publishing.
     */
    private CourseBookingResult loadBookingsByCourseIds(CourseBookingParams p, String specialTokens, SimpleDateFormat format) {

        DateTime now = DateTime.now();

        String date = format.format(now.toDate());
        String schedulesDateFilter = String.format("$gte:%s", date);

        String courseIds = p.courseIds;

        List<Booking> list = api.getBookingsForCourse(
                courseIds,
                schedulesDateFilter,
                specialTokens,
                p.pageIndex,
                p.pageSize,
                p.fields,
                p.sort);


        if (EmptyUtils.isEmptyCollection(list)) {
            publishResult = false;
            return null;
        }

        Map<String, List<Booking>> res = new HashMap<>();
        filterBookings(list, CourseBookingParams.getExcludedSubTargets(p), p.bookingIds, (booking) -> groupBookingByTargetAlt(res, booking));

        if (EmptyUtils.isEmptyMap(res)) {
            publishResult = false;
            return null;
        }
        return new CourseBookingResult(res);
    }

    /**
     * Prunes the list in place for the single-course path. It drops excluded target/sub-target
     * pairs and, for an ISO dayOfWeek (1 = Monday), every booking dated on another weekday;
     * bookings without a date are kept. For example, dayOfWeek 3 keeps a Wednesday booking and
     * removes a Thursday one. Zero or below delegates to filterBookings with only the exclusion
     * map.
     */
    private void filterByDayOfWeek(List<Booking> list, Map<String, Set<String>> excludedBookings, int dayOfWeek) {

        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        if (dayOfWeek <= 0) {
            filterBookings(list, excludedBookings, null, null);
            return;
        }

        Iterator<Booking> it = list.iterator();
        loop:
        while (it.hasNext()) {
            Booking b = it.next();

            if (!EmptyUtils.isEmptyMap(excludedBookings)) {
                Set<String> excludedBookingsSet = excludedBookings.get(b.target);
                if (!EmptyUtils.isEmptyCollection(excludedBookingsSet)) {
                    // we exclude some subtargets for this target, so check if
                    // this booking's sub_target is excluded
                    if (excludedBookingsSet.contains(b.sub_target)) {
                        it.remove();
                        continue loop;
                    }
                }
            }

            if (b.date != null) {
                LocalDate ld = new LocalDate(b.date);
                if (ld.getDayOfWeek() != dayOfWeek) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Copies page and unbounded from the params into the result holder for receivers of the event.
     */
    @Override
    protected ResultHolder<CourseBookingResult> createResultEvent() {
        CourseBookingRequest r = new CourseBookingRequest(eventId);
        r.page = CourseBookingParams.getPage((CourseBookingParams) jobParams);
        r.unbounded = CourseBookingParams.isUnbounded((CourseBookingParams) jobParams);
        return r;
    }

    /**
     * Non-empty schedules take precedence over courseIds, and courseIds take precedence over
     * courseId. Only the last path uses date, startDate and dayOfWeek.
     */
    @Override
    protected CourseBookingResult loadResult() {

        CourseBookingParams p = (CourseBookingParams) jobParams;

        // SimpleDateFormat holds mutable state, so each run creates its own.
        final SimpleDateFormat format = TimeUtils.createUtcIsoFormat();

        DateTime now = DateTime.now();

        String date = format.format(now.toDate());
        // The same specialTokens value, "$null" plus a "$gte:<now>" bound, is passed to every
        // query path.
        String specialTokens = String.format("$null,$gte:%s", date);

        if (!EmptyUtils.isEmptyCollection(p.schedules)) {
            return loadBookingsBySchedules(p, specialTokens, format);
        }
        if (!EmptyUtils.isEmptyString(p.courseIds)) {
            return loadBookingsByCourseIds(p, specialTokens, format);
        }

        String scheduleDateFilter;
        if (CourseBookingParams.getDate(p) != null) {
            String startDate = format.format(CourseBookingParams.getDate(p).withTimeAtStartOfDay().toDate());
            String endDate = format.format(CourseBookingParams.getDate(p).plusDays(1).withTimeAtStartOfDay().toDate());
            scheduleDateFilter = String.format("$gte:%s+$lt:%s", startDate, endDate);
        } else {
            // Without a start date, the current time is written back into the params, so running
            // the same params again reuses this instant.
            if (CourseBookingParams.getStartDate(p) == null) {
                CourseBookingParams.setStartDate(p, DateTime.now());
            }

            scheduleDateFilter = String.format("$gte:%s", format.format(CourseBookingParams.getStartDate(p).toDate()));
        }

        List<Booking> list = api.getBookingsForCourse(
                p.courseId,
                scheduleDateFilter,
                specialTokens,
                p.pageIndex,
                p.pageSize,
                p.fields,
                p.sort);

        // A null or empty list passes through unchanged and is still published inside the result.
        filterByDayOfWeek(list, CourseBookingParams.getExcludedSubTargets(p), CourseBookingParams.getDayOfWeek2(p));
        return new CourseBookingResult(list);
    }


    /**
     * Builder and carrier for one query, with fields and sort set to fixed defaults. The job reads
     * the private fields through the package-private static accessors, and loadResult writes
     * startDate back through setStartDate.
     */
    public static class CourseBookingParams extends JobParamsBuilder {

        private int page;
        private int dayOfWeek;
        private DateTime date, startDate;
        private boolean unbounded;
        // for excluding some bookings by target and sub target
        private Map<String, Set<String>> excludedSubTargets;

        static int getPage(CourseBookingParams p) {
            return p.page;
        }

        static DateTime getStartDate(CourseBookingParams p) {
            return p.startDate;
        }

        static void setStartDate(CourseBookingParams p, DateTime startDate) {
            p.startDate = startDate;
        }

        static int getDayOfWeek2(CourseBookingParams p) {
            return p.dayOfWeek;
        }

        static DateTime getDate(CourseBookingParams p) {
            return p.date;
        }

        static boolean isUnbounded(CourseBookingParams p) {
            return p.unbounded;
        }

        static Map getExcludedSubTargets(CourseBookingParams p) {
            return p.excludedSubTargets;
        }

        public Integer pageIndex, pageSize;
        public String courseId;
        public String courseIds;
        public String bookingIds;
        public List<CourseSchedule> schedules;

        public CourseBookingParams(String eventId) {
            super(eventId);
            // with specific fields that we need
            fields = "date,target,sub_target,total_tickets,reserved_tickets,waiting_list_count,sold_tickets,tickets,tickets,waiting_lists,available_from,available_to,magicline_class_slot_id,poi_id";
            // sort by date
            sort = "date";
            // pageSize and pageIndex both default to 1 and are passed unchanged to every
            // getBookingsForCourse call.
            pageSize = pageIndex = 1;
        }

        /**
         * Maps a booking target to the sub_target values to drop; a null map, or a target with an
         * empty set, excludes nothing.
         */
        public CourseBookingParams setExcludedSubTargets(Map<String, Set<String>> excludedSubTargets) {
            this.excludedSubTargets = excludedSubTargets;
            return this;
        }

        public CourseBookingParams setCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        /**
         * A null set leaves any earlier courseIds untouched; otherwise the ids are joined into the
         * single string the course-id path sends.
         */
        public CourseBookingParams setCourseIds(Set<String> courseIds) {
            if (courseIds == null) {
                return this;
            }
            this.courseIds = StringUtils.join(courseIds);
            return this;
        }

        public CourseBookingParams setCourseIdsJoined(String courseIds) {
            this.courseIds = courseIds;
            return this;
        }

        /**
         * Read only by the course-id path, where bookings whose _id is absent from this string are
         * dropped.
         */
        public CourseBookingParams setBookingIds(String bookingIds) {
            this.bookingIds = bookingIds;
            return this;
        }

        public CourseBookingParams setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public CourseBookingParams setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public CourseBookingParams setUnbounded() {
            this.unbounded = true;
            return this;
        }

        public CourseBookingParams setSchedules(List<CourseSchedule> schedules) {
            this.schedules = schedules;
            return this;
        }

        @Override
        public CourseBookingJob createJob() {
            return new CourseBookingJob(this);
        }
    }

    /**
     * Only one field is set, depending on the constructor: bookings on the single-course path,
     * bookingsByTarget on the schedule and course-id paths.
     */
    public static class CourseBookingResult {

        public CourseBookingResult(List<Booking> list) {
            this.bookings = list;
        }

        public CourseBookingResult(Map<String, List<Booking>> res) {
            this.bookingsByTarget = res;
        }

        public List<Booking> bookings;
        public Map<String, List<Booking>> bookingsByTarget;
    }

    public static class CourseBookingRequest extends ResultHolder<CourseBookingResult> {

        public int page;
        public boolean unbounded;

        CourseBookingRequest(String eventId) {
            super(eventId);
        }
    }
}
