/*
 * Shows a tab of course schedules in a recycler list and loads their bookings through a background
 * job whose result returns as an EventBus event. The constructor binds the injected fields and
 * attaches to the job bus; bindBinding then supplies the view, after which bindSchedules creates
 * the CourseScheduleAdapter on first use or swaps in new schedules later. Bookings handed to
 * setBookings before the adapter exists are held in pendingBookings and applied when it is
 * created. Bookings are requested only when both showDisabled and readOnly are set, with each
 * schedule's disabled slots excluded.
 */
package de.lorletec.ui.gyms.courses;

import app.booking.ui.CourseScheduleAdapter;
import app.contract.AppConfig;
import app.image.ServiceClient;
import app.injection.AdapterBinder;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import adapters2.RecyclerAdapterController;

import bookings.BookingsListDialog;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.course.CourseBookingJob;
import de.lorletec.databinding.FragmentCoursesBinding;
import de.lorletec.view.viewpager2.TabViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class CourseSchedulesFragment extends TabViewHolder implements CourseScheduleAdapter.CourseScheduleListener {

    BusManager jobs;
    PreferenceStore callbacks;

    AppConfig loader;

    ServiceClient session;

    private List<CourseSchedule> schedules;
    private boolean showDisabled;
    public boolean readOnly;
    public String courseFilter;

    private FragmentCoursesBinding binding;
    private RecyclerAdapterController<CourseSchedule, CourseScheduleAdapter.CourseScheduleViewHolder> schedulesAdapter;
    private CourseScheduleAdapter scheduleAdapterView;
    // 2. request for bookings
    private Map<String, List<Booking>> pendingBookings;
    private boolean pendingBookingsReadOnly;
    private FragmentActivity fragmentManager;
    /**
     * The two ids let the event handler tell its own bookings result apart; schedulesRequestId is
     * used only to recognise errors.
     */
    private String schedulesRequestId = UUID.randomUUID().toString();
    private String bookingsRequestId = UUID.randomUUID().toString();

    public CourseSchedulesFragment(FragmentActivity fm, List<CourseSchedule> schedules, boolean showDisabled, boolean readOnly, String courseFilter) {
        super(-1);
        // Must come before the next line, which uses the jobs field this binding fills.
        AdapterBinder.bindTab(this, fm);
        jobs.attach(fm, this);
        this.courseFilter = courseFilter;
        this.schedules = schedules;
        this.fragmentManager = fm;
        this.showDisabled = showDisabled;
        this.readOnly = readOnly;
    }

    /**
     * Merges one schedule's disabled slots for its own course id into the shared map. Example: two
     * schedules of course c with slots {s1} and {s2} give {c: {s1, s2}}.
     */
    private void addDisabledSlots(Map<String, Set<String>> disabledSlots, CourseSchedule schedule) {
        if (schedule.disabledSlots == null) {
            return;
        }
        String courseId = schedule.getCourseId();
        Set<String> slots2 = schedule.disabledSlots.get(courseId);
        if (EmptyUtils.isEmptyCollection(slots2)) {
            return;
        }
        // get the existing or create a new one
        Set<String> slots = disabledSlots.get(courseId);
        if (slots == null) {
            slots = new HashSet<String>();
            disabledSlots.put(courseId, slots);
        }
        slots.addAll(slots2);
    }

    private void loadBookings() {
        // Bookings are requested only in read-only mode with disabled slots shown; otherwise
        // nothing is queued.
        if (!showDisabled || !readOnly) {
            return;
        }
        if (EmptyUtils.isEmptyCollection(schedules)) {
            return;
        }
        Map<String, Set<String>> disabledSlots = null;
        if (!EmptyUtils.isEmptyCollection(schedules)) {
            disabledSlots = new HashMap<String, Set<String>>();
            // The collected map is passed to the job as excluded sub-targets, together with the
            // list of fields to load.
            for (CourseSchedule item : schedules) {
                addDisabledSlots(disabledSlots, item);
            }
        }
        // get all bookings + disabled slots
        jobs.enqueueJob(CourseBookingJob.newParams(bookingsRequestId)
                .setSchedules(schedules).setExcludedSubTargets(disabledSlots)
                .withFields("date,target,sub_target,available_from,available_to,reserved_tickets,sold_tickets,total_tickets,waiting_list_count,magicline_class_slot_id,poi_id")
                .build());
    }

    public static void showErrorDialog(Context context, Date scheduleDate) {
        // The schedule time is formatted in UTC, not in the device time zone, using the device
        // locale.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String sdate = df.format(scheduleDate);
        new AlertDialog.Builder(context, R.style.AlertDialogStyleCompat)
                .setTitle(context.getString(R.string.course_details_book_not_possible_body, sdate))
                .setNegativeButton(R.string.schedule_book_ok_button, null).show();
    }

    private void updateLoadingState() {
        // The progress bar is styled by the session only when theming is enabled.
        if (loader.getSession().isThemeEnabled()) {
            loader.getSession().applyProgressIndicator(binding.progressBar);
        }
    }

    private void bindSchedules() {
        FragmentCoursesBinding binding = this.binding;
        // No view exists before bindBinding, so schedules set earlier are only stored and bound
        // later.
        if (binding == null) {
            return;
        }
        // Once schedules are bound the progress bar is hidden, even if bookings are still loading.
        binding.progressBar.setVisibility(View.GONE);

        if (schedulesAdapter == null) {
            scheduleAdapterView = new CourseScheduleAdapter(fragmentManager, loader.getSession(), this, schedules, readOnly);
            schedulesAdapter = new RecyclerAdapterController<>(binding.recyclerView, scheduleAdapterView);
            // Pending bookings are applied only here, at creation; later calls to setBookings go
            // straight to the adapter.
            if (pendingBookings != null) {
                scheduleAdapterView.updateAllBookings(pendingBookings, pendingBookingsReadOnly, false);
            }
        } else {
            // Reuses the existing adapter with the new schedules; the false argument to
            // swapAdapter keeps the views already shown.
            scheduleAdapterView.setItemsNotify(schedules, false);
            binding.recyclerView.swapAdapter(scheduleAdapterView, false);
        }
        // might as well load the bookings
        loadBookings();
    }

    @Override
    public void onScheduleClick(int position, CourseSchedule schedule) {
        BookingsListDialog.showCourse(fragmentManager.getSupportFragmentManager(), schedule, schedule.bookings);
    }

    @Override
    public void onScheduleInfoClick(CourseSchedule schedule) {
        HashMap<String, Booking> bookings = null;
        // When the host activity does not provide bookings, the details screen is started with
        // null bookings.
        if (fragmentManager instanceof BookingsProvider) {
            bookings = ((BookingsProvider) fragmentManager).getBookings();
        }
        CourseDetailsActivity.start(fragmentManager, schedule, bookings, courseFilter, readOnly);
    }

    public void bindBinding(FragmentCoursesBinding b) {
        setView(b.getRoot());
        // The binding must be stored before bindSchedules, which returns early while it is null.
        this.binding = b;
        // show the loading state if loading is still in progress
        updateLoadingState();
        bindSchedules();
    }

    public void setSchedules(List<CourseSchedule> schedules, boolean showDisabled) {
        this.showDisabled = showDisabled;
        this.schedules = schedules;
        bindSchedules();
    }

    public void setBookings(Map<String, List<Booking>> bookings, boolean readOnly) {
        if (scheduleAdapterView == null) {
            // Stored until bindSchedules creates the adapter.
            pendingBookings = bookings;
            pendingBookingsReadOnly = readOnly;
        } else {
            scheduleAdapterView.updateAllBookings(bookings, readOnly, false);
        }
    }

    // if there was a request for bookings
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(CourseBookingJob.CourseBookingRequest event) {
        // Only the result of this fragment's own bookings request is applied here; when the event
        // shows an error dialog, its data is ignored.
        if (EqualityUtils.stringsEqual(event.message, bookingsRequestId)) {
            // the fragment might already be destroyed
            if (!event.showErrorDialog(fragmentManager)) {
                if (event.value != null) {
                    // The unbounded flag of the result is passed in the read-only position, and
                    // true is passed where the other callers pass false.
                    scheduleAdapterView.updateAllBookings(event.value.bookingsByTarget, event.unbounded, true);
                }
            }
        } else if (event.hasErrorIn(fragmentManager, schedulesRequestId)) {
            // ignore
        } else if (event.page >= 0) {
            if (event.value != null && scheduleAdapterView != null) {
                scheduleAdapterView.updateBookings(event.page, event.value.bookings);
            }
        }
    }
}
