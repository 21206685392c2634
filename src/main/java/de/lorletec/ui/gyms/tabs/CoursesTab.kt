/*
 * Shows a point of interest's course schedule as a tab, with a row of weekdays driving a
 * ViewPager2 of course lists. setView binds the views and adapters and then enqueues a schedule
 * job. The schedule event fills both adapters and enqueues a booking job, whose event hands
 * bookings to the pager adapter. Bus events are handled on the main thread and skipped once
 * busManager reports them delivered. The selectedBookings map is shared by the BookingsProvider
 * methods, checkout in a web view and handleActivityResult, which can restore a selection from
 * returned IDs.
 */
package de.lorletec.ui.gyms.tabs

import adapters2.RecyclerAdapterController
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import booking.BookingViewModel
import bookings.BookingsListDialog
import bookings.WaitingListDialog
import app.contract.AppConfig
import app.booking.ui.CourseAdapter
import de.lorletec.R
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.course.CourseBookingJob
import de.lorletec.core.jobs.course.CourseScheduleJob
import de.lorletec.core.jobs.course.WaitingListJob
import de.lorletec.ui.gyms.courses.BookingsProvider
import de.lorletec.ui.gyms.courses.adapter.CoursesDaysOfWeekAdapter
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.view.viewpager2.TabViewHolder
import flags.Flag
import app.injection.AdapterBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.parceler.Parcels
import entries.IdLabelEntry
import app.util.BundleFactory
import app.util.ViewUtils
import app.util.ViewUtils2
import app.image.ServiceClient

class CoursesTab(
    private val activity: FragmentActivity,
    private val poiId: String,
    private val webUtils: ServiceClient,
    private val listHeight: Int
) : TabViewHolder(R.string.tabs_into_courses), BookingsProvider {

    /**
     * Filled by AdapterBinder.inject in init, as is busManager; reading either before injection
     * throws.
     */
    lateinit var settings: AppConfig
    lateinit var busManager: BusManager

    private var daysAdapter: CoursesDaysOfWeekAdapter? = null
    private var pagerAdapter: CourseAdapter? = null

    private var daysRecycler: RecyclerView? = null
    private var pager: ViewPager2? = null
    private var previousWeekButton: AppCompatImageView? = null
    private var nextWeekButton: AppCompatImageView? = null
    private var expandButton: AppCompatImageView? = null
    private var scrollingEnabled = false
    /**
     * 0 is collapsed and 1 is expanded; the same value is passed to both adapters.
     */
    private var expandedState = 0

    /**
     * Holds selected or booked courses.
     */
    private var selectedBookings: HashMap<String, Booking>? = null
    /**
     * Activity-scoped and created lazily, on first use inside init.
     */
    private val viewModel: BookingViewModel by activity.viewModels()
    /**
     * False when the project enables Magicline; it then blocks waiting-list scheduling and
     * waiting-list results.
     */
    private var selectionEnabled = true

    init {
        // Must come first, since the next lines read busManager and settings.
        AdapterBinder.inject(this, activity)
        busManager.attach(activity, this)
        selectionEnabled = !settings.projectData.enableMagicline()
        // The observer follows the activity lifecycle: type 1 opens the waiting-list dialog, type
        // 2 enqueues a WaitingListJob carrying the entry, and any other type is ignored.
        viewModel.entries.observe(activity) { data ->
            val type = data.type
            if (type == 1) {
                WaitingListDialog.show(activity.supportFragmentManager)
            } else if (type == 2) {
                busManager.enqueueJob(WaitingListJob(0, data, busManager.tag))
            }
        }
    }

    private fun onExpandClick(view: View) {
        toggleExpanded()
    }

    private fun onPreviousWeekClick(view: View) {
        daysAdapter?.selectPrevious()
    }

    private fun onNextWeekClick(view: View) {
        daysAdapter?.selectNext()
    }

    private fun loadPoiCourses() {
        busManager.enqueueJob(
            CourseScheduleJob.newParams(busManager.tag)
                .apply { targetId = poiId }.build()
        )
    }

    /**
     * Restores selected bookings based on course and bookings IDs.
     *
     * @param courseIds  Comma separated string of course IDs.
     * @param bookingIds Comma separated string of booking IDs.
     */
    private fun restoreBookings(courseIds: String?, bookingIds: String?) {
        // Null or empty course IDs enqueue nothing; booking IDs may still be null.
        if (courseIds.isNullOrEmpty()) return

        // The unbounded flag is read back from event.unbounded in onGetBookingsEvent and passed to
        // the pager adapter.
        busManager.enqueueJob(
            CourseBookingJob.newParams(busManager.tag)
                .setUnbounded()
                .setCourseIdsJoined(courseIds)
                .setBookingIds(bookingIds)
                .build()
        )
    }

    /**
     * Any state other than 1 becomes 1, so repeated calls alternate between 0 and 1.
     */
    private fun toggleExpanded() {
        if (expandedState == 1) {
            expandedState = 0
            expandButton?.setImageResource(R.drawable.chevron_down_big)
        } else {
            expandedState = 1
            expandButton?.setImageResource(R.drawable.ic_arrow_up)
        }
        daysAdapter?.setMode(expandedState)
        pagerAdapter?.setViewMode(expandedState)
    }

    private fun loadHeaderImage() {
        val theme = settings.session
        if (theme.hasHeaderImage()) {
            ViewUtils.loadImage(
                theme.headerImage(), expandButton
            )
        }
    }


    /**
     * A null or empty map is only stored. Otherwise checkout opens in a web view. Booking IDs are
     * joined in map order, and course IDs are deduplicated through an ArraySet: bookings b1 and b2
     * of course c1 give "b1,b2" and "c1". Both lists also go into extras under the keys
     * handleActivityResult reads.
     */
    override fun setBookingsMap(x: HashMap<String, Booking>?) {
        selectedBookings = x
        if (!x.isNullOrEmpty()) {
            val bookingIds = x.values.joinToString(",") { it._id }
            val courseIds = x.values.mapTo(ArraySet()) {
                it.courseId
            }
            val extras = BundleFactory.createStringBundle(
                "EXTRA_COURSE_IDS", courseIds.joinToString(",")
            )
            extras.putString("EXTRA_BOOKING_IDS", bookingIds)
            WebViewActivity.startWebView(
                activity, activity.getString(R.string.upcoming_courses)
                    , webUtils.getPaymentUrl(bookingIds), extras
            )
            // Posted on the default EventBus, not through busManager.
            EventBus.getDefault().post(Flag(true))
            // reset selection
            selectedBookings?.apply {
                entries.forEach { it.value.selected = false }
            }
            // Clears the caller's map itself, since selectedBookings refers to the same object.
            selectedBookings?.clear()
        }
    }

    /**
     * Replaces the reference only, with no checkout or dialog.
     */
    override fun updateBookings(x: HashMap<String, Booking>?) {
        selectedBookings = x
    }

    override fun getBookings(): HashMap<String, Booking>? {
        return selectedBookings
    }

    override fun setView(itemView: View) {
        super.setView(itemView)
        daysRecycler = itemView.findViewById(R.id.days)
        pager = itemView.findViewById(R.id.pager)
        previousWeekButton = itemView.findViewById(R.id.previousWeek)
        nextWeekButton = itemView.findViewById(R.id.nextWeek)
        expandButton = itemView.findViewById(R.id.expand)

        expandButton?.setOnClickListener(this::onExpandClick)
        loadHeaderImage()

        pagerAdapter = CourseAdapter(activity, settings.profileInfo.userId, settings.projectData.isBookingAllowed)
        pager?.setAdapter(pagerAdapter)

        val r = activity.resources
        // The !! asserts throw if the layout lacks the days or pager views.
        val adapter = CoursesDaysOfWeekAdapter(r, daysRecycler!!, pager!!)
        daysAdapter = adapter
        val controller = RecyclerAdapterController(daysRecycler, adapter, false, false)
        // The cast fails unless the days RecyclerView already has a LinearLayoutManager.
        daysAdapter?.setLayoutManager(daysRecycler?.layoutManager as LinearLayoutManager)
        // A page bound again keeps the snap helper that its first binding attached.
        if (daysRecycler?.onFlingListener == null) controller.enablePagerSnap()
        // Joda numbers days from Monday as 1 to Sunday as 7, so on a Wednesday (3) position 2 is
        // selected.
        daysAdapter?.selectPosition(DateTime.now().dayOfWeek - 1, true)

        previousWeekButton?.setOnClickListener(this::onPreviousWeekClick)
        nextWeekButton?.setOnClickListener(this::onNextWeekClick)
        // A height of zero or less keeps the pager's layout height.
        if (listHeight > 0) {
            pager?.layoutParams?.height = listHeight
        }
        loadPoiCourses()
    }

    override fun getDefaultOffset() = 1

    /**
     * Releases busManager; the injected instance is kept.
     */
    override fun reset() {
        busManager.release()
    }

    override fun onSelectionChanged(enabled: Boolean) {
        scrollingEnabled = enabled
        pager?.setNestedScrollingEnabled(enabled)
    }

    /**
     * Schedules booking if [Booking.fullyBooked] is `true` and the item is not in the waiting list yet.
     *
     * @return Returns `true` if booking (check-out) is possible (NOT possible if [Booking.fullyBooked] is `true`).
     * Otherwise false is returned indicating that booking is not possible.
     */
    override fun isBookable(item: Booking): Boolean {
        // A fully booked course always returns false, whether or not a waiting-list booking was
        // scheduled.
        return if (item.fullyBooked()) {
            if (selectionEnabled && !item.inWaitingList) {
                viewModel.scheduleBooking(
                    item,
                    settings.session,
                    settings.profileInfo.firstName,
                    settings.profileInfo.lastName,
                    settings.profileInfo.email,
                    settings.profileInfo.phone
                )
            }
            false
        } else {
            true
        }
    }

    // region jobs

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBookingsEvent(event: CourseBookingJob.CourseBookingRequest) {
        // Events already delivered are dropped, so each result is applied once.
        if (busManager.isEventDelivered(event)) {
            return
        }
        // The cast throws if the value is not a CourseBookingResult.
        event.value?.let {
            pagerAdapter?.setBookings(
                (it as CourseBookingJob.CourseBookingResult).bookingsByTarget,
                event.unbounded
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCoursesForPoiEvent(event: IdLabelEntry) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        // Both branches pass the schedules on. Dated schedules also set the weekday dates and show
        // the expand button. Otherwise the days row only resyncs with the pager and the button is
        // hidden.
        val index = event.value
        if (index?.schedulesByDate?.isNotEmpty() == true) {
            pagerAdapter?.setSchedules(index, false)
            daysAdapter?.setDates(index.schedulesByDate?.keys)
            expandButton?.let(ViewUtils2::show)
        } else {
            pagerAdapter?.setSchedules(index, false)
            daysAdapter?.syncPager()
            expandButton?.let(ViewUtils2::hide)
        }
        // A null index gets no booking request.
        if (index != null) {
            // Requests bookings for the parent courses, excluding the child course IDs as
            // sub-targets.
            busManager.enqueueJob(
                CourseBookingJob.newParams(busManager.tag)
                    .setCourseIds(index.parentCourseIds)
                    .setExcludedSubTargets(index.childCourseIds)
                    .build()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaitingListJobEvent(event: WaitingListJob.WaitingListRequest) {
        // Ignored entirely when selection is disabled.
        if (busManager.isEventDelivered(event) || !selectionEnabled) {
            return
        }
        viewModel.postEntry(4, event.value)
        Toast.makeText(activity, R.string.course_waiting_list_successful, Toast.LENGTH_SHORT).show()
    }

    // endregion

    override fun removeBookings(selectedItems: HashMap<String, Booking>, targetIds: List<String>?) {
        // An empty selection resets the map to null and shows no dialog.
        if (selectedItems.isEmpty()) {
            this.selectedBookings = null
            return
        }

        // Merges into any existing map, then drops the target IDs. For example, existing {a} plus
        // selected {b, c} with targets [c] lists a and b.
        if (this.selectedBookings == null) this.selectedBookings = HashMap()
        this.selectedBookings?.putAll(selectedItems)
        targetIds?.forEach { this.selectedBookings?.remove(it) }
        BookingsListDialog.show(
            activity.supportFragmentManager,
            this.selectedBookings?.values?.toList()
        )
    }

    /**
     * Code 245 needs RESULT_OK and an EXTRA_RESULT map, which the pager adapter turns back into
     * the selection. Code 237 skips the result-code check and only needs an EXTRA_ARGS bundle
     * holding EXTRA_COURSE_IDS to restore bookings. Other codes are ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 245 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "EXTRA_RESULT"
            )) {
            // bookings dialog
            val ids = Parcels.unwrap<Any>(
                data.getParcelableExtra<Parcelable>("EXTRA_RESULT")
            ) as HashMap<String, Booking>?
            selectedBookings = pagerAdapter?.collectSelectedBookings(ids)
        } else if (requestCode == 237 && data != null && data.hasExtra(
                "EXTRA_ARGS"
            )) {
            val extras = data.getBundleExtra("EXTRA_ARGS")
            if (extras == null || !extras.containsKey("EXTRA_COURSE_IDS")) {
                return
            }
            // restore selection
            restoreBookings(
                extras.getString("EXTRA_COURSE_IDS"),
                extras.getString("EXTRA_BOOKING_IDS")
            )
        }
    }
}

/**
 * No project setting holds a header image for the courses tab (the session, its app settings and
 * the theme have none), so the tab shows none.
 */
private fun app.contract.ThemeView.hasHeaderImage(): Boolean = false

private fun app.contract.ThemeView.headerImage(): String? = null
