/*
 * Groups course schedules by integer course id in a SparseArray that is created on the first
 * non-empty add, merging repeated additions for the same id into one list. Callers add schedules,
 * may then sort each list by start time, and read lists back by id or collect the distinct parent
 * course ids the schedules reference. The index stores the caller's list objects rather than
 * copies, so a later add for the same id appends into the first list that was passed in.
 */
package app.course;

import app.util.EmptyUtils;
import app.util.TimeUtils;

import android.util.SparseArray;

import de.lorletec.api.modelnoproguard.courses.CourseSchedule;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * index of course schedules grouped by course id
 */
public class CourseScheduleIndex {

    private static int compareByStart(CourseSchedule a, CourseSchedule b) {
        // Orders ascending by the int that TimeUtils.parseTimeCached returns for each start
        // string, so the earlier parsed start comes first.
        return Integer.compare(TimeUtils.parseTimeCached(a.start), TimeUtils.parseTimeCached(b.start));
    }

    public SparseArray<List<CourseSchedule>> schedulesById;

    public Map<String,Set<String>> childCourseIds;

    public TreeMap<Date, List<CourseSchedule>> schedulesByDate;

    /**
     * add schedules to the index if not null or empty
     */
    public void addSchedules(int courseId, List<CourseSchedule> schedules) {
        if (EmptyUtils.isEmptyCollection(schedules)) {
            return;
        }
        // Until the first non-empty add the array stays null, which makes getSchedules return null
        // and getParentCourseIds return null.
        if (schedulesById == null) {
            schedulesById = new SparseArray<>();
            schedulesById.put(courseId, schedules);
        } else {
            List<CourseSchedule> list = schedulesById.get(courseId);
            if (list == null) {
                // The caller's list itself is stored, so it must accept addAll if more schedules
                // for the same id may follow.
                list = schedules;
                schedulesById.put(courseId, list);
            } else {
                //join lists
                list.addAll(schedules);
            }
        }
    }

    /**
     * loop all items and return all discrete parent course ids which are referenced by course schedules,
     * or null if the index is empty
     */
    public Set<String> getParentCourseIds() {
        // A never-filled index gives null, while a filled index whose schedules have no parent
        // course id gives an empty set.
        if (EmptyUtils.isEmptySparseArray(schedulesById)) {
            return null;
        }

        Set<String> parentCourseIds = new HashSet<>();
        for (int idx = 0; idx < schedulesById.size(); idx ++) {
            List<CourseSchedule> schedules = schedulesById.valueAt(idx);

            if (!EmptyUtils.isEmptyCollection(schedules)) {
                for (CourseSchedule schedule : schedules) {
                    //check parent course id
                    if (schedule.parent != null && !EmptyUtils.isEmptyString(schedule.parent.courseId)) {
                        // The HashSet drops repeats, so three schedules that share parent id "7"
                        // add one entry.
                        parentCourseIds.add(schedule.parent.courseId);
                    }
                }
            }
        }
        return parentCourseIds;
    }

    public List<CourseSchedule> getSchedules(int courseId) {
        return schedulesById != null ? schedulesById.get(courseId) : null;
    }

    public void sortSchedules() {

        if (EmptyUtils.isEmptySparseArray(schedulesById)) {
            return;
        }

        Comparator<CourseSchedule> comparator = (a, b) -> compareByStart(a, b);

        for (int i = 0; i < schedulesById.size(); i++) {

            List<CourseSchedule> schedules = schedulesById.valueAt(i);

            // Lists of zero or one element are already in order and are skipped.
            if (EmptyUtils.isEmptyCollection(schedules) || schedules.size() <= 1) {
                continue;
            }
            // Sorts in place, so lists handed out earlier by getSchedules see the new order.
            Collections.sort(schedules, comparator);
        }
    }
}
