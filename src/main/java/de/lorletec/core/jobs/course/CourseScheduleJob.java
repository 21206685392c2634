/*
 * Fetches the courses of a POI or a profile and builds a CourseScheduleIndex of weekly slots per
 * weekday plus one-off holiday dates. Each course's seven day lists become CourseSchedule entries.
 * Hidden slots, which are recorded per course in childCourseIds, are removed, as are slots
 * cancelled on their next occurrence. A replacement instructor is applied when the replacement
 * date matches that occurrence. Holiday dates from today on are grouped by day, and only when
 * there are none do weekly entries get a concrete next realDate. Finally the schedules are sorted,
 * and entries of courses with hidden slots get those slots as disabledSlots.
 */
package de.lorletec.core.jobs.course;

import app.contract.AppConfig;
import app.course.CourseScheduleIndex;
import entries.IdLabelEntry;
import app.image.ImageUtils;
import app.image.NewsDates;
import app.model2.Dimensions;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.courses.HoursSchedule;
import de.lorletec.api.modelnoproguard.courses.Schedule;
import de.lorletec.api.modelnoproguard.courses.ScheduleHoliday;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;

public class CourseScheduleJob extends AuthenticatedJob<CourseScheduleIndex> {

    AppConfig settings;
    /**
     * Set through CourseScheduleJobInjector; loadResult calls it before anything else.
     */
    CourseApi courseService;

    public CourseScheduleJob(CourseScheduleParams p) {
        super(p);
    }

    public static CourseScheduleParams newParams(String eventId) {
        return new CourseScheduleParams(eventId);
    }

    /**
     * Returns midnight, in the default zone, of the next date that falls on the ISO weekday
     * dayOfWeek, counting today, where today is the current ISO weekday. For example, today 5
     * (Friday) with dayOfWeek 2 gives next week's Tuesday, while dayOfWeek 5 gives today. Values
     * outside 1 to 6 map to Sunday.
     */
    private Date nextWeekdayDate(int dayOfWeek, int today) {
        DateTime now = DateTime.now();
        // The week is added first because withDayOfWeek stays inside the current Monday-based week
        // and would otherwise return an earlier day.
        if (dayOfWeek < today) {
            // then add 1 week
            now = now.withFieldAdded(DurationFieldType.weeks(), 1);
        }

        switch (dayOfWeek) {
            case 1:
                return now.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().toDate();
            case 2:
                return now.withDayOfWeek(DateTimeConstants.TUESDAY).withTimeAtStartOfDay().toDate();
            case 3:
                return now.withDayOfWeek(DateTimeConstants.WEDNESDAY).withTimeAtStartOfDay().toDate();
            case 4:
                return now.withDayOfWeek(DateTimeConstants.THURSDAY).withTimeAtStartOfDay().toDate();
            case 5:
                return now.withDayOfWeek(DateTimeConstants.FRIDAY).withTimeAtStartOfDay().toDate();
            case 6:
                return now.withDayOfWeek(DateTimeConstants.SATURDAY).withTimeAtStartOfDay().toDate();
            default:
                return now.withDayOfWeek(DateTimeConstants.SUNDAY).withTimeAtStartOfDay().toDate();
        }
    }

    /**
     * Turns one day's Schedule list into CourseSchedule entries for weekday dayOfWeek. Hidden and
     * cancelled entries are removed from the list itself, so the course's own day list changes.
     * Returns null for a null or empty list, and an empty list when every entry was removed.
     */
    private ArrayList<CourseSchedule> expandDaySchedules(CourseSchedule parent, List<Schedule> list, int dayOfWeek, int day, CourseScheduleIndex res) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return null;
        }
        ArrayList<CourseSchedule> arr = new ArrayList<>();
        for (Iterator<Schedule> it = list.iterator(); it.hasNext(); ) {
            Schedule s = it.next();

            // The uid of a hidden slot is collected under the parent course id in
            // res.childCourseIds, with the map and the set created on first use.
            if (s.is_hidden) {
                if (res.childCourseIds == null) {
                    res.childCourseIds = new HashMap<>();
                }
                Set<String> hiddenCourseUIDs = res.childCourseIds.get(parent.courseId);
                if (hiddenCourseUIDs == null) {
                    hiddenCourseUIDs = new HashSet<>();
                    res.childCourseIds.put(parent.courseId, hiddenCourseUIDs);
                }
                hiddenCourseUIDs.add(s.uid);
                it.remove();
                continue;
            }

            // check for cancellation dates
            Date scheduledTmpDate = null;
            boolean canceled = false;
            if (!EmptyUtils.isEmptyCollection(s.cancellation_dates)) {
                // The next occurrence date is computed lazily, only for slots with cancellations
                // or a replacement, and is shared by both checks.
                scheduledTmpDate = nextWeekdayDate(dayOfWeek, day);
                for (Date cancelDate : s.cancellation_dates) {
                    if (cancelDate == null) {
                        continue;
                    }

                    // Each cancellation date is cut to its day with TimeUtils.clearTime and
                    // compared with equals, so it cancels the slot only when it matches the
                    // computed occurrence exactly; null dates are skipped.
                    Calendar tmp = Calendar.getInstance();
                    tmp.setTime(cancelDate);
                    TimeUtils.clearTime(tmp);

                    if (tmp.getTime().equals(scheduledTmpDate)) {
                        // then ignore it
                        canceled = true;
                        it.remove();
                        break;
                    }
                }
            }

            if (canceled) {
                continue;
            }

            // check for replacements
            if (s.replacement_date != null) {
                if (scheduledTmpDate == null) {
                    scheduledTmpDate = nextWeekdayDate(dayOfWeek, day);
                }

                Calendar tmp = Calendar.getInstance();
                tmp.setTime(s.replacement_date);
                TimeUtils.clearTime(tmp);

                // The replacement instructor is copied onto the Schedule itself only when the
                // replacement date is the next occurrence and an instructor is given.
                if (tmp.getTime().equals(scheduledTmpDate)) {
                    if (s.replacement_instructor != null) {
                        s.instructor_profile = s.replacement_instructor;
                    }
                }
            }

            CourseSchedule cs = new CourseSchedule(parent, s, dayOfWeek);
            arr.add(cs);
        }
        return arr;
    }

    @Override
    protected ResultHolder<CourseScheduleIndex> createResultEvent() {
        return new IdLabelEntry(page, eventId);
    }

    @Override
    protected CourseScheduleIndex loadResult() {
        CourseScheduleParams p = (CourseScheduleParams) jobParams;

        List<Course> courses;
        if (p.forPoi) {
            courses = courseService.getCoursesForPoi(p.targetId, p.visibility, p.activeOnly, p.pageNumber, p.limit).data;
        } else {
            courses = courseService.getCoursesForProfile(p.targetId, p.visibility, p.pageNumber, p.limit).data;
        }
        // Returns null, building no index, when the service reports no course data.
        if (courses == null) {
            return null;
        }

        CourseScheduleIndex result = new CourseScheduleIndex();
        // current day of week
        Calendar cal = Calendar.getInstance();
        // today is the ISO weekday (1 = Monday) used to resolve each slot's next occurrence.
        int today = TimeUtils.getIsoDayOfWeek(cal);
        cal.add(Calendar.WEEK_OF_YEAR, 1);
        TimeUtils.clearTime(cal);
        // now
        cal = Calendar.getInstance();
        // The current hour and today's midnight decide which holiday dates still count.
        int mCalHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        TimeUtils.clearTime(cal);
        Date date = cal.getTime();
        Dimensions dim = ImageUtils.createScaledConfigFromResources(getApplicationContext().getResources());

        // data
        ArrayList<CourseSchedule> daySchedules;
        ArrayList<CourseSchedule> dateSchedules = null;
        for (Course c : courses) {
            HoursSchedule hsc = c.getSchedule();
            CourseSchedule cs = null;

            if (!EmptyUtils.isEmptyCollection(c.holiday_schedule)) {
                // deal with specific date schedules
                for (ScheduleHoliday h : c.holiday_schedule) {
                    if (h.date != null) {
                        Date tmpDate = h.date;
                        // A holiday date is kept when it is after today, or when it is today and
                        // the current hour does not exceed TimeUtils.parseTimeCached of its start.
                        // Dates before today's midnight are dropped.
                        if (!tmpDate.before(date)) {
                            if (!h.date.equals(date)
                                    || (mCalHourOfDay <= TimeUtils.parseTimeCached(h.start))) {

                                if (dateSchedules == null) {
                                    dateSchedules = new ArrayList<>();
                                }

                                // A new parent CourseSchedule is made for each kept holiday, and
                                // the last one is reused below for the same course's weekly slots.
                                cs = new CourseSchedule(c, false, dim);
                                CourseSchedule scheduleSpecificDate = new CourseSchedule(cs, h);
                                dateSchedules.add(scheduleSpecificDate);
                            }
                        }
                    }
                }
            }

            // Courses without a weekly schedule stop here, after their holiday dates have been
            // collected.
            if (hsc == null || hsc.isEmpty()) {
                continue;
            }

            if (cs == null) {
                cs = new CourseSchedule(c, false, dim);
            }

            // j runs from 0 to 6 for the index's day slots, while j + 1 is passed as the ISO
            // weekday, so the slots of getDay(0) are treated as Monday.
            for (int j = 0; j < 7; j++) {
                List<Schedule> schedules = hsc.getDay(j);
                daySchedules = expandDaySchedules(cs, schedules, j + 1, today, result);

                result.addSchedules(j, daySchedules);
            }
        }

        // When any holiday date was collected, only schedulesByDate is filled and weekly entries
        // get no realDate; the TreeMap keeps the days in ascending order.
        if (dateSchedules != null) {
            result.schedulesByDate = new TreeMap<>();
            for (CourseSchedule cs : dateSchedules) {
                CollectionUtils.addToMultiMap(result.schedulesByDate, cs.day, cs);
            }
        } else if (!EmptyUtils.isEmptySparseArray(result.schedulesById)) {

            // startOfToday is the current UTC instant, not midnight, so each weekly slot gets its
            // next start at or after now. For example, on Thursday at 15:00 UTC a Thursday slot at
            // 14:00 becomes next Thursday at 14:00.
            DateTime startOfToday = DateTime.now(DateTimeZone.UTC);
            for (int i = 0, ni = result.schedulesById.size(); i < ni; i++) {
                List<CourseSchedule> list = result.schedulesById.valueAt(i);
                for (CourseSchedule s : list) {
                    DateTime dateTime = NewsDates.withTime(startOfToday, s.start).withDayOfWeek(s.dayOfWeek);

                    // because joda's dayOfWeek() starts the week with monday
                    if (dateTime.isBefore(startOfToday)) {
                        // then add 1 week
                        dateTime = dateTime.plusWeeks(1);
                    }

                    s.realDate = dateTime.toDate();

                }
            }
        }
        result.sortSchedules();
        // Each entry whose course has hidden slots gets a single-entry map from its course id to
        // the hidden uids collected above.
        if (!EmptyUtils.isEmptyMap(result.childCourseIds) && !EmptyUtils.isEmptySparseArray(result.schedulesById)) {

            for (int i = 0, ni = result.schedulesById.size(); i < ni; i++) {
                List<CourseSchedule> list = result.schedulesById.valueAt(i);
                if (EmptyUtils.isEmptyCollection(list)) {
                    continue;
                }

                for (CourseSchedule s : list) {
                    String courseId = s.getCourseId();
                    Set<String> selectedCourseUIDs = result.childCourseIds.get(courseId);

                    if (!EmptyUtils.isEmptyCollection(selectedCourseUIDs)) {
                        s.disabledSlots = Collections.singletonMap(courseId, selectedCourseUIDs);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Defaults to querying by POI, page 1, with a limit of 1000 courses.
     */
    public static class CourseScheduleParams extends JobParamsBuilder {

        public boolean forPoi = true;
        public Boolean activeOnly;
        public String visibility;

        public CourseScheduleParams(String eventId) {
            super(eventId);
            pageNumber = 1;
            limit = 1000;
        }

        /**
         * true maps to the visibility value "hidden" and false to "show"; if this is never called,
         * null is sent.
         */
        public CourseScheduleParams setVisibility(boolean b) {
            visibility = b ? "hidden" : "show";
            return this;
        }

        /**
         * false makes loadResult query by profile, using targetId as the profile id.
         */
        public CourseScheduleParams setForPoi(Boolean forPoi) {
            this.forPoi = forPoi;
            return this;
        }

        /**
         * Sent only on the POI path; the profile query does not take it.
         */
        public CourseScheduleParams setActiveOnly(Boolean activeOnly) {
            this.activeOnly = activeOnly;
            return this;
        }

        /**
         * The POI (or POI query, e.g. "poi::a,poi::b") whose courses are loaded.
         */
        public CourseScheduleParams withPoiIds(String poiIds) {
            this.targetId = poiIds;
            return this;
        }

        @Override
        public CourseScheduleJob createJob() {
            return new CourseScheduleJob(this);
        }
    }
}
