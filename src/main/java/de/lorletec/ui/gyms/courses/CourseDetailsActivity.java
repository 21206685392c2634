/*
 * Shows one course's details: header media and description, a day-by-day schedule pager, booking
 * slots, holidays, a comment stream and a livestream button, and lets the user book, join a
 * waiting list or share. onBeforeSetup reads the intent extras and prepares the course, onCreate
 * builds the schedule and booking views, and onViewsReady enqueues the POI, comment, booking and
 * livestream jobs. Their replies arrive through the EventBus subscribers at the end, which fill
 * the booking list, the book and join buttons and the POI title. The selected-bookings map is
 * shared by the booking callbacks, the web-view handoff in setBookingsMap, the cancel path in
 * onActivityResult and the result that onBeforeExit hands back to the caller.
 */
package de.lorletec.ui.gyms.courses;

import app.util.ActivityAdapter;
import app.util.BundleFactory;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import flags.Flag;

import app.config.BoolConstants;
import app.availability.Availability;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.model2.Dimensions;
import app.model2.Grid;
import app.api.request.PoiRequest;
import app.prefs.PreferenceStore;
import app.upload2.StreamType;
import app.stream.StreamController;
import app.stream.StreamAdapter;
import app.image.ApiDateFormatter;
import app.image.DateFormatter;
import app.image.ImageUtils;
import app.image.NewsDates;
import app.image.ServiceClient;
import app.image.ShareIntents;
import app.image2.ImageLoader;
import schedule.BookingSlotAdapter;
import app.booking.ui.CourseDayScheduleAdapter;
import app.booking.ui.DayPagerAdapter;
import adapters2.RecyclerAdapterController;
import ui.details.BaseDetailActivity;
import ui.details.BookingCallbacks;
import ui.details.MenulessDetailActivity;
import booking.BookingEntry;
import booking.BookingViewModel;
import bookings.WaitingListDialog;
import bookings.BookingsListDialog;
import org.parceler.Parcels;
import api.model.SortOrder;
import activity.request.UserActivityRequest;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.courses.Schedule;
import de.lorletec.api.modelnoproguard.courses.ScheduleHoliday;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.course.CourseBookingJob;
import de.lorletec.core.jobs.course.WaitingListJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityCourseDetailsBinding;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own booking callback and bookings provider, so the slot adapters read and change
 * the selected-bookings map through the methods below.
 */
public class CourseDetailsActivity extends BaseDetailActivity implements BookingCallbacks, BookingsProvider, MenulessDetailActivity {

    private RecyclerAdapterController<Schedule, CourseDayScheduleAdapter.CourseDayScheduleViewHolder> scheduleAdapter;
    private CourseDayScheduleAdapter dayAdapter;
    private CourseDayScheduleAdapter holidayAdapter;
    private RecyclerAdapterController<Schedule, CourseDayScheduleAdapter.CourseDayScheduleViewHolder> holidayScheduleAdapter;
    /**
     * Keyed by booking id, since setBookingsMap joins the keys as booking ids and removeBookings
     * removes entries by id; null until the intent or a callback fills it.
     */
    private HashMap<String, Booking> selectedBookings;
    private RecyclerAdapterController<Schedule, BookingSlotAdapter.ViewHolder> bookingAdapter;
    private boolean hasHolidays;
    private String poiTitle;

    private CourseSchedule course;
    private DayPagerAdapter pagerAdapter;
    private boolean allowBooking;
    /**
     * Booking list from the last normal bookings reply; unbounded replies only update entries
     * already in it.
     */
    private List<Booking> bookings;
    private Dimensions displayConfig;

    private StreamController commentList;
    private app.feed2.StreamAdapter activityStream;

    ApiDateFormatter userSettings;
    ServiceClient urlBuilder;

    private BookingViewModel model2;
    /**
     * True only when the project data reports enableMagicline as false (see onCreate); isBookable
     * then routes fully booked slots to the view model.
     */
    private boolean magiclineRedirect;

    /**
     * Every view access goes through this cast, so it only works once inflateBinding has put a
     * CourseDetailsActivityBinding in binding.
     */
    private ActivityCourseDetailsBinding getBinding5() {
        return ((CourseDetailsActivityBinding) binding).courseBinding;
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater) {
        binding = new CourseDetailsActivityBinding(inflater);
    }

    /**
     * The current bookings and the allow-booking flag are written only when non-null; without
     * EXTRA_ALLOW_BOOK, onBeforeSetup falls back to the project's booking setting. The caller gets
     * the result from onBeforeExit under request code 245.
     */
    public static void start(Activity fragment, CourseSchedule course, HashMap<String, Booking> currentBookings, String poiTitle, Boolean allowBooking) {
        final Intent intent = new Intent(fragment, CourseDetailsActivity.class);
        intent.putExtra("EXTRA_COURSE", Parcels.wrap(course));
        if (currentBookings != null) {
            intent.putExtra("EXTRA_CURRENT_BOOKINGS", Parcels.wrap(currentBookings));
        }
        intent.putExtra("EXTRA_POI_TITLE", poiTitle);
        if (allowBooking != null) {
            intent.putExtra("EXTRA_ALLOW_BOOK", allowBooking);
        }
        fragment.startActivityForResult(intent, 245);
    }

    @Override
    protected void onInitialized(boolean firstInit) {
        updateLikeCount();
        updateShareCount();
        showPhotoCount(course.commentCount);

        final String previewImage;
        // Both preview views are shown and the preview image loaded only for a course with a
        // video; otherwise they keep the visibility the layout gives them.
        if (course.video != null) {
			getBinding5().instructorImage.setVisibility(View.VISIBLE);
            getBinding5().thumbnailImage.setVisibility(View.VISIBLE);
            previewImage = course.video.previewUrl;
            ImageLoader.loadImageWithOptions(this, previewImage, getBinding5().instructorImage, false, false);
        }

        // An empty or null description hides the text view instead of showing a blank line.
        if (EmptyUtils.isEmptyString(course.description)) {
			getBinding5().durationText.setVisibility(View.GONE);
        } else {
			getBinding5().durationText.setText(course.description);
        }

        if (course.thumb == null) {
            loadImage(null);
        } else {
            loadImage(course.thumb.getUrl());
        }
    }



    /**
     * Builds one line per weekday for the share text, joining the start and stop of each slot on
     * that day.
     */
    private String buildScheduleText() {
        final String[] daysOfWeek = getResources().getStringArray(R.array.days_of_week);

        final StringBuilder all = new StringBuilder();
        // Days run from 1 to 7 and map to days_of_week[i - 1]. Days with no schedule, or with no
        // item that has a start time, produce no line.
        for (int i = 1; i <= 7; i++) {
            final List<Schedule> schedule = course.schedule.get(i);
            if (EmptyUtils.isEmptyCollection(schedule)) {
                continue;
            }

            final StringBuilder builder = new StringBuilder();
            for (Schedule item : schedule) {
                if (EmptyUtils.isEmptyString(item.start)) {
                    continue;
                }

                // Each slot adds a leading ", " so the separator can be cut off once per day
                // below. For slots 08:00-09:00 and 18:00-19:00 the builder holds ", 08:00 - 09:00,
                // 18:00 - 19:00".
                builder.append(String.format(String.format(", %s - %s", item.start, item.stop)));
            }

            if (builder.length() == 0) {
                continue;
            }

            // Drops the first ", ", so the example becomes "08:00 - 09:00, 18:00 - 19:00", written
            // as days_of_week[0] plus ": " and the line, then a newline.
            final String line = builder.toString().substring(2);
            all.append(String.format("%s: %s", daysOfWeek[i - 1], line));
            all.append("\n");
        }

        return all.toString();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        getBinding5().instructorImage.setOnClickListener(this::onPreviewClick);
        getBinding5().thumbnailImage.setOnClickListener(this::onThumbClick);
        getBinding5().joinButton.setOnClickListener(this::onLivestreamsClick);
        getBinding5().nameText.setOnClickListener(this::onCollapseClick);
        getBinding5().bookButton.setOnClickListener(this::onBookingClick);
        getBinding5().favoriteButton.setOnClickListener(this::onShareClick);
    }

    private void onPreviewClick(View view) {
        openFullScreenPlayer();
    }

    private void onThumbClick(View view) {
        openFullScreenPlayer();
    }

    private void onLivestreamsClick(View view) {
        openLivestreams();
    }

    private void onCollapseClick(View view) {
        collapseHeader();
    }

    private void onBookingClick(View view) {
        openBookingDialog();
    }

    private void onShareClick(View view) {
        onShareClicked();
    }

    void collapseHeader() {
        // Does nothing for a user who is not signed in; otherwise it lets the coordinator fit
        // system windows and resets the comment input.
        if (!checkAuthenticated()) {
            return;
        }

        getBinding5().coordinatorLayout.setFitsSystemWindows(true);
		getBinding5().commentInput.reset();
    }

    void openFullScreenPlayer() {
        FullScreenPlayerActivity.startWithImage(this, course.video, true);
    }

    @Override
    protected void onViewsReady() {
        // The POI title is fetched only when the caller passed none. It is needed for the share
        // title.
        if (EmptyUtils.isEmptyString(poiTitle)) {
            loadPoiTitle();
        }

        loadCommentPage(1);
        // Comments start at page 1, while bookings and livestreams load only when the
        // configuration allows them (see their methods).
        queueBookingsJob();
        loadLivestreams();
    }

    @Override
    protected void onPostViewCreated() {
        // When theming is on, the toolbar, tabs and both action buttons get the secondary tint.
        if (getConfiguration().isThemeEnabled()) {
            getConfiguration().applySecondaryTint(this,
					getBinding5().collapsingToolbar,
					getBinding5().tabs,
					getBinding5().bookButton,
					getBinding5().joinButton);
        }
    }

    private void queueBookingsJob() {
        // With booking disabled no bookings are loaded, so the book button is never set up by
        // onGetBookingsEvent.
        if (!allowBooking) {
            return;
        }

        // The reply comes back in onGetBookingsEvent as a normal (not unbounded) bookings event,
        // and the course's disabled slots are left out of it.
        busManager.enqueueJob(CourseBookingJob.newParams(busManager.getTag()).setCourseId(activityId).setExcludedSubTargets(course.disabledSlots).build());
    }

    private void loadLivestreams() {
        if (!getConfig().getProjectData().isLivestreamsAllowed()) {
            return;
        }

        // Only the id field is requested, since onGetLivestreamsEvent only checks whether any
        // regular livestream exists.
        busManager.enqueueJob(GetLivestreamsJob.newParams(busManager.getTag()).setActivityId(activityId).withSelect("_id").build());
    }

    void openLivestreams() {
        LivestreamsListActivity.startForCourse(this, activityId);
    }

    /**
     * No setting of the session or its theme holds a price label for the booking button.
     */
    private static String getPriceLabel() {
        return null;
    }

    private void showPriceLabel() {
        // Uses the plain book_button text unless the SHOW_PRICE_LABEL switch is on and a non-empty
        // label is found; either way the button is made visible.
        if (BoolConstants.SHOW_PRICE_LABEL && !EmptyUtils.isEmptyString(getPriceLabel())) {
			getBinding5().bookButton.setText(getPriceLabel());
        } else {
			getBinding5().bookButton.setText(R.string.book_button);
        }
		getBinding5().bookButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected int loadStatusBarColor() {
        // With theming on, the status bar takes the theme's dark primary color instead of the
        // inherited one.
        if (getConfiguration().isThemeEnabled()) {
            return getConfiguration().getDarkPrimaryColor();
        }

        return super.loadStatusBarColor();
    }

    @Override
    protected int getToolbarColorRes() {
        return R.color.course_toolbar;
    }

    @Override
    protected View getAnimatedView() {
        return getBinding5().detailsLayout;
    }

    @Override
    protected void updateActionBar() {
        getBinding5().capacityText.setText(course.title);
        getBinding5().timeText.setText(course.title);
    }

    private void initViews() {
        // The scaled display config set here is later turned into a Grid for stream items added in
        // onCreateActivityEvent.
        displayConfig = ImageUtils.createScaledConfigFromResources(getResources());

        dayAdapter = new CourseDayScheduleAdapter(this);
        scheduleAdapter = new RecyclerAdapterController<>(getBinding5().tagList, dayAdapter);

        final BookingSlotAdapter bookingSlotAdapter = new BookingSlotAdapter(this, course);
        // With no booking slots, both the slot list and its header are hidden and bookingAdapter
        // stays null; with exactly one slot, the header switches to the singular
        // participant_header text.
        if (bookingSlotAdapter.isEmpty2()) {
			getBinding5().participantList.setVisibility(View.GONE);
			getBinding5().instructorText.setVisibility(View.GONE);
        } else {
            if (bookingSlotAdapter.size2() == 1) {
				getBinding5().instructorText.setText(R.string.participant_header);
            }

            bookingAdapter = new RecyclerAdapterController<>(getBinding5().participantList, bookingSlotAdapter, false, false);
        }

        // The pager shows one page per day of the course; up to 8 pages stay in memory, so swiping
        // back does not rebuild them.
        pagerAdapter = new DayPagerAdapter(getResources(), course);
		getBinding5().pager.setOffscreenPageLimit(8);
		getBinding5().pager.setAdapter(pagerAdapter);
		getBinding5().tabs.setupWithViewPager(getBinding5().pager);

		// Each swipe shows the selected day's slots in the shared day list through selectDay.
		getBinding5().pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageSelected(int position) {
                selectDay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not report the first page as selected, so day 0 is loaded by hand.
        selectDay(0);

        // The holiday header and list appear only when onBeforeSetup found holidays and built
        // holidayAdapter.
        if (hasHolidays) {
			getBinding5().ratingText.setVisibility(View.VISIBLE);
			getBinding5().reviewList.setVisibility(View.VISIBLE);
            holidayScheduleAdapter = new RecyclerAdapterController<>(getBinding5().reviewList, holidayAdapter);
        }
    }

    @Override
    protected void initCommentsView() {
        // The stream targets this course's comments, loads 20 per page and keeps its comment
        // footer hidden at first.
        commentList = new StreamController.StreamBuilder(this)
                .setFragmentManager(getSupportFragmentManager())
                .setSessionFrom(getConfig())
                .setOwnerId(getConfig().getProfileId())
                .setRecyclerView(getBinding5().sessionList)
                .setRootContainer(getBinding5().coordinatorLayout)
                .setFooterView(getBinding5().commentInput)
                .setShowFooter(false)
                .setPageSize(20)
                .setTargetWithKind(course.courseId, ContentCategory.COURSES)
                .setCommentType(StreamType.ACTIVITY_COMMENT)
                .setListener(new StreamController.StreamCallbacks() {
            @Override
            public StreamAdapter createAdapter(Activity activity, PreferenceStore prefs, StreamController c, StreamAdapter.ActionListener listener, UserProfile me) {
                // The adapter is kept in activityStream so onCreateActivityEvent can add new
                // comments to it directly.
                activityStream = new app.feed2.StreamAdapter(activity, prefs, listener, me, false, true, true);
                activityStream.compactMode = true;
                return activityStream;
            }

            @Override
            public AuthenticatedJob getLoadDataJob(boolean withEvent, String tag, ContentCategory ctg, String accId, Grid dims, Integer page, Integer size) {
                // Requests comment activities on the given target, newest update first, with only
                // the listed fields; page and page size come from the stream controller.
                ActivityListJob.ActivityListJobBuilder params = ActivityListJob.builder(tag).setTargetType(ctg)
                        .setActivityType(ObjectType.COMMENTS);
                params.targetId = accId;
                params.pageSize = size;
                params.withQ(SortOrder.UPDATED_DESC.getSort())
                        .withFields("name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video," +
                                "media.images.cloudinary_id," +
                                "media.images.cloudinary_name," +
                                "media.images.width," +
                                "media.images.height," +
                                "media.images.media_type," +

                                "media.photo.cloudinary_id," +
                                "media.photo.cloudinary_name," +
                                "media.photo.width," +
                                "media.photo.height," +

                                "media.video.cloudinary_id," +
                                "media.video.cloudinary_name," +
                                "media.video.width," +
                                "media.video.height," +

                                "owner.media.thumb.cloudinary_id," +
                                "owner.media.thumb.cloudinary_name," +
                                "owner.media.thumb.width," +
                                "owner.media.thumb.height," +
                                "owner.media.thumb.imageUrl," +

                                "owner.username," +

                                "created," +
                                "updated," +
                                "body_str," +

                                "act_cmn_count," +
                                "act_lke_count," +
                                "act_share_count," +

                                "relations.activity_tags.tag," +
                                "relations.activity_tags.refId," +
                                "relations.profiles.username," +
                                "relations.pois.title," +
                                "relations.pois.refId"

                        ).withDefaults().withInclude("owner", true).loadPage(page);
                return params.createJob();
            }

            @Override
            public List<StreamItem> convertToItems(List<UserActivity> activities, DateFormatter df, Grid dims, ActivityAdapter actAdapter) {
                // A null or empty reply gives a new empty list rather than null.
                if (EmptyUtils.isEmptyCollection(activities)) {
                    return new ArrayList<>();
                }

                List<StreamItem> list = new ArrayList<>();
                for (UserActivity sa : activities) {
                    // Each activity becomes a stream item whose comment text is built at once,
                    // before the list reaches the adapter.
                    StreamItem si = new StreamItem(sa, df, true, true, dims, actAdapter);
                    si.buildCommentText();

                    list.add(si);
                }
                return list;
            }
        })
                .build();
    }

    private void loadPoiTitle() {
        // Without a POI id there is nothing to fetch, so poiTitle stays empty.
        if (EmptyUtils.isEmptyString(course.poiId)) {
            return;
        }

        // Only the title is selected; onGetPoiByIdEvent stores it in poiTitle for the share title.
        busManager.enqueueJob(PoiDetailJob.createParams(busManager.getTag()).withId(course.poiId).withSelect("title").build());
    }

    /**
     * Shows the slots of the day on the given pager page in the shared day list.
     */
    private void selectDay(int position) {
        if (course.schedule.size() == 0) {
            return;
        }

        // The pager page index is mapped to the weekday key (1 to 7) used in course.schedule.
        final int dayOfWeek = pagerAdapter.getDayNumber(position);

        final List<Schedule> schedules = course.schedule.get(dayOfWeek);
        // Puts an empty Schedule at the front of the day's list unless the first item already
        // reports isNull. The same list object is kept in course.schedule, so the check stops
        // repeated selections from stacking blank rows.
        if (!schedules.get(0).isNull()) {
            schedules.add(0, new Schedule());
        }

        dayAdapter.setItems(schedules);
    }

    public void openBookingDialog() {
        // The dialog opens only when booking is allowed and a bookings reply has filled the list.
        if (!allowBooking) {
            return;
        }

        if (EmptyUtils.isEmptyCollection(bookings)) {
            return;
        }

        BookingsListDialog.showCourse(getSupportFragmentManager(), course, bookings);
    }

    @Override
    public HashMap<String, Booking> getBookings() {
        return selectedBookings;
    }

    @Override
    public void setBookingsMap(HashMap<String, Booking> bookings) {
        // The map is stored before the empty check, so an empty or null map still replaces the
        // selection but opens nothing.
        selectedBookings = bookings;
        if (EmptyUtils.isEmptyMap(bookings)) {
            return;
        }

        final Collection<Booking> values = bookings.values();
        // Booking ids come from the map keys, while course ids are gathered into a set, so several
        // bookings of one course give that course id once.
        final String bookingIds = StringUtils.join(',', bookings.keySet());
        final Set<String> courseIds = new HashSet<>();
        for (Booking booking : values) {
            courseIds.add(booking.courseId);
        }

        // Both id strings go into the args that onActivityResult reads back to cancel these
        // bookings.
        final Bundle args = BundleFactory.createStringBundle("EXTRA_COURSE_IDS", StringUtils.join(',', courseIds));
        args.putString("EXTRA_BOOKING_IDS", bookingIds);
        WebViewActivity.startWebView(this, getString(R.string.booking_web_title), urlBuilder.getBookingUrl(bookingIds), args);
        EventBus.getDefault().post(new Flag(true));

        // reset the selection once it was handed over to the web view
        if (selectedBookings != null) {
            for (Booking booking : selectedBookings.values()) {
                booking.selected = false;
            }
            selectedBookings.clear();
        }
    }

    @Override
    public boolean isBookable(Booking b) {
        // Under the redirect mode a fully booked slot is not booked directly. The view model
        // builds an entry from the profile's name, email and phone, and its entries, observed in
        // onCreate, lead to handleBookingResult.
        if (magiclineRedirect && b.fullyBooked()){
            model2.buildBookingEntry(b._id, b.sub_target, course, getConfiguration(),
                    getConfig().getProfileInfo().getFirstName(),
                    getConfig().getProfileInfo().getLastName(),
                    getConfig().getProfileInfo().getEmail(),
                    getConfig().getProfileInfo().getPhone());
            return false;
        }
        return true;
    }

    @Override
    public String getScreenClass() {
        return "Course Details";
    }

    @Override
    public String getScreenName() {
        // Adds the title when the model has one, for example "Course Details (Yoga)"; otherwise
        // only the screen class is returned.
        if (model instanceof BaseTitleMediaModel && !EmptyUtils.isEmptyString(((BaseTitleMediaModel) model).getTitle())) {
            return getScreenClass() + " (" + ((BaseTitleMediaModel) model).getTitle() + ")";
        }
        return getScreenClass();
    }

    @Override
    protected void onBeforeSetup() {
        // The shared social bar is switched off for course pages.
        showSocialBar = false;

        Intent i = getIntent();
		CourseSchedule inCourse = Parcels.unwrap(i.getParcelableExtra("EXTRA_COURSE"));
        // Without a course extra nothing can be shown, so the activity finishes and the rest of
        // set-up is skipped.
        if (inCourse == null) {
            finish();
            return;
        }

        // An explicit extra wins, even when false; only its absence falls back to the project
        // setting.
        if (i.hasExtra("EXTRA_ALLOW_BOOK")) {
            allowBooking = i.getBooleanExtra("EXTRA_ALLOW_BOOK", false);
        } else {
            allowBooking = getConfig().getProjectData().isBookingAllowed();
        }

        // A passed-in selection is ignored when booking is not allowed, so selectedBookings stays
        // null.
        if (allowBooking && i.hasExtra("EXTRA_CURRENT_BOOKINGS")) {
            selectedBookings = Parcels.unwrap(i.getParcelableExtra("EXTRA_CURRENT_BOOKINGS"));
        }

        poiTitle = i.getStringExtra("EXTRA_POI_TITLE");

       // A course with a parent is shown as the parent, but keeps the child's disabled slots so
       // the bookings job still leaves them out.
       if (inCourse.parent != null) {
            course = inCourse.parent;
            course.disabledSlots = inCourse.disabledSlots;
        } else {
            course = inCourse;
        }

        // activityId and model are used by the bookings, livestream and share code, so they must
        // point at the course actually shown.
        contentType = ContentCategory.COURSES;
        activityId = course.courseId;
        model = BaseTitleMediaModel.fromCourse(course);

        // The holiday adapter is built here only when holidays exist; initViews relies on
        // hasHolidays to attach it.
        if (!EmptyUtils.isEmptyCollection(course.holidays)) {
			hasHolidays = true;
			holidayAdapter = new CourseDayScheduleAdapter(this, course.holidays);
        }

        if (course.schedule != null) {
            // Marks each slot with its weekday key (1 to 7) and the hour parsed from its start
            // text.
            for (int i1 = 1; i1 <= 7; i1++) {
                final List<Schedule> schedule = course.schedule.get(i1);
                if (EmptyUtils.isEmptyCollection(schedule)) {
                    continue;
                }

                for (Schedule item : schedule) {
                    item.dayOfWeek = i1;
                    item.startHour = NewsDates.parseHour(item.start);
                }
            }
        } else {
            // A course without an hours schedule, as one from a profile's stream, gets an empty one,
            // as a holiday slot's parent does, so the day pages, selectDay and the share text show
            // no days.
            course.schedule = new SparseArray<>();
        }
    }

    @Override
    protected void loadCommentPage(int page) {
        commentList.loadPage(page);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        initScrollListeners();

        // The stream's source is set to this course's comments, and it is put into grid mode.
        commentList.setSource(ContentCategory.COURSES, course.courseId, null);
        commentList.gridMode = true;
    }

    protected void onShareClicked() {
        // Sharing needs a signed-in user and a course id; otherwise the tap is ignored.
        if (!checkAuthenticated()) {
            return;
        }

        if (EmptyUtils.isEmptyString(activityId)) {
            return;
        }

		// The share button is made non-clickable while the share is built.
		getBinding5().favoriteButton.setClickable(false);
        final String title = getString(R.string.feed_share_course_name, poiTitle);
        // The share text is the course title and the schedule from buildScheduleText; the title
        // line uses poiTitle, which may still be unset if the POI reply has not arrived.
        final String text = getString(R.string.feed_share_course_text, getToolbarTitle(), buildScheduleText());

        ShareIntents.shareMedia(this, null, isLoggedIn(), null, title + "\n" + text, null,null,
                model, activityId, media, null, null, null);
    }

    @Override
    protected void onBeforeExit() {
        // The caller always receives EXTRA_RESULT: the current selection, or an empty map when
        // there is none.
        final Intent in = new Intent();
        if (selectedBookings != null) {
            in.putExtra("EXTRA_RESULT", Parcels.wrap(selectedBookings));
        } else {
            in.putExtra("EXTRA_RESULT", Parcels.wrap(new HashMap<>(1)));
        }

        setResult(Activity.RESULT_OK, in);
    }


    @Override
    protected void loadMoreOnScroll(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child of the scroll view is the content used to detect the bottom of the page.
        if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null) {
            // Loads more only when scrolling down at the bottom. With content 3000 px high and a
            // 1000 px view, scrollY must reach 2000 while growing.
            if (scrollY >= scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight() &&
                    scrollY > oldScrollY) {

                if (commentList.canLoadMore()) {
                    // The next page is one past the count the controller reports as loaded.
                    loadCommentPage(commentList.getLoadedCount() + 1);
                }
            }
        }
    }

    @Override
    public void updateBookings(HashMap<String, Booking> bookings) {
        // A null or empty map keeps the previous selection instead of clearing it.
        if (!EmptyUtils.isEmptyMap(bookings)) {
            selectedBookings = bookings;
        }
    }

    @Override
    public void removeBookings(HashMap<String, Booking> bookings, List<String> ids) {
        // A null or empty map changes nothing and shows no dialog.
        if (EmptyUtils.isEmptyMap(bookings)) {
            return;
        }

        if (selectedBookings == null) {
            selectedBookings = new HashMap<>();
        }

        // The given bookings are merged into the selection, and then the listed ids are removed.
        // So an id in both is dropped, and the dialog below still lists every booking that was
        // passed in.
        selectedBookings.putAll(bookings);
        if (ids != null) {
            for (String id : ids) {
                selectedBookings.remove(id);
            }
        }

        BookingsListDialog.show(getSupportFragmentManager(), new ArrayList<>(bookings.values()));
    }

    @Override
    protected int getIconTint() {
        // With theming on, icons take the theme's button text color.
        if (getConfiguration().isThemeEnabled()) {
            return getConfiguration().getButtonTextColor();
        }

        return super.getIconTint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // user returned from web view
        if (requestCode == 237 && data != null && data.hasExtra("EXTRA_ARGS")) {
            final Bundle args = data.getBundleExtra("EXTRA_ARGS");
            if (args == null) {
                return;
            }

            // Bookings are cancelled only when the returned args still hold the course IDs put
            // there by setBookingsMap.
            if (args.containsKey("EXTRA_COURSE_IDS")) {
                final String bookingIdsAll = args.getString("EXTRA_BOOKING_IDS");
                final String courseIdsAll = args.getString("EXTRA_COURSE_IDS");
                cancelBookings(courseIdsAll, bookingIdsAll);
            }
        }
    }

    private void cancelBookings(String courseIds, String bookingIds) {
        // The cancel request names the joined course and booking ids and is marked unbounded,
        // matching the unbounded branch of onGetBookingsEvent.
        enqueueJob(CourseBookingJob.newParams(busManager.getTag()).setUnbounded().setCourseIdsJoined(courseIds).setBookingIds(bookingIds).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops set-up for an activity that is already finishing, such as one whose onBeforeSetup
        // found no course extra.
        if (isFinishing()) return;
        initViews();
        final CourseDetailsActivity activity = this;
        // The flag is assigned inside the condition, so the view model is created and observed
        // only when enableMagicline returns false.
        if (magiclineRedirect = !getConfig().getProjectData().enableMagicline() ){
            model2 = new ViewModelProvider(this).get(BookingViewModel.class);
            model2.entries.observe(this, entry -> activity.handleBookingResult(entry));
        }
    }

    private void handleBookingResult(BookingEntry entry){
        // Type 1 shows the waiting-list dialog, type 2 enqueues the waiting-list job for the
        // entry, and other types are ignored.
        switch (entry.type){
            case 1:
                WaitingListDialog.show(getSupportFragmentManager());
                break;
            case 2:
                busManager.enqueueJob(new WaitingListJob(0, entry, busManager.getTag()));
                break;
        }
    }

    /**
     * Each activity instance gets its own random key, so showErrorIfMatchContext can match events
     * from this screen.
     */
    private String eventKey = UUID.randomUUID().toString();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest event) {
        super.onCreateActivityEvent(event);
        // An event that showErrorIfMatchContext reports as handled adds nothing to the stream.
        if (event.showErrorIfMatchContext(this, eventKey)) {
            return;
        }

        activityStream.addItem(new StreamItem(event.value, (UserProfile) getConfig().getProfileInfo(), userSettings,
                false, Grid.fromDimensions(displayConfig), new ActivityAdapter(this)), true);
        // The comment count shown is taken from the adapter's size after the new item is added.
        showPhotoCount(activityStream.size2());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commentList may be null if the activity is destroyed before initCommentsView has built
        // it.
        if (commentList != null) {
            commentList.cleanup(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(CourseBookingJob.CourseBookingRequest event) {
        // Here and in the subscribers below, when busManager.post reports true the event is not
        // processed further by this screen.
        if (busManager.post(event)) {
            return;
        }

        if (event.value == null) {
            return;
        }

        // An unbounded reply, such as the one after cancelling, only updates bookings already
        // loaded for this course; it never replaces the list or touches the button.
        if (event.unbounded) {
            if (EmptyUtils.isEmptyMap(event.value.bookingsByTarget)) {
                return;
            }

            if (EmptyUtils.isEmptyCollection(bookings)) {
                return;
            }

            // This local list shadows the field; the loops below copy each reply booking onto the
            // loaded booking with the same id, stopping at the first match.
            List<Booking> bookings = event.value.bookingsByTarget.get(course.courseId);
            if (EmptyUtils.isEmptyCollection(bookings)) {
                return;
            }

            for (Booking booking : bookings) {
                for (Booking b1 : this.bookings) {
                    if (EqualityUtils.stringsEqual(booking._id, b1._id)) {
                        b1.update(booking, false);
                        break;
                    }
                }
            }

            return;
        }

        // A normal reply replaces the booking list; an empty one hides the book button.
        bookings = event.value.bookings;
        if (EmptyUtils.isEmptyCollection(bookings)) {
			getBinding5().bookButton.setVisibility(View.GONE);
            return;
        }

        if (course.schedule != null) {
            // Maps each slot uid to its times, for example uid "a1" from 10:00 to 11:00 gives
            // "a1_start" → "10:00" and "a1_end" → "11:00".
            final Map<String, String> hours = new HashMap<>();
            for (int i = 1; i <= 7; i++) {
                final List<Schedule> schedule = course.schedule.get(i);
                if (EmptyUtils.isEmptyCollection(schedule)) {
                    continue;
                }

                for (Schedule item : schedule) {
                    if (EmptyUtils.isEmptyString(item.uid)) {
                        continue;
                    }

                    hours.put(item.uid + "_start", item.start);
                    hours.put(item.uid + "_end", item.stop);
                }
            }

            // Holidays are written after the weekly slots, so a holiday with the same uid
            // overwrites that slot's times.
            if (!EmptyUtils.isEmptyCollection(course.holidays)) {
                for (ScheduleHoliday item : course.holidays) {
                    if (EmptyUtils.isEmptyString(item.uid)) {
                        continue;
                    }

                    hours.put(item.uid + "_start", item.start);
                    hours.put(item.uid + "_end", item.stop);
                }
            }

            // A booking's sub_target picks its slot times; a sub_target with no matching uid gets
            // null start and end.
            for (Booking booking : bookings) {
                booking.courseStart = hours.get(booking.sub_target + "_start");
                booking.courseEnd = hours.get(booking.sub_target + "_end");
            }
        }

        // Bookings whose id is in the current selection are marked selected, so the slot list
        // shows the earlier choice.
        if (!EmptyUtils.isEmptyMap(selectedBookings)) {
            for (Booking selected : selectedBookings.values()) {
                for (Booking b : bookings) {
                    if (EqualityUtils.stringsEqual(b._id, selected._id)) {
                        b.selected = true;
                    }
                }
            }
        }

        // With exactly one booking its availability sets the button: available shows the book
        // label, not available hides it, and any other state offers the waiting list. Several
        // bookings always show the book label.
        if (bookings.size() == 1) {
            final Availability availability = bookings.get(0).checkAvailability();

            if (availability == Availability.available) {
                showPriceLabel();
            } else if (availability == Availability.notAvailable) {
				getBinding5().bookButton.setVisibility(View.GONE);
            } else {
				getBinding5().bookButton.setText(R.string.waiting_list_button);
				getBinding5().bookButton.setVisibility(View.VISIBLE);
            }
        } else {
            showPriceLabel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.GetLivestreamsTask event) {
        if (busManager.post(event)) {
            return;
        }

        // The join button is shown only when at least one regular livestream came back.
        if (event.value == null || EmptyUtils.isEmptyCollection(event.value.regular)) {
			getBinding5().joinButton.setVisibility(View.GONE);
        } else {
			getBinding5().joinButton.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest event) {
        if (busManager.post(event)) {
            return;
        }

        if (event.value == null) {
            return;
        }

        // Stored for the share title built in onShareClicked.
        poiTitle = event.value.getTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaitingListJobEvent(WaitingListJob.WaitingListRequest event) {
        if (busManager.post(event)) {
            return;
        }

        // The toast appears for every event that gets here, even one with no value.
        Toast.makeText(this, R.string.wait_list_joined, Toast.LENGTH_SHORT).show();
        if (bookings == null || event.value == null) {
           return;
        }

        String bookingId = event.value.booking;

        // Only the first booking with a matching non-empty id gets an "open" waiting-list entry,
        // creating the list when it is null.
        for(Booking b : bookings) {
            if (!EqualityUtils.equalNonEmpty(b._id, bookingId)){
                continue;
            }

            if (b.waiting_lists == null){
                b.waiting_lists = new ArrayList<>(Collections.singletonList(new BaseStatusStrModel("open")));
            } else {
                b.waiting_lists.add(new BaseStatusStrModel("open"));
            }

            break;
        }
    }
}
