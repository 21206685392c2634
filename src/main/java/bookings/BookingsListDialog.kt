/*
 * A dialog fragment that lists bookings and lets the user pick them, either to filter a booking
 * list (MODE_FILTER) or to change which bookings of a course are selected (MODE_NORMAL). The show
 * and showCourse helpers put the mode and a wrapped ArrayList into the arguments. readArguments
 * unwraps the list, records the ids selected at start and fills each booking's display strings,
 * which needs initFormatters to run first. onViewCreated builds the adapter and routes row clicks,
 * which change the selected flag on the shared Booking objects. confirmSelection then hands the
 * result to the host activity if it is a BookingsProvider.
 */
package bookings

import adapters2.RecyclerAdapterController
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.availability.Availability
import app.booking.ui.BookingSelectAdapter
import app.contract.AppConfig
import app.util.ActivityAdapter
import app.util.AndroidUtils
import app.util.StringUtils
import app.util.ViewUtils2
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.lorletec.R
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import de.lorletec.databinding.BookingsListDialogBinding
import de.lorletec.ui.dialog.ThemedDialogFragment
import de.lorletec.ui.gyms.courses.BookingsProvider
import de.lorletec.ui.gyms.courses.CourseSchedulesFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.LocalDate
import org.parceler.Parcels

class BookingsListDialog : ThemedDialogFragment<BookingsListDialogBinding>() {
    @Inject
    lateinit var settings: AppConfig
    /**
     * These formatters stay null until initFormatters runs, and all of them print in UTC whatever
     * the device time zone.
     */
    private var dateFormat: SimpleDateFormat? = null
    private var dateTimeFormat: SimpleDateFormat? = null
    private var timeFormat: SimpleDateFormat? = null
    private var weekdayFormat: SimpleDateFormat? = null
    /**
     * Set in initFormatters; formatAvailability would throw if it ran first.
     */
    private lateinit var resources: ActivityAdapter
    private var bookings: ArrayList<Booking>? = null
    /**
     * Ids of bookings already flagged selected when the dialog opened in normal mode;
     * confirmSelection compares against them to find deselected ones.
     */
    private var selectedIds: ArrayList<String>? = null
    private var listener: BookingsProvider? = null
    private var listAdapter: RecyclerAdapterController<Booking, BookingSelectAdapter.BookingViewHolder>? = null
    private var bookingAdapter: BookingSelectAdapter? = null
    /**
     * The default 0 equals MODE_FILTER.
     */
    private var mode = 0
    /**
     * Filled only by filter-mode clicks and created on the first one; buildBookingMap leaves these
     * bookings out.
     */
    private var selectedBookings: MutableSet<Booking>? = null

    override fun getScreenName(): String? {
        return "New Booking"
    }

    /**
     * Returns the bookings that were not clicked, keyed by _id, and clears the selected flag on
     * the clicked ones. For list [A, B, C] with B clicked, the result is {A, C} and B.selected
     * becomes false. A null list gives null, and a later duplicate id overwrites an earlier one.
     */
    private fun buildBookingMap(list: ArrayList<Booking>?): HashMap<String, Booking>? {
        list ?: return null
        val map = HashMap<String, Booking>()
        for (booking in list) {
            if (selectedBookings?.contains(booking) == true) {
                booking.selected = false
            } else {
                map[booking._id] = booking
            }
        }
        return map
    }

    /**
     * Sets dateStr always, and sets availDateStr only when at least one window end is present. A
     * null end or one at epoch time 0 counts as absent.
     */
    private fun formatAvailability(booking: Booking) {
        booking.dateStr = dateFormat?.format(booking.date)
        // both ends of the availability window are set
        if (booking.available_from != null && booking.available_from.time != 0L &&
            booking.available_to != null && booking.available_to.time != 0L
        ) {
            // Only the day of the year is compared, so the same calendar day in different years
            // also matches.
            val dayOfYearOfBooking = LocalDate(booking.date).dayOfYear()
            val dayOfYearTo = LocalDate(booking.available_to).dayOfYear()
            val dayOfYearFrom = LocalDate(booking.available_from).dayOfYear()
            when {
                // from date is the same as the to day and it is the same as the booking date
                dayOfYearOfBooking == dayOfYearTo && dayOfYearFrom == dayOfYearTo -> {
                    // Example: a window from 10:00 to 12:00 on the booking's own day shows both
                    // ends as times only.
                    booking.availDateStr = String.format(
                        resources.getString(R.string.available_from_to),
                        timeFormat?.format(booking.available_from),
                        timeFormat?.format(booking.available_to)
                    )
                }

                //from day is the same as the to day
                dayOfYearFrom == dayOfYearTo -> {
                    // A one-day window on a day other than the booking's shows the weekday and
                    // date once, plus the two times.
                    booking.availDateStr = String.format(
                        resources.getString(R.string.available_from_to_on_date), weekdayFormat?.format(
                            booking.available_from
                        ), timeFormat?.format(booking.available_from), timeFormat?.format(booking.available_to)
                    )
                }

                // from date is different to the to date so we will use the full formats
                else -> {
                    booking.availDateStr = String.format(
                        resources.getString(R.string.available_from_to), dateTimeFormat?.format(
                            booking.available_from
                        ), dateTimeFormat?.format(booking.available_to)
                    )
                }
            }
        } else if (booking.available_from != null && booking.available_from.time != 0L) {
            // if there is no available to we only show the available from
            if (LocalDate(booking.date).dayOfYear() == LocalDate(booking.available_from).dayOfYear()) {
                booking.availDateStr = String.format(
                    resources.getString(R.string.available_from),
                    timeFormat?.format(booking.available_from)
                )
            } else {
                // or we only show the available from with date
                booking.availDateStr = String.format(
                    resources.getString(R.string.available_from),
                    dateTimeFormat?.format(booking.available_from)
                )
            }
        } else if (booking.available_to != null && booking.available_to.time != 0L) {
            // if there is no available from we only show the available to
            if (LocalDate(booking.date).dayOfYear() == LocalDate(booking.available_to).dayOfYear()) {
                booking.availDateStr = String.format(
                    resources.getString(R.string.available_until),
                    timeFormat?.format(booking.available_to)
                )
            } else {
                // or we only show the available to with date
                booking.availDateStr = String.format(
                    resources.getString(R.string.available_until),
                    dateTimeFormat?.format(booking.available_to)
                )
            }
        }
    }

    /**
     * All four patterns use UTC; the context only feeds the ActivityAdapter used for string
     * lookups.
     */
    private fun initFormatters(context: Context?) {
        dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        dateTimeFormat = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.getDefault())
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        weekdayFormat = SimpleDateFormat("EEE dd.MM.yyyy", Locale.getDefault())
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        resources = ActivityAdapter(context)
    }

    /**
     * In normal mode, ids selected at start but missing from the adapter's selection are reported
     * as removed. For example, selectedIds [a, b] and adapter selection {b, c} give removed [a].
     * The dialog closes even without a listener. In filter mode, both branches pass the map to
     * setBookingsMap and close. Any other mode value does nothing.
     */
    private fun confirmSelection() {
        if (mode == MODE_NORMAL) {
            listener?.let {
                val removed = ArrayList<String>()
                // This is the adapter's selection keyed by id, and it shadows the field of the
                // same name.
                val selectedBookings = bookingAdapter!!.selectedBookings

                selectedIds?.let {
                    for (id in it) {
                        if (!selectedBookings.containsKey(id)) {
                            removed.add(id)
                        }
                    }
                }
                it.removeBookings(selectedBookings, removed)
            }
            dismiss()
        } else if (mode == MODE_FILTER) {
            val bookingsMap = buildBookingMap(bookings)
            if (bookingsMap.isNullOrEmpty() || !settings.projectData.enableMagicline()) {
                listener?.setBookingsMap(bookingsMap)
                dismiss()
            } else {
                deliverSelection(bookingsMap)
            }
        }
    }

    /**
     * The button labelled okay marks the booking selected and redraws its row; the cancel button
     * only closes the alert.
     */
    private fun showConfirmDialog(booking: Booking, position: Int) {
        AlertDialog.Builder(
            requireActivity(),
            R.style.AppTheme_AlertDialog
        ).setMessage(getString(R.string.would_you_like_to_purchase_this_class))
            .setNegativeButton(R.string.okay) { dialog: DialogInterface?, which: Int ->
                booking.selected = true
                bookingAdapter?.notifyItemChanged(position)
            }.setPositiveButton(R.string.action_cancel) { dialog: DialogInterface, which: Int -> dialog.dismiss() }.show()
    }

    private fun deliverSelection(bookingsMap: HashMap<String, Booking>) {
        listener?.setBookingsMap(bookingsMap)
        dismiss()
    }

    /**
     * mode is read here, so it must already hold the argument value; otherwise it is 0, which is
     * filter mode.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = BookingsListDialogBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener { confirmSelection() }
        binding.iconImage.setOnClickListener { dismiss() }
        if (mode == MODE_FILTER) {
            ViewUtils2.show(binding.titleText)
            // The title tap sends the same map through updateBookings rather than setBookingsMap.
            StringUtils.setOnClick(binding.titleText) {
                listener?.updateBookings(buildBookingMap(bookings))
                dismiss()
            }
            binding.actionButton.setText(R.string.filter)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a BookingsProvider host, row clicks are ignored and confirming only closes the
        // dialog.
        if (context is BookingsProvider) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (settings.session.isThemeEnabled()) {
            settings.session.applySecondaryTint(context, binding.actionButton)
        }
        bookingAdapter = BookingSelectAdapter(
            context, settings.session,
            bookings, mode
        )
        listAdapter = RecyclerAdapterController(
            binding.bookingsList, bookingAdapter!!, mode == MODE_FILTER
        )
        listAdapter?.setOnItemClickListener { item, position, _, _ ->
            if (listener == null) return@setOnItemClickListener
            if (mode == MODE_FILTER) {
                // Filter clicks only ever add, so tapping a row twice still leaves that booking
                // excluded.
                if (selectedBookings == null) {
                    selectedBookings = HashSet()
                }
                selectedBookings?.add(item)
            } else {
                // Unavailable rows are dropped, rows not yet open show an error dialog, and others
                // toggle selection.
                val availability = item.checkAvailability()
                if (availability == Availability.notAvailable) {
                    bookingAdapter?.removeAtNotify(position, true)
                } else if (availability == Availability.willBeAvailable) {
                    CourseSchedulesFragment.showErrorDialog(activity, item.available_from)
                } else {
                    if (item.selected) {
                        item.selected = false
                    } else if (listener?.isBookable(item) == true) {
                        // A booking with seats already booked and seats left asks for confirmation
                        // first; the early return skips the redraw, which the confirm button does
                        // itself.
                        if (item.seatsBooked > 0 && item.availableSeats() > 0) {
                            showConfirmDialog(item, position)
                            return@setOnItemClickListener
                        }
                        item.selected = true
                    }
                    bookingAdapter?.notifyItemChanged(position)
                }
            }
        }
        listAdapter?.removeItemAnimator()
        // limit the list to three quarters of the screen height once it has been laid out
        binding.bookingsList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                val height = bottom - top
                // A zero height means the list is not laid out yet, so the listener stays attached
                // until a real height arrives.
                if (height == 0) return
                // Removed here so the height cap runs only once.
                binding.bookingsList.removeOnLayoutChangeListener(this)
                // For example, a 2000 px screen gives a cap of 1500, so a 1800 px list is cut to
                // 1500.
                val maxHeight = (AndroidUtils.getScreenHeight(requireContext()) * 0.75f).toInt()
                if (height > maxHeight) {
                    // Posting moves the layout-param change out of the current layout pass.
                    binding.bookingsList.post {
                        val lp = binding.bookingsList.layoutParams
                        lp.height = maxHeight
                        binding.bookingsList.layoutParams = lp
                    }
                }
            }
        })
    }

    override fun readArguments(arguments: Bundle?) {
        if (arguments == null) {
            dismiss()
            return
        }
        // A missing mode reads as 0, which is MODE_FILTER.
        mode = arguments.getInt("EXTRA_MODE", 0)
        if (mode == MODE_NORMAL) {
            if (!arguments.containsKey("EXTRA_AVAILABLE_ITEMS")) {
                dismiss()
                return
            }
            bookings = Parcels.unwrap<ArrayList<Booking>?>(arguments.getParcelable("EXTRA_AVAILABLE_ITEMS"))
            // A normal-mode dialog with nothing to show closes at once.
            if (bookings == null || bookings!!.isEmpty()) {
                dismiss()
                return
            }
            // Snapshot of the starting selection, taken before any click changes the flags.
            selectedIds = ArrayList()
            bookings?.forEach {
                if (it.selected) {
                    selectedIds?.add(it._id)
                }
            }
        } else if (mode == MODE_FILTER) {
            bookings = Parcels.unwrap<ArrayList<Booking>?>(arguments.getParcelable("EXTRA_AVAILABLE_ITEMS"))
            // This branch does not return, but the check below skips formatting when the list is
            // empty.
            if (bookings == null || bookings!!.isEmpty()) {
                dismiss()
            }
        } else {
            dismiss()
            return
        }
        if (bookings != null && bookings!!.isNotEmpty()) {
            // Formatters must exist before formatAvailability, which uses them and resources.
            initFormatters(context)
            bookings?.forEach {
                formatAvailability(it)
            }
        }
    }

    companion object {
        /**
         * MODE_FILTER is 0, so it is also the mode used when the argument is absent.
         */
        const val MODE_FILTER = 0
        const val MODE_NORMAL = 1

        /**
         * Opens the dialog in filter mode with the given bookings.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, list: List<Booking>?) {
            val dialog = BookingsListDialog()
            val arguments = Bundle()
            arguments.putInt("EXTRA_MODE", MODE_FILTER)
            // The list may be null. readArguments dismisses if it unwraps to null or empty.
            // It goes as an ArrayList, the type that Parcels wraps and readArguments unwraps.
            arguments.putParcelable("EXTRA_AVAILABLE_ITEMS", Parcels.wrap(list?.let { ArrayList(it) }))
            dialog.arguments = arguments

            dialog.show(fragmentManager, BookingsListDialog::class.java.simpleName)
        }

        @JvmStatic
        fun showCourse(fragmentManager: FragmentManager, course: CourseSchedule, bookings: List<Booking>) {
            // Sorts the course's bookings, then parses each passed booking against the course. An
            // empty list leaves EXTRA_AVAILABLE_ITEMS unset, so readArguments closes the dialog.
            course.sortBookings()
            val dialog = BookingsListDialog()
            val arguments = Bundle()
            arguments.putInt("EXTRA_MODE", MODE_NORMAL)
            if (bookings.isNotEmpty()) {
                bookings.forEach {
                    it.parse(course)
                }
                arguments.putParcelable("EXTRA_AVAILABLE_ITEMS", Parcels.wrap(bookings))
            }
            dialog.arguments = arguments

            dialog.show(fragmentManager, BookingsListDialog::class.java.simpleName)
        }
    }
}
