/*
 * Shows a weekly course schedule in which a day-of-week selector drives a pager of courses, and
 * lets the user gather bookings into a selection whose count appears as a toolbar badge. Data
 * moves over the event bus: onStart enqueues the schedule job once, the schedule event fills both
 * adapters and requests bookings for the parent courses, and the booking event passes those
 * bookings to the course adapter. The selectedBookings map is shared by the BookingsProvider
 * callbacks, the bookings dialog and the activity-result handler, and each change to it ends in
 * updateSelectionBar. With legacy booking on, fully booked courses go through the view model to a
 * waiting-list dialog or job.
 */
package de.lorletec.ui.gyms.courses

import androidx.activity.result.ActivityResultCaller
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import booking.BookingViewModel
import bookings.WaitingListDialog
import bookings.BookingsListDialog
import entries.IdLabelEntry
import de.lorletec.R
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.course.CourseBookingJob
import de.lorletec.core.jobs.course.CourseScheduleJob
import de.lorletec.core.jobs.course.WaitingListJob
import de.lorletec.databinding.ActivityCoursesScheduleBinding
import de.lorletec.databinding.ActivityCoursesScheduleInlineBinding
import de.lorletec.ui.base.BaseActivity
import de.lorletec.ui.gyms.courses.adapter.CoursesDaysOfWeekAdapter
import de.lorletec.ui.home.HomeToolbar
import de.lorletec.ui.webview.WebViewActivity
import flags.Flag
import app.locale.ActivityLauncher
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.parceler.Parcels
import adapters2.RecyclerAdapterController
import app.booking.ui.CourseAdapter
import app.core.ui.ThemeManager
import app.livestreams.ToolbarController
import app.util.BundleFactory
import app.util.ViewUtils
import app.util.ViewUtils2
import app.image.ServiceClient

import androidx.collection.ArraySet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CoursesScheduleActivity : BaseActivity<ActivityCoursesScheduleBinding>(), BookingsProvider {

    /**
     * Bound onto the same root view as binding, so pager, recyclerView and the image buttons are
     * reached through this second binding; it stays null until createBinding runs, hence the safe
     * calls.
     */
    private var _binding: ActivityCoursesScheduleInlineBinding? = null

    private lateinit var homeToolbar: HomeToolbar
    /**
     * Only 0 or 1; toggleViewMode flips it and pushes the same value to both adapters so they stay
     * in step.
     */
    private var viewMode = 0
    private var bottomBar: View? = null
    private var badgeView: TextView? = null

    private lateinit var toolbarController: ToolbarController
    lateinit var configuration2: ThemeManager
    lateinit var webUtils: ServiceClient
    lateinit var busManager: BusManager
    private var daysOfWeekAdapter: CoursesDaysOfWeekAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    /**
     * Null or empty means nothing is selected and the bottom bar is hidden; sendBookings and
     * removeBookings mutate this map in place.
     */
    private var selectedBookings: HashMap<String, Booking>? = null
    /**
     * Starts true and is only recomputed in onCreate after setupCourseList, so anything reading it
     * before then sees true.
     */
    private var legacyBookingEnabled = true

    private val viewModel by viewModels<BookingViewModel>()

    override fun createBinding(layoutInflater: LayoutInflater): ActivityCoursesScheduleBinding {
        binding = ActivityCoursesScheduleBinding.inflate(layoutInflater)
        // Binding the second class here lets the toggle listener be attached as soon as the views
        // exist.
        _binding = ActivityCoursesScheduleInlineBinding.bind(binding.root)
        _binding?.firstImage?.setOnClickListener { toggleViewMode() }
        return binding
    }

    /**
     * Fully booked courses are never bookable; if legacy booking is on and the user is not yet
     * waiting, scheduleBooking also starts with the profile's contact data, and its outcome comes
     * back through viewModel.entries. Example: fully booked with inWaitingList true returns false
     * and sends nothing.
     */
    override fun isBookable(item: Booking): Boolean {
        if (item.fullyBooked()) {
            if (legacyBookingEnabled && !item.inWaitingList) {
                viewModel.scheduleBooking(
                    item,
                    configuration2,
                    config.profileInfo.firstName,
                    config.profileInfo.lastName,
                    config.profileInfo.email,
                    config.profileInfo.phone,
                )
            }
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
        toolbarController = ToolbarController(this, configuration2)

        homeToolbar = HomeToolbar(
            binding.toolbar,
            this,
            layoutInflater,
            needsVerification,
            config,
            prefs
        )
        // The custom view opens the bookings dialog, and its holder TextView serves as the
        // selection count badge.
        bottomBar = homeToolbar.addCustomView(R.layout.container_normal_button, false) { showBookingsDialog() }
        badgeView = bottomBar?.findViewById<TextView>(R.id.holder)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            val title = config.profileSettings.title
            // A non-empty profile title becomes the title with the schedule label as subtitle;
            // otherwise the schedule label alone is the title.
            when {
                !title.isNullOrEmpty() -> {
                    it.setTitle(config.profileSettings.title)
                    it.setSubtitle(R.string.s_sched_of_courses)
                }
                else -> {
                    it.setTitle(R.string.s_sched_of_courses)
                }
            }
        }

        busManager.attach(this, this)
        setupCourseList()

        // enableMagicline true turns legacy booking off, which skips the entries observer below
        // and makes onWaitingListJobEvent return early.
        legacyBookingEnabled = !config.projectData.enableMagicline()
        if (legacyBookingEnabled) {
            viewModel.entries?.observe(this) { data ->
                when (data.type) {
                    1 -> WaitingListDialog.show(supportFragmentManager)
                    2 -> busManager.enqueueJob(
                        WaitingListJob(0, data, busManager.tag)
                    )
                }
            }
        }
    }

    override fun onPostViewCreated() {
        // Badge and toggle icon are tinted only when theming is enabled; otherwise they keep their
        // layout colours.
        if (configuration.isThemeEnabled) {
            ViewUtils.tint(configuration.secondaryColor, badgeView, _binding?.firstImage)
            ViewUtils.setTextColor(configuration.buttonTextColor, badgeView)
        }
    }

    override fun getScreenName(): String? = "Classes"

    override fun setBookingsMap(bookings: HashMap<String, Booking>?) {
        this.selectedBookings = bookings
        // A non-empty map starts multi-booking at once; sendBookings then clears this same map
        // instance, so the caller's map ends up empty too.
        if (!bookings.isNullOrEmpty()) {
            sendBookings(bookings)
        }
        updateSelectionBar()
    }

    private fun showBookingsDialog() {
        BookingsListDialog.show(supportFragmentManager, selectedBookings?.values?.toList())
    }

    /**
     * Start multi bookings
     */
    private fun sendBookings(selected: HashMap<String, Booking>) {
        // Example: bookings a and b, both in course c1, give bookingsIds "a,b" but courseIds "c1",
        // because the ArraySet drops duplicate course ids.
        val bookingsIds = selected.values.joinToString(",") { it._id }
        val courseIds = selected.values.mapTo(ArraySet<String>()) { it.courseId }.joinToString(",")

        // These keys match the ones onActivityResult reads from the EXTRA_ARGS bundle for request
        // 237.
        val bundle = BundleFactory.createStringBundle("EXTRA_COURSE_IDS", courseIds).apply {
            putString("EXTRA_BOOKING_IDS", bookingsIds)
        }

        WebViewActivity.startWebView(
            this,
            getString(R.string.s_standhardmultibook2),
            webUtils.getPaymentUrl(bookingsIds),
            bundle
        )

        // notify listeners, then clear the current selection
        EventBus.getDefault().postSticky(Flag(true))
        // The selected flags are reset on the Booking objects first, since clearing the map only
        // drops its entries; updateSelectionBar then hides the bar.
        selectedBookings?.values?.forEach { it.selected = false }
        selectedBookings?.clear()
        updateSelectionBar()
    }

    override fun updateBookings(items: HashMap<String, Booking>) {
        // Unlike setBookingsMap, this only swaps the reference and never starts a booking.
        selectedBookings = items
        updateSelectionBar()
    }

    override fun getBookings(): HashMap<String, Booking>? {
        return selectedBookings
    }

    protected fun updateSelectionBar() {
        when {
            !selectedBookings.isNullOrEmpty() -> {
                // Example: three selected bookings show "3" on the badge and reveal the bar.
                badgeView?.text = selectedBookings?.size.toString()
                bottomBar?.let { vw -> ViewUtils2.show(vw) }
            }
            else -> bottomBar?.let { vw -> ViewUtils2.hide(vw) }
        }
    }

    private fun loadCourseSchedules() {
        // send request for getting all courses
        val params = CourseScheduleJob.newParams(busManager.tag)
            .apply { targetId = config.profileSettings.poiId }
            .build()
        // The reply arrives as an IdLabelEntry in onGetCoursesListEvent.
        busManager.enqueueJob(params)
    }

    /**
     * Switches between the two display modes of the schedule
     */
    private fun toggleViewMode() {
        if (viewMode == 1) {
            viewMode = 0
            _binding?.firstImage?.setImageResource(R.drawable.ic_ancap_view)
        } else {
            viewMode = 1
            _binding?.firstImage?.setImageResource(R.drawable.ic_ancap_view2)
        }
        daysOfWeekAdapter?.setMode(viewMode)
        courseAdapter?.setViewMode(viewMode)
    }

    private fun setupCourseList() {
        courseAdapter = CourseAdapter(
            this,
            config.profileSettings.title,
            config.projectData.isBookingAllowed
        )
        _binding?.pager?.adapter = courseAdapter

        // days of week selector
        val daysAdapter = CoursesDaysOfWeekAdapter(
            resources,
            _binding?.recyclerView!!,
            _binding?.pager!!
        )
        daysOfWeekAdapter = daysAdapter
        RecyclerAdapterController(
            _binding?.recyclerView,
            daysAdapter,
            false,
            false
        ).apply {
            // Runs after the controller is built, and the cast assumes the RecyclerView now has a
            // LinearLayoutManager.
            daysOfWeekAdapter?.setLayoutManager(_binding?.recyclerView?.layoutManager as LinearLayoutManager)
            enablePagerSnap()
        }
        // Joda numbers days from Monday = 1 to Sunday = 7, so subtracting one gives index 0..6; a
        // Wednesday (3) selects position 2.
        daysOfWeekAdapter?.selectPosition(DateTime.now().dayOfWeek - 1, true)

        _binding?.thirdImage?.setOnClickListener { daysOfWeekAdapter?.selectPrevious() }
        _binding?.secondImage?.setOnClickListener { daysOfWeekAdapter?.selectNext() }
    }

    override fun onStart() {
        super.onStart()
        // The flag lives as long as the activity instance, so later onStart calls do not reload
        // the schedule.
        if (!scheduleRequested) {
            scheduleRequested = true
            loadCourseSchedules()
        }
    }

    private var scheduleRequested = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCoursesListEvent(event: IdLabelEntry) {
        if (busManager.isEventDelivered(event)) return

        val indexMap = event.value
        // Called even when value is null, so the adapter gets the null schedule as well.
        courseAdapter?.setSchedules(indexMap, false)

        // get the dates of all the courses
        val dates = indexMap?.schedulesByDate
        // With no dated schedules the pager is only resynced and the view-mode toggle is hidden.
        if (dates.isNullOrEmpty()) {
            daysOfWeekAdapter?.syncPager()
            _binding?.firstImage?.let { ViewUtils2.hide(it) }
        } else {
            daysOfWeekAdapter?.setDates(dates.keys)
            _binding?.firstImage?.let { ViewUtils2.show(it) }
        }

        // start the request for bookings
        if (indexMap != null) {
            // Bookings are asked for the parent course ids, and child course ids are passed as
            // excluded sub-targets; the answer arrives in onGetBookingsEvent.
            busManager.enqueueJob(
                CourseBookingJob
                    .newParams(busManager.tag)
                    .setCourseIds(indexMap.getParentCourseIds())
                    .setExcludedSubTargets(indexMap.childCourseIds)
                    .build()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBookingsEvent(event: CourseBookingJob.CourseBookingRequest) {
        if (busManager.isEventDelivered(event)) return

        val bookings = event.value
        if (bookings != null) {
            // The request built in enqueueBookingUpdate sets unbounded, while the one from the
            // schedule event does not.
            val unbounded = event.unbounded
            courseAdapter?.setBookings(bookings.bookingsByTarget, unbounded)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)
        when {
            // The result map is unwrapped with Parceler and cast without a check, and the adapter
            // turns it into the new selection.
            request == 245 && result == Activity.RESULT_OK -> {
                if (data != null && data.hasExtra("EXTRA_RESULT")) {
                    val selected =
                        Parcels.unwrap<Any>(data.getParcelableExtra<Parcelable>("EXTRA_RESULT")) as HashMap<String, Booking>?
                    selectedBookings = courseAdapter?.collectSelectedBookings(selected)
                    updateSelectionBar()
                }
            }
            // Handled whatever the result code is, but only when EXTRA_ARGS carries
            // EXTRA_COURSE_IDS.
            request == 237 -> {
                // start booking
                if (data != null && data.hasExtra("EXTRA_ARGS")) {
                    val b = data.getBundleExtra("EXTRA_ARGS")
                    if (b != null && b.containsKey("EXTRA_COURSE_IDS")) {
                        enqueueBookingUpdate(
                            b.getString("EXTRA_COURSE_IDS"),
                            b.getString("EXTRA_BOOKING_IDS")
                        )
                    }
                }
            }
        }
    }

    private fun enqueueBookingUpdate(courseIds: String?, bookingIds: String?) {
        // Null or empty course ids enqueue nothing, while bookingIds may still be null.
        if (!courseIds.isNullOrEmpty()) {
            busManager.enqueueJob(
                CourseBookingJob
                    .newParams(busManager.tag)
                    .setUnbounded()
                    .setCourseIdsJoined(courseIds)
                    .setBookingIds(bookingIds)
                    .build()
            )
        }
    }

    /**
     * Waiting list booking was successful
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaitingListJobEvent(event: WaitingListJob.WaitingListRequest) {
        // Also ignored when legacy booking is off, so no toast and no entry are posted then.
        if (busManager.isEventDelivered(event) || !legacyBookingEnabled) return

        viewModel.postEntry(4, event.value)
        Toast.makeText(this, R.string.s_booking_waiting_success, Toast.LENGTH_SHORT).show()
    }

    override fun removeBookings(selectedItems: HashMap<String, Booking>, bookings: List<String>?) {
        when {
            // An empty selectedItems drops the whole selection to null, not to an empty map.
            selectedItems.isEmpty() -> {
                selectedBookings = null
                updateSelectionBar()
            }
            else -> {
                if (selectedBookings == null) {
                    selectedBookings = HashMap()
                }
                // Example: a selection of {a} with selectedItems {b, c} and bookings [c] ends as
                // {a, b}, and the dialog reopens with those two.
                selectedBookings?.putAll(selectedItems)
                bookings?.forEach { selectedBookings?.remove(it) }

                updateSelectionBar()
                BookingsListDialog.show(
                    supportFragmentManager,
                    selectedBookings?.values?.toList()
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun launch(caller: ActivityResultCaller) {
            // Started for a result under request code 266.
            ActivityLauncher.startForResult(caller, CoursesScheduleActivity::class.java, 266)
        }
    }
}
