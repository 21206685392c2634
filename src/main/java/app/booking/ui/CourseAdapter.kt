package app.booking.ui

import adapters2.RecyclerAdapterController
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.course.CourseScheduleIndex
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import de.lorletec.databinding.FragmentCoursesBinding
import de.lorletec.ui.gyms.courses.CourseSchedulesFragment

/**
 * takes a list of schedules (by day of the week)
 * and creates a [CourseSchedulesFragment] for each entry.
 *
 * Also takes a List of [Booking] and matches them with a [CourseSchedule]
 */
internal class CourseAdapter(
        private val activity: FragmentActivity,
        private val courseFilter: String?,
        private val selectable: Boolean)
    : RecyclerAdapterController.BaseListAdapter<CourseSchedulesFragment, CourseAdapter.ViewHolder>() {

    companion object

    // 0: build data based on days of the week
    // 1: build data based on date

    @set:JvmName("storeViewMode")
    private var viewMode = 0

    /**
     * the schedules: one list for each of the 7 days of the week and one for each date
     */
    private var schedules: CourseScheduleIndex? = null

    /**
     * sets the course times on the bookings by linking them to the schedules.
     *
     * `map` provides bookings for the course: courseId x list of bookings
     */
    private fun linkBookingTimes(map: Map<String, List<Booking>>) {
        // No index means there is nothing to link, so bookings keep whatever times they already
        // had.
        if (schedules == null) return
        // Indices 0 to 6 are the seven weekday lists of the index.
        for (i: Int in 0..6) {
            schedules?.getSchedules(i)?.forEach { schedule ->
                map[schedule.parent.courseId]?.forEach { booking ->
                    if (booking.sub_target == schedule.uid) {
                        // this is the booking that applies to the schedule
                        // link both together
                        booking.courseStart = schedule.start
                        booking.courseEnd = schedule.stop
                    }
                }
            }
        }
        // Date lists are linked too, so bookings get times in either view mode. A booking matching
        // schedules in both gets the date-side times, because this loop runs last.
        schedules?.schedulesByDate?.forEach { (_, dateSchedules) ->
            dateSchedules.forEach { schedule ->
                map[schedule.parent.courseId]?.forEach { booking ->
                    if (booking.sub_target == schedule.uid) {
                        booking.courseStart = schedule.start
                        booking.courseEnd = schedule.stop
                    }
                }
            }
        }
    }

    /**
     * takes the data from [CourseScheduleIndex.schedulesByDate] to build the
     * data for the course fragments (one for each date).
     */
    private fun buildDateRows() {
        // Without a date map, the current rows stay in place and no refresh is sent.
        val dates = schedules?.schedulesByDate?.keys ?: return
        items = ArrayList<CourseSchedulesFragment>(dates.size)
        dates.forEach {
            // Rows follow the key order of the date map, one fragment per date.
            items.add(CourseSchedulesFragment(activity, schedules?.schedulesByDate?.get(it), false, selectable, courseFilter))
        }
        notifyDataSetChanged()
    }

    /**
     * takes the data from [CourseScheduleIndex] and
     * builds the data for the course fragments (by day of the week)
     */
    private fun buildDayRows() {
        // There are always seven rows, even without schedules, so row positions match the weekday
        // indices that setSchedules relies on.
        items = ArrayList<CourseSchedulesFragment>(7)
        for (i: Int in 0..6) {
            if (schedules == null) {
                items.add(CourseSchedulesFragment(activity, null, false, selectable, courseFilter))
            } else {
                items.add(CourseSchedulesFragment(activity, schedules?.getSchedules(i), false, selectable, courseFilter))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds the weekday rows at once, so items already holds seven fragments before any data
     * arrives.
     */
    init {
        viewMode = 0
        buildDayRows()
    }

    /**
     * creates a [ViewHolder] and inflate the [FragmentCoursesBinding] into it
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(FragmentCoursesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * holds a [FragmentCoursesBinding] and binds
     * the [CourseSchedulesFragment] to it
     */
    class ViewHolder internal constructor(private val binding: FragmentCoursesBinding)
        : RecyclerAdapterController.BindableViewHolder<CourseSchedulesFragment>(binding.root) {

        override fun bindValue(item: CourseSchedulesFragment) {
            item.bindBinding(binding)
        }
    }

    /**
     * takes the given bookings, links them to the schedules and
     * applies them to the [CourseSchedulesFragment] items.
     */
    fun setBookings(bookings: Map<String, List<Booking>>?, show: Boolean) {
        // A null or empty map leaves the earlier booking state in the fragments untouched.
        if (bookings == null || bookings.isEmpty()) return
        // Times are linked first, so the fragments receive bookings whose courseStart and
        // courseEnd are already set.
        linkBookingTimes(bookings)
        items.forEach {
            it?.setBookings(bookings, show)
        }
    }

    /**
     * stores the supplied schedule and, while [viewMode] is 0
     * (by day of the week), applies it to the [CourseSchedulesFragment] items.
     */
    fun setSchedules(data: CourseScheduleIndex?, animate: Boolean) {
        schedules = data
        // In date mode, row positions are dates, not weekdays, so the date rows are rebuilt from
        // the stored data instead.
        if (viewMode == 0) {
            items.forEachIndexed { index, item ->
                item?.setSchedules(data?.getSchedules(index), animate)
            }
        } else {
            buildDateRows()
        }
    }

    /**
     * rebuilds the course list based on the supplied [mode]
     *
     * Does nothing if the same mode is already set.
     */
    fun setViewMode(mode: Int) {
        if (viewMode == mode) return
        viewMode = mode
        // Any mode other than 1 falls back to the weekday rows.
        if (viewMode == 1) {
            buildDateRows()
        } else {
            buildDayRows()
        }
    }

    /** go through all schedules and collect the selected [Booking]
     *
     * @param selectedMap provide selected bookings via their ID:
     *                    when this is null, no booking is selected
     */
    fun collectSelectedBookings(selectedMap: HashMap<String, Booking>?): HashMap<String, Booking>? {
        // Returns null without schedules, and an empty map when schedules exist but nothing is
        // selected.
        if (schedules == null) return null
        val list = hashMapOf<String, Booking>()
        for (i: Int in 0..6) {
            schedules?.getSchedules(i)?.forEach { schedule ->
                schedule.bookings?.forEach { booking ->
                    val selected = selectedMap?.containsKey(booking._id) ?: false
                    if (selected) {
                        list[booking._id] = booking
                        booking.parse(schedule)
                    }
                    // Unselected bookings are cleared too, so a previous selection does not
                    // linger.
                    booking.selected = selected
                }
            }
        }
        schedules?.schedulesByDate?.forEach { (_, dateSchedules) ->
            dateSchedules.forEach { schedule ->
                schedule.bookings?.forEach { booking ->
                    val selected = selectedMap?.containsKey(booking._id) ?: false
                    if (selected) {
                        // If the same _id appears in both a weekday list and a date list, the
                        // date-side booking replaces the weekday one in the result.
                        list[booking._id] = booking
                        booking.parse(schedule)
                    }
                    booking.selected = selected
                }
            }
        }
        return list
    }
}
