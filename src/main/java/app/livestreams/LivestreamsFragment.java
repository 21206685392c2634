/*
 * Shows livestreams, on-demand items, programs and an inline course schedule, split across tabs.
 * onCreate reads the fragment arguments: a list passed in by the caller is shown as is, otherwise
 * readSettings turns the settings flags into filters that decide whether anything is loaded at
 * all. Loads go out as background jobs, each tagged with the request id of one content type.
 * onGetLivestreamsEvent matches that id, clears the matching loading flag, and then either
 * replaces loadedResult or merges it through mergeResult. refreshTabView then routes loadedResult
 * into the month, day and item recyclers for the selected tab. The call order is onCreate, then
 * onViewCreated (visibility and lists), then onFirstStart (first load).
 */
package app.livestreams;

import app.api.request2.ProfileUpdatedEvent;

import com.birbit.android.jobqueue.TagConstraint;

import app.util.ViewUtils;
import app.util.TimeUtils;
import app.util.EmptyUtils;
import app.util.ReflectionHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters2.RecyclerAdapterController;

import app.core.ui.ThemeManager;

import app.contract.AppConfig;

import app.booking.ui.CourseAdapter;

import app.course.CourseScheduleIndex;

import app.livestreams.schedule.LiveStreamMonthGroup;

import decorations.ColorDividerDecoration;

import entries.IdLabelEntry;

import org.parceler.Parcels;

import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.course.CourseScheduleJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.databinding.ActivityCoursesScheduleInlineBinding;
import de.lorletec.databinding.FragmentLivestreamsBinding;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.gyms.courses.adapter.CoursesDaysOfWeekAdapter;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsDaysAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsMonthsAdapter;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.lorletec.view.recyclerView.AutoWidthLayoutManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class LivestreamsFragment extends BaseFragment<FragmentLivestreamsBinding> {
    /**
     * Values of currentTab. updateLoadingIndicator also accepts the value 3, which onCreate reads
     * from the target-tab argument as the on-demand-only mode.
     */
    private static final int TAB_COURSES = 0;
    private static final int TAB_LIVESTREAMS = 1;
    private static final int TAB_PROGRAMS = 2;
    /**
     * Each id tags the jobs of one content type, so onGetLivestreamsEvent can tell the responses
     * apart and loadLivestreams can cancel queued program jobs by tag.
     */
    private String programsRequestId = UUID.randomUUID().toString();
    private String onDemandRequestId = UUID.randomUUID().toString();
    private String livestreamsRequestId = UUID.randomUUID().toString();
    private String coursesRequestId = UUID.randomUUID().toString();
    AppConfig settings;
    ThemeManager themeConfig;
    private LivestreamsFilterModel filterModel;
    private int currentTab;
    private String categoryId;
    private boolean allowLivestreams;
    private LivestreamsListAdapter livestreamsAdapter;
    private RecyclerAdapterController<Livestream, RecyclerAdapterController.BindableViewHolder<Livestream>> livestreamsRecycler;
    private RecyclerAdapterController<LiveStreamMonthGroup, LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder> monthsRecycler;
    private RecyclerAdapterController<DayModel, LivestreamsDaysAdapter.LivestreamsDaysViewHolder> daysRecycler;
    /**
     * Data shown by every livestream tab. It is built in onCreate from a passed-in list, replaced
     * outright by unsplit responses, or assembled piece by piece in mergeResult.
     */
    private GetLivestreamsResult loadedResult;
    /**
     * Comma-joined list built in readSettings and sent as the POI ids of the course schedule job;
     * it stays empty when none of the local, POI or trainer filters is on.
     */
    private String poiFilterQuery;
    /**
     * Controls the courses tab and the schedule frame. readSettings sets it only when
     * poiFilterQuery is non-empty, targetTab is not 2 and filterActive is false.
     */
    private boolean hasGymFilter;
    private boolean hasLocalFilter;
    private boolean hasPoiFilter;
    private boolean hasTrainerFilter;
    private boolean hasClubFilter;
    private boolean hasMembershipFilter;
    private boolean hasTeamFilter;
    private boolean hasRegionalFilter;
    private String courseId;
    /**
     * Bound to the same root view as binding in createBinding, so it reaches the schedule views
     * inside the fragment layout.
     */
    private ActivityCoursesScheduleInlineBinding scheduleBinding;
    private CoursesDaysOfWeekAdapter daysOfWeekAdapter;
    /**
     * Either 0 or 1. toggleGridMode flips it and passes it to both schedule adapters.
     */
    private int gridMode = 0;
    private CourseAdapter courseScheduleAdapter;
    /**
     * Guards loadedResult and resetResultPending while mergeResult combines split responses.
     */
    private final Object resultLock = new Object();
    private boolean filterActive;
    /**
     * Set by an unfiltered load so that the first merged response replaces the earlier result
     * instead of being appended to it.
     */
    private boolean resetResultPending;
    private boolean hasPresetLivestreams;
    /**
     * Row opened last from the list. onActivityResult redraws it when the returned data holds no
     * watched flag.
     */
    private int lastClickedPosition;
    private OnBackPressedCallback backPressedCallback;
    private int targetTab;
    private boolean onDemandOnly;
    /**
     * Atomic because onGetLivestreamsEvent clears these flags on the event bus posting thread (it
     * has no MAIN thread mode), while the UI thread reads them.
     */
    private AtomicBoolean loadingLivestreams = new AtomicBoolean();
    private AtomicBoolean loadingOnDemand = new AtomicBoolean();
    private AtomicBoolean loadingPrograms = new AtomicBoolean();

    /**
     * Queues the background jobs for the current mode and returns at once; the results arrive
     * through onGetLivestreamsEvent. Without any settings filter, nothing is requested.
     */
    private void loadLivestreams() {
        if (!hasAnyFilter()) {
            return;
        }
        GetLivestreamsJob.GetLivestreamsParams params = GetLivestreamsJob.newParams(requestId)
                .setFetchFullResult(true);

        // Requests the parent item and only the listed fields, sorted by livestream_date.
        params.withInclude("parent", true)
                .withIFlag()
                .withSelect("project,status,parent.title,parent.desc,parent.desc_short,parent.media,parent.media.thumb.cloudinary_id,parent.media.thumb.cloudinary_name,parent.media.thumb.width,parent.media.thumb.height,refId,livestream_date,pusher_channels,media.videos.cloudinary_id,media.videos.cloudinary_name,media.videos.width,media.videos.height,media.videos.duration")
                .withQ("livestream_date")
                .withLimit(0);

        boolean isFilteredBySingleCategory;
        // With a category id, only programs of that category are requested, and only if programs
        // are allowed; the livestream and on-demand flags are switched off.
        if (!EmptyUtils.isEmptyString(categoryId)) {
            isFilteredBySingleCategory = true;
            params.setCategories(categoryId)
                    .setLoadLivestreams(false)
                    .setLoadOnDemand(false)
                    .setGroupByCategory(false)
                    .setLoadPrograms(allowLivestreams)
                    .withLName(programsRequestId);

        } else {
            // Without a category the filter model and the course id narrow the query, and the
            // responses will be merged.
            isFilteredBySingleCategory = false;
            // the next result replaces the one loaded before
            resetResultPending = true;

            params.setLoadPrograms(allowLivestreams)
                    .setCategories(null)
                    .applyFilter(filterModel)
                    .setActivityId(courseId);
        }

        // Tries to drop any queued program job before a new one is added, so an older program load
        // does not finish after the new one.
        requestDispatcher.cancelJobsInBackground(null, TagConstraint.ANY, programsRequestId);

        // Picks one of three shapes: a category-only program load, a split load of up to three
        // jobs, or a programs-only load.
        if (isFilteredBySingleCategory) {
            if (allowLivestreams) {
                loadingPrograms.set(true);
                requestDispatcher.addJobInBackground(params.withLName(programsRequestId).createJob());
            }

        } else if (targetTab != 2 && !filterActive) {
            // every content type is loaded by its own request
            params.setMarkWatched(true);

            // A null filterModel means nothing was chosen in the filter screen, so every content
            // type is requested.
            if (filterModel == null || filterModel.loadLivestreams) {
                loadingLivestreams.set(true);
                // setMarkWatched(true) above marks all three jobs of this branch.
                // onGetLivestreamsEvent uses that mark to send their responses to mergeResult
                // rather than replacing loadedResult.
                requestDispatcher.addJobInBackground(params
                        .setLoadLivestreams(true)
                        .setLoadOnDemand(false)
                        .setLoadPrograms(false)
                        .withLName(livestreamsRequestId).createJob());
            }

            if (filterModel == null || filterModel.loadOnDemand) {
                loadingOnDemand.set(true);
                // The later jobs change a clone rather than params, which the livestreams job was
                // just built from.
                requestDispatcher.addJobInBackground(params.clone()
                        .setLoadLivestreams(false)
                        .setLoadOnDemand(true)
                        .setLoadPrograms(false)
                        .withLName(onDemandRequestId).createJob());
            }

            if (allowLivestreams && (filterModel == null || filterModel.loadPrograms)) {
                loadingPrograms.set(true);
                requestDispatcher.addJobInBackground(params.clone()
                        .setLoadLivestreams(false)
                        .setLoadOnDemand(false)
                        .setLoadPrograms(true)
                        .withLName(programsRequestId).createJob());
            }

        } else if (allowLivestreams) {
            // programs target or filter - load programs only
            loadingPrograms.set(true);
            // The loadPrograms flag set earlier in the else branch is still true here, because
            // this branch runs only when allowLivestreams holds.
            requestDispatcher.addJobInBackground(params
                    .setLoadLivestreams(false)
                    .setLoadOnDemand(false)
                    .withLName(programsRequestId).createJob());
        }
        // Called after the flags are set, so the progress bar for the current tab shows at once.
        updateLoadingIndicator();
    }

    /**
     * The schedule arrives in onGetCoursesListEvent, matched by coursesRequestId. No loading flag
     * is set, so updateLoadingIndicator never shows progress for the courses tab.
     */
    private void loadCourseLivestreams() {
        if (!hasGymFilter) {
            return;
        }
        requestDispatcher.addJobInBackground(CourseScheduleJob.newParams(coursesRequestId)
                .setForPoi(Boolean.TRUE)
                .setVisibility(false)
                .withPoiIds(poiFilterQuery)
                .createJob());
    }

    /**
     * The empty message appears only once no livestream, on-demand or program load is pending.
     * While one is pending, only the three lists are hidden and the progress bar stays in view.
     */
    private void showEmptyState() {
        if (!loadingPrograms.get() && !loadingOnDemand.get() && !loadingLivestreams.get()) {
            binding.textSecond.setText(2131953005);
            binding.textSecond.setVisibility(View.VISIBLE);
        }
        binding.recyclerThird.setVisibility(View.GONE);
        binding.recyclerFirst.setVisibility(View.GONE);
        binding.recyclerSecond.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the tab is already selected. Otherwise setTab updates the tab state and
     * progress, and refreshTabView redraws the content.
     */
    private void selectLivestreamsTab() {
        if (currentTab == TAB_LIVESTREAMS) {
            return;
        }
        setTab(TAB_LIVESTREAMS);
        refreshTabView();
    }

    /**
     * Finds a static start method by class name through reflection and calls it with the current
     * filter model and the local and POI filter flags. If the method is not found, the tap does
     * nothing. A returned filter is handled in onActivityResult under request code 246.
     */
    private void openFilterScreen() {
        Method method = ReflectionHelper.findMethodByClassName(
                "de.lorletec.ui.livestreams.LivestreamsFilterActivity",
                "start",
                new Class[]{Fragment.class, LivestreamsFilterModel.class, boolean.class, boolean.class});
        if (method != null) {
            ReflectionHelper.invokeStatic(method, this, filterModel, hasLocalFilter, hasPoiFilter);
        }
    }

    private void selectProgramsTab() {
        if (currentTab == TAB_PROGRAMS) {
            return;
        }
        setTab(TAB_PROGRAMS);
        refreshTabView();
    }

    /**
     * hasGymFilter is not part of this check. Any one of the seven settings flags lets the
     * fragment load and build its lists.
     */
    private boolean hasAnyFilter() {
        return hasPoiFilter || hasLocalFilter || hasTrainerFilter || hasClubFilter ||
                hasMembershipFilter || hasTeamFilter || hasRegionalFilter;
    }

    /**
     * Stores the tab only. The caller must call refreshTabView when the content should change too.
     */
    private void setTab(int i2) {
        this.currentTab = i2;
        updateTabSelection();
        updateLoadingIndicator();
    }

    private void selectAllTab() {
        if (currentTab == TAB_COURSES) {
            return;
        }
        setTab(TAB_COURSES);
        refreshTabView();
    }

    /**
     * Lays out the swipe list for the livestreams or programs tab, then fills it from
     * loadedResult. With no result yet, showMonths(null) ends in the empty state.
     */
    private void showTabContent(boolean isProgram) {
        binding.frameContainer.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.textSecond.setVisibility(View.GONE);
        binding.recyclerSecond.setVisibility(View.VISIBLE);
        // Programs are a flat list, so the month and day strips are hidden on that tab.
        if (currentTab == TAB_PROGRAMS) {
            binding.recyclerThird.setVisibility(View.GONE);
            binding.recyclerFirst.setVisibility(View.GONE);
        } else {
            binding.recyclerThird.setVisibility(View.VISIBLE);
            binding.recyclerFirst.setVisibility(View.VISIBLE);
        }

        if (loadedResult == null) {
            showMonths(null);

        } else if (isProgram) {
            // Shows the empty state when the program list is null or empty.
            if (EmptyUtils.isEmptyCollection(loadedResult.programs)) {
                showEmptyState();

            } else {
                binding.textSecond.setVisibility(View.GONE);
                binding.recyclerSecond.setVisibility(View.VISIBLE);
                livestreamsAdapter.setItems(loadedResult.programs);
            }

        } else if (onDemandOnly) {
            // on demand items only
            binding.textSecond.setVisibility(View.GONE);
            binding.recyclerThird.setVisibility(View.GONE);
            binding.recyclerFirst.setVisibility(View.GONE);
            // show on demand items
            livestreamsAdapter.setItems(loadedResult.onDemand);

        } else {
            showMonths(loadedResult.regularMonths);
        }
    }

    /**
     * Chooses one month to open and shows its days. A month already marked expanded wins.
     * Otherwise it takes the month equal to the current month, and failing that the latest month
     * before it. If every month lies in the future, it takes the first row.
     */
    private void showMonths(TreeMap<Date, LiveStreamMonthGroup> months) {
        if (EmptyUtils.isEmptyMap(months)) {
            showEmptyState();
            return;
        }
        binding.recyclerThird.setVisibility(View.VISIBLE);
        binding.recyclerThird.removeAllViews();
        ((LivestreamsMonthsAdapter) monthsRecycler.adapter).updateMonths(months);

        // Month keys are compared with equals and before against the start of the current month,
        // so a key only matches if it holds that exact instant.
        Calendar cal = Calendar.getInstance();
        TimeUtils.resetToMonthStart(cal);
        Date currentMonth = cal.getTime();

        LiveStreamMonthGroup prevMonth = null;
        int monthMatched = 0;
        // TreeMap values come in ascending date order. Example with March, May and July, when it
        // is now June: March and then May become prevMonth, July is later and is ignored, so May
        // opens. If it is now May, the equal key sets monthMatched and no later month can replace
        // it.
        for (LiveStreamMonthGroup month : months.values()) {
            if (month.expanded) {
                showDayItems(month.getDays());
                return;
            }
            if (monthMatched == 0) {
                if (month.month.equals(currentMonth)) {
                    prevMonth = month;
                    monthMatched = 1;
                    continue;
                }
                if (month.month.before(currentMonth)) {
                    prevMonth = month;
                }
            }
        }

        if (prevMonth != null) {
            prevMonth.expanded = true;
            showDayItems(prevMonth.getDays());

        } else {
            // select first
            LiveStreamMonthGroup firstMonth = monthsRecycler.getData().get(0);
            firstMonth.expanded = true;
            showDayItems(firstMonth.getDays());
        }
    }

    /**
     * Fills the day strip and chooses one day the same way showMonths chooses a month. An already
     * selected day wins, then today, then the latest past day, then the first row.
     */
    private void showDayItems(Collection<DayModel> items) {
        if (EmptyUtils.isEmptyCollection(items)) {
            showEmptyState();
            return;
        }
        binding.textSecond.setVisibility(View.GONE);
        binding.recyclerSecond.setVisibility(View.VISIBLE);
        binding.recyclerFirst.setVisibility(View.VISIBLE);

        // The collection is copied into a list because the day rows are addressed by index below.
        daysRecycler.setData(new ArrayList<>(items));

        Calendar cal = Calendar.getInstance();
        TimeUtils.clearTime(cal);
        Date currentDate = cal.getTime();

        DayModel prevDay = null;
        int prevDayPosition = -1;
        int dateMatched = 0;

        // Reads the data back from the controller so that each loop index is the row position
        // passed on for scrolling.
        List<DayModel> data = daysRecycler.getData();
        for (int i = 0; i < data.size(); i++) {
            DayModel day = data.get(i);
            if (day.selected) {
                showDayLivestreams(day, i);
                return;
            }

            if (dateMatched == 0) {
                // find current date
                if (day.dateDay.equals(currentDate)) {
                    // match current date
                    prevDay = day;
                    prevDayPosition = i;
                    dateMatched = 1;

                } else if (day.dateDay.before(currentDate)) {
                    // date from past - update only if day not yet found
                    prevDay = day;
                    prevDayPosition = i;
                }
            }
        }

        if (prevDay != null) {
            prevDay.selected = true;
            showDayLivestreams(prevDay, prevDayPosition);

        } else {
            // select first
            prevDay = daysRecycler.getData().get(0);
            prevDay.selected = true;
            // Position -1 skips scrolling, since the first row is already in view.
            showDayLivestreams(prevDay, -1);
        }
    }

    /**
     * Fills the item list with the entries of the chosen day, taken from programs or from the
     * regular list. On the courses tab nothing is changed.
     */
    private void showDayLivestreams(DayModel day, int position) {
        if (currentTab == TAB_PROGRAMS) {
            livestreamsAdapter.setItems(filterByDay(this.loadedResult.programs, day));

        } else if (currentTab == TAB_LIVESTREAMS) {
            // Scrolls only for positions above 0. Day clicks and the first-row fallback pass -1,
            // so they never scroll.
            if (position > 0) {
                daysRecycler.scrollToPositionSafely(position);
            }
            livestreamsAdapter.setItems(filterByDay(this.loadedResult.regular, day));
        }
    }

    /**
     * Swaps the swipe list for the schedule frame and disables the back callback, so back leaves
     * the screen rather than redrawing programs.
     */
    private void showCoursesContent() {
        disableBackCallback();
        binding.textSecond.setVisibility(View.GONE);
        binding.recyclerSecond.setVisibility(View.VISIBLE);
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.recyclerThird.setVisibility(View.GONE);
        binding.recyclerFirst.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing in single-category mode. Without a gym filter it only selects the livestreams
     * tab. Otherwise it selects the courses tab, wires the schedule once (guarded by
     * courseScheduleAdapter being null), moves the pager to today on every call, and redraws.
     */
    private void initCoursesTab() {
        if (!EmptyUtils.isEmptyString(categoryId)) {
            return;
        }
        if (!hasGymFilter) {
            setTab(TAB_LIVESTREAMS);
        } else {
            setTab(TAB_COURSES);
            if (courseScheduleAdapter == null) {
                scheduleBinding.firstImage.setOnClickListener(this::onGridClick);
                courseScheduleAdapter = new CourseAdapter(requireActivity(),
                        settings.getProfileInfo().getUserId(), settings.getProjectData().isBookingAllowed());
                scheduleBinding.pager.setAdapter(courseScheduleAdapter);
                daysOfWeekAdapter = new CoursesDaysOfWeekAdapter(getResources(), scheduleBinding.recyclerView,
                        scheduleBinding.pager);
                RecyclerAdapterController<?, ?> daysOfWeekController = new RecyclerAdapterController<>(
                        scheduleBinding.recyclerView, daysOfWeekAdapter, false, false);
                daysOfWeekAdapter.setLayoutManager((LinearLayoutManager) scheduleBinding.recyclerView.getLayoutManager());
                daysOfWeekController.enablePagerSnap();
                // preselect today
                daysOfWeekAdapter.selectPosition(DateTime.now().getDayOfWeek() - 1, true);
                scheduleBinding.thirdImage.setOnClickListener(this::onPrevDayClick);
                scheduleBinding.secondImage.setOnClickListener(this::onNextDayClick);
            }
            scheduleBinding.pager.setCurrentItem(DateTime.now().getDayOfWeek() - 1);
            refreshTabView();
        }
    }

    /**
     * Any other tab value, such as 3 or -1, leaves the content as it is.
     */
    private void refreshTabView() {
        if (currentTab == TAB_COURSES) {
            showCoursesContent();
        } else if (currentTab == TAB_LIVESTREAMS) {
            showTabContent(false);
        } else if (currentTab == TAB_PROGRAMS) {
            showTabContent(true);
        }
    }

    /**
     * Tab 3 is treated like the livestreams tab. The livestreams tab shows progress while the
     * livestream or on-demand job is pending, and the programs tab only for the program job.
     */
    private void updateLoadingIndicator() {
        if (currentTab == TAB_COURSES) {
            binding.progress.setVisibility(View.GONE);
        } else if (currentTab == TAB_LIVESTREAMS || currentTab == 3) {
            binding.progress.setVisibility(loadingLivestreams.get() || loadingOnDemand.get() ? View.VISIBLE : View.GONE);
        } else if (currentTab == TAB_PROGRAMS) {
            binding.progress.setVisibility(loadingPrograms.get() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateTabSelection() {
        if (currentTab == TAB_COURSES) {
            binding.tabCourses.setSelected(true);
            binding.tabLivestreams.setSelected(false);
            binding.tabPrograms.setSelected(false);
        } else if (currentTab == TAB_LIVESTREAMS) {
            binding.tabCourses.setSelected(false);
            binding.tabLivestreams.setSelected(true);
            binding.tabPrograms.setSelected(false);
        } else if (currentTab == TAB_PROGRAMS) {
            binding.tabCourses.setSelected(false);
            binding.tabLivestreams.setSelected(false);
            binding.tabPrograms.setSelected(true);
        }
    }

    /**
     * Sets up three layouts: single category (a bare list), settings filters (tabs and strips),
     * and neither (a passed-in list, or the empty message). The tab anchoring is then adjusted to
     * whether the courses tab exists.
     */
    private void updateVisibility() {
        if (!EmptyUtils.isEmptyString(categoryId)) {
            // single category: only the list is shown
            binding.textSecond.setVisibility(View.GONE);
            binding.tabLivestreams.setVisibility(View.GONE);
            binding.filterButton.setVisibility(View.GONE);
            binding.tabPrograms.setVisibility(View.GONE);
            binding.tabCourses.setVisibility(View.GONE);
            binding.coursesDivider.setVisibility(View.GONE);
            binding.tabsDivider.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.recyclerThird.setVisibility(View.GONE);
            binding.recyclerFirst.setVisibility(View.GONE);
            binding.frameContainer.setVisibility(View.GONE);
            binding.recyclerSecond.setVisibility(View.VISIBLE);
            return;
        }
        if (hasAnyFilter()) {
            binding.textSecond.setVisibility(View.GONE);
            binding.tabLivestreams.setVisibility(View.VISIBLE);
            binding.tabPrograms.setVisibility(View.VISIBLE);
            binding.tabCourses.setVisibility(View.VISIBLE);
            binding.coursesDivider.setVisibility(View.VISIBLE);
            binding.tabsDivider.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnabled(true);
            binding.recyclerThird.setVisibility(View.VISIBLE);
            binding.recyclerFirst.setVisibility(View.VISIBLE);
            binding.recyclerSecond.setVisibility(View.VISIBLE);
        } else {
            // A passed-in list is shown without the header or filter button. The months strip
            // loses its gone-top margin, because its anchor in the hidden header would otherwise
            // still push it down.
            if (hasPresetLivestreams) {
                binding.textSecond.setVisibility(View.GONE);
                binding.recyclerSecond.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.filterButton.setVisibility(View.GONE);
                if (!onDemandOnly) {
                    ConstraintLayout.LayoutParams monthsParams = (ConstraintLayout.LayoutParams) binding.recyclerThird
                            .getLayoutParams();
                    monthsParams.goneTopMargin = 0;
                    binding.recyclerThird.setLayoutParams(monthsParams);
                }
            } else {
                // With nothing loaded and no load pending, only the empty message remains.
                if (!loadingLivestreams.get() && !loadingPrograms.get()) {
                    binding.textSecond.setVisibility(View.VISIBLE);
                }
                binding.recyclerSecond.setVisibility(View.GONE);
            }
            binding.coursesDivider.setVisibility(View.GONE);
            binding.tabLivestreams.setVisibility(View.GONE);
            binding.tabPrograms.setVisibility(View.GONE);
            binding.tabCourses.setVisibility(View.GONE);
            binding.tabsDivider.setVisibility(View.GONE);
            binding.recyclerThird.setVisibility(View.GONE);
            binding.recyclerFirst.setVisibility(View.GONE);
            binding.refreshLayout.setEnabled(false);
        }

        // the livestreams tab is anchored to the courses tab when that one is shown
        ConstraintLayout.LayoutParams tabParams = (ConstraintLayout.LayoutParams) binding.tabLivestreams.getLayoutParams();
        boolean paramsChanged = false;
        if (!hasGymFilter) {
            binding.frameContainer.setVisibility(View.GONE);
            binding.tabCourses.setVisibility(View.GONE);
            binding.coursesDivider.setVisibility(View.GONE);
            // In programs-only mode (target tab 2 or filterActive with programs allowed), the
            // livestreams tab and the filter button are hidden too.
            if (allowLivestreams && (targetTab == 2 || filterActive)) {
                binding.tabLivestreams.setVisibility(View.GONE);
                binding.filterButton.setVisibility(View.GONE);
            }
            if (tabParams.startToEnd != -1) {
                tabParams.startToEnd = -1;
                paramsChanged = true;
            }
            if (tabParams.startToStart != 0) {
                tabParams.startToStart = 0;
                paramsChanged = true;
            }
        } else {
            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.tabCourses.setVisibility(View.VISIBLE);
            binding.coursesDivider.setVisibility(View.VISIBLE);
            if (tabParams.startToEnd != 2131362412) {
                tabParams.startToEnd = 2131362412;
                paramsChanged = true;
            }
            if (tabParams.startToStart != -1) {
                tabParams.startToStart = -1;
                paramsChanged = true;
            }
        }
        // The params are written back only when a field changed, because setLayoutParams requests
        // a new layout.
        if (paramsChanged) {
            binding.tabLivestreams.setLayoutParams(tabParams);
        }
    }

    /**
     * Merges the split responses of loadLivestreams into loadedResult. onGetLivestreamsEvent posts
     * it to the UI thread, so it does not change the lists while they are read there. The body
     * holds resultLock and every view update is posted with runOnUiThread.
     */
    private void mergeResult(GetLivestreamsResult result, boolean programs) {
        synchronized (resultLock) {
            // The first response after an unfiltered load starts from nothing, so lists from an
            // earlier load are not appended to.
            if (resetResultPending) {
                resetResultPending = false;
                this.loadedResult = null;
            }
            GetLivestreamsResult current = this.loadedResult;
            // The first response to arrive is adopted as a whole. The livestream and on-demand
            // responses then fall through to the refresh check below.
            if (current == null) {
                this.loadedResult = result;
                if (programs) {
                    result.programs = result.programs;
                    getActivity().runOnUiThread(() -> {
                        refreshTabView();
                        updateLoadingIndicator();
                    });
                    return;
                }
            } else {
                // A program response replaces only the programs and redraws at once, without
                // waiting for the other jobs.
                if (programs) {
                    current.programs = result.programs;
                    getActivity().runOnUiThread(() -> {
                        refreshTabView();
                        updateLoadingIndicator();
                    });
                    return;
                }
                // Regular livestreams are appended, so entries from the livestream response and
                // the on-demand response can add up in one list. onDemand is replaced, not
                // appended.
                List<Livestream> regular = result.regular;
                if (regular != null) {
                    List<Livestream> currentRegular = current.regular;
                    if (currentRegular == null) {
                        current.regular = regular;
                    } else {
                        currentRegular.addAll(regular);
                    }
                }
                if (result.onDemand != null) {
                    current.onDemand = result.onDemand;
                }
                // Month groups are merged by date key. Example: if both responses carry a March
                // group, the second one's days are added to the stored March through addDays, and
                // a month that is only in the new response is inserted as it is.
                TreeMap<Date, LiveStreamMonthGroup> regularMonths = result.regularMonths;
                if (regularMonths != null) {
                    GetLivestreamsResult loaded = this.loadedResult;
                    if (loaded.regularMonths == null) {
                        loaded.regularMonths = regularMonths;
                    } else {
                        for (Map.Entry<Date, LiveStreamMonthGroup> entry : regularMonths.entrySet()) {
                            Date key = entry.getKey();
                            LiveStreamMonthGroup value = entry.getValue();
                            LiveStreamMonthGroup existing = this.loadedResult.regularMonths.get(key);
                            if (existing == null) {
                                this.loadedResult.regularMonths.put(key, value);
                                continue;
                            }
                            existing.addDays(value.days);
                        }
                    }
                }
            }
            // refresh once all pending requests are done
            if (!loadingLivestreams.get() && !loadingOnDemand.get() && !loadingPrograms.get()) {
                getActivity().runOnUiThread(() -> {
                    refreshTabView();
                    updateLoadingIndicator();
                });
            }
        }
    }

    /**
     * Turns the settings into filter flags and the POI query, then derives filterActive and
     * hasGymFilter. It runs in onCreate and after every profile or settings update.
     */
    private void readSettings() {
        allowLivestreams = settings.isProgramsEnabled();
        // A course id in the arguments turns the POI filter off.
        hasPoiFilter = EmptyUtils.isEmptyString(courseId) && settings.isPoiFilterEnabled();
        hasTrainerFilter = settings.isTrainerFilterEnabled();
        hasClubFilter = settings.isClubFilterEnabled();
        hasMembershipFilter = settings.isMembershipFilterEnabled();
        hasTeamFilter = settings.isTeamFilterEnabled();
        hasRegionalFilter = settings.isRegionalFilterEnabled();
        hasLocalFilter = settings.isLocalFilterEnabled();
        poiFilterQuery = "";
        if (hasLocalFilter) {
            poiFilterQuery = !EmptyUtils.isEmptyString(settings.getProfile().getLocalPoiIds())
                    ? settings.getProfile().getLocalPoiIds() : "";
        }
        // Each enabled filter puts its fixed entry in front of the query. With local ids "a,b" and
        // the POI and trainer filters on, the query becomes the trainer entry, then the POI entry,
        // then a, then b.
        if (hasPoiFilter) {
            poiFilterQuery = "poi::64df97ad-a7b1-4c67-84f6-b66fddc8187d"
                    + (EmptyUtils.isEmptyString(poiFilterQuery) ? "" : "," + poiFilterQuery);
        }
        if (hasTrainerFilter) {
            poiFilterQuery = "poi::c2f249dc-cb12-434f-84e7-4e91fdef5504"
                    + (!EmptyUtils.isEmptyString(poiFilterQuery) ? "," + poiFilterQuery : "");
        }
        // True only when one of the team, regional, membership or club filters is on and none of
        // the POI, trainer or local filters is. This switches the screen to programs only.
        filterActive = (hasTeamFilter || hasRegionalFilter || hasMembershipFilter || hasClubFilter)
                && !hasPoiFilter && !hasTrainerFilter && !hasLocalFilter;
        if (targetTab != 2 && !filterActive) {
            hasGymFilter = !EmptyUtils.isEmptyString(poiFilterQuery);
        } else {
            hasGymFilter = false;
        }
    }

    /**
     * Builds the adapters and recyclers once, guarded by livestreamsAdapter being null, then calls
     * initCoursesTab every time. A passed-in list or a settings filter is required.
     */
    private void initLists() {
        if (!hasPresetLivestreams && !hasAnyFilter()) {
            return;
        }
        if (livestreamsAdapter == null) {
            livestreamsAdapter = new LivestreamsListAdapter(getResources(), getContext(), themeConfig,
                    new LivestreamsListAdapter.LivestreamActionListener() {
                        @Override
                        public void onCategoryOpened() {
                            // Opening a category arms the back callback, but only when no filter
                            // model is set. The next back press then redraws the programs list
                            // instead of leaving.
                            if (backPressedCallback != null && filterModel == null) {
                                backPressedCallback.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFavoriteChanged(Livestream livestream, boolean favorite) {
                            // The action sent (1 or 0) follows the livestream's own isFavorite
                            // field, not the favorite argument.
                            if (livestream.isFavorite) {
                                requestDispatcher.addJobInBackground(new FavoriteCategoryJob(livestream._id, 1, null, requestId));
                            } else {
                                requestDispatcher.addJobInBackground(new FavoriteCategoryJob(livestream._id, 0, null, requestId));
                            }
                        }

                        @Override
                        public void onSecondaryButtonClicked(Livestream livestream, int position, View view) {
                            // The position is kept for onActivityResult, which redraws this row
                            // when the detail screen returns no watched flag.
                            lastClickedPosition = position;
                            LivestreamDetailActivity.startFromFragment(LivestreamsFragment.this, livestream, false);
                        }

                        @Override
                        public void onPrimaryButtonClicked(Livestream livestream, int position, View view) {
                            lastClickedPosition = position;
                            LivestreamDetailActivity.startFromFragment(LivestreamsFragment.this, livestream, true);
                        }

                        @Override
                        public void onWatchedChanged(Livestream livestream, boolean watched) {
                            // The result comes back in onLivestreamWatched, matched by requestId.
                            requestDispatcher.addJobInBackground(new SetLivestreamWatchedJob(livestream._id, watched, requestId));
                        }
                    });
            AutoWidthLayoutManager manager = new AutoWidthLayoutManager(getContext(), 0, false);
            monthsRecycler = new RecyclerAdapterController<>(binding.recyclerThird,
                    new LivestreamsMonthsAdapter(getContext(), themeConfig), false, false, manager);
            if (themeConfig.isThemeEnabled()) {
                binding.recyclerThird.addItemDecoration(new ColorDividerDecoration(getContext(), themeConfig.accentColor));
            } else {
                binding.recyclerThird.addItemDecoration(
                        new ColorDividerDecoration(getContext(), ContextCompat.getColor(getContext(), 2131100533)));
            }
            monthsRecycler.init();
            monthsRecycler.setOnItemClickListener(this::onMonthClick);
            daysRecycler = new RecyclerAdapterController<>(binding.recyclerFirst, new LivestreamsDaysAdapter(themeConfig),
                    false, false);
            daysRecycler.init();
            daysRecycler.setOnItemClickListener(this::onDayClick);
            livestreamsRecycler = new RecyclerAdapterController<>(binding.recyclerSecond, livestreamsAdapter, false);
            livestreamsRecycler.setOnItemClickListener(this::onLivestreamClick);
            livestreamsRecycler.init();
            // Each tab reloads its own data.
            binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner stops at once, and the progress bar shows the pending
                    // state instead. Tab value 3 does not reload.
                    binding.refreshLayout.setRefreshing(false);
                    if (currentTab == TAB_COURSES) {
                        loadCourseLivestreams();
                    } else if (currentTab == TAB_LIVESTREAMS || currentTab == TAB_PROGRAMS) {
                        loadLivestreams();
                    }
                }
            });
        }
        initCoursesTab();
    }

    /**
     * Only without a category id. The callback starts disabled and is tied to the fragment's
     * lifecycle, so it handles back only while the fragment is started and enabled.
     */
    private void initBackCallback() {
        if (EmptyUtils.isEmptyString(categoryId)) {
            backPressedCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    disableBackCallback();
                    if (currentTab == TAB_PROGRAMS) {
                        showTabContent(true);
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }
    }

    private void disableBackCallback() {
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback != null) {
            callback.setEnabled(false);
        }
    }

    /**
     * Returns null, not an empty list, when the source list is null or empty, so the adapter then
     * gets null.
     */
    private List<Livestream> filterByDay(List<Livestream> list, DayModel day) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return null;
        }
        ArrayList<Livestream> result = new ArrayList<>();
        for (Livestream livestream : list) {
            if (livestream.livestream_date_day.equals(day)) {
                result.add(livestream);
            }
        }
        return result;
    }

    private void onMonthClick(LiveStreamMonthGroup month, int position, View view, RecyclerView.ViewHolder holder) {
        showDayItems(month.getDays());
    }

    private void onDayClick(DayModel day, int position, View view, RecyclerView.ViewHolder holder) {
        showDayLivestreams(day, -1);
    }

    private void onLivestreamClick(Livestream livestream, int position, View view, RecyclerView.ViewHolder holder) {
        LivestreamDetailActivity.startFromFragment(this, livestream, false);
    }

    private void onFilterClick(View view) {
        openFilterScreen();
    }

    private void onLivestreamsTabClick(View view) {
        selectLivestreamsTab();
    }

    private void onProgramsTabClick(View view) {
        selectProgramsTab();
    }

    private void onAllTabClick(View view) {
        selectAllTab();
    }

    /**
     * Orders by livestream_date ascending. A null item or a null date compares as equal to
     * anything.
     */
    private static int compareByDate(Livestream first, Livestream second) {
        if (first != null && second != null) {
            Date firstDate = first.livestream_date;
            if (firstDate != null) {
                Date secondDate = second.livestream_date;
                if (secondDate != null) {
                    return firstDate.compareTo(secondDate);
                }
            }
        }
        return 0;
    }

    private void onGridClick(View view) {
        toggleGridMode();
    }

    /**
     * Switches between modes 0 and 1, swaps the button icon, and passes the mode to the day strip
     * and to the schedule pager adapter.
     */
    private void toggleGridMode() {
        if (gridMode == 1) {
            gridMode = 0;
            scheduleBinding.firstImage.setImageResource(2131231183);
        } else {
            gridMode = 1;
            scheduleBinding.firstImage.setImageResource(2131231285);
        }
        daysOfWeekAdapter.setMode(gridMode);
        courseScheduleAdapter.setViewMode(gridMode);
    }

    private void onPrevDayClick(View v) {
        daysOfWeekAdapter.selectPrevious();
    }

    private void onNextDayClick(View v) {
        daysOfWeekAdapter.selectNext();
    }

    @Override
    public String getScreenName() {
        return "Livestreams";
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup group) {
        // Click listeners are set here, before onViewCreated, so the tabs and the filter button
        // respond as soon as the view exists.
        binding = FragmentLivestreamsBinding.inflate(inflater, group, false);
        scheduleBinding = ActivityCoursesScheduleInlineBinding.bind(binding.getRoot());
        binding.filterButton.setOnClickListener(this::onFilterClick);
        binding.tabLivestreams.setOnClickListener(this::onLivestreamsTabClick);
        binding.tabPrograms.setOnClickListener(this::onProgramsTabClick);
        binding.tabCourses.setOnClickListener(this::onAllTabClick);
    }

    @Override
    protected void applyTheme() {
        // onCreate has already run readSettings, so hasGymFilter here matches the visibility set
        // in onViewCreated.
        if (themeConfig.isThemeEnabled()) {
            settings.getSession().applySecondaryTint(getContext(), binding.progress);
            ViewUtils.applyTabColors(binding.tabLivestreams, -1, themeConfig.accentColor);
            ViewUtils.applyTabColors(binding.tabPrograms, -1, themeConfig.accentColor);
            if (hasGymFilter) {
                ViewUtils.applyTabColors(binding.tabCourses, -1, themeConfig.accentColor);
            }
            binding.refreshLayout.setColorSchemeColors(themeConfig.primaryColor);
        } else {
            binding.refreshLayout.setColorSchemeResources(2131100540);
        }
    }

    @Override
    protected void onFirstStart() {
        loadData();
    }

    /**
     * With a category id, it goes straight to loadLivestreams, which still requires a settings
     * filter. Without one, it needs a settings filter and no passed-in list, and then loads the
     * schedule and the livestreams.
     */
    protected void loadData() {
        if (EmptyUtils.isEmptyString(categoryId)) {
            if (!hasAnyFilter() || hasPresetLivestreams) {
                return;
            }
            loadCourseLivestreams();
        }
        loadLivestreams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests with code 241 carry either a watched flag for one id, or nothing, in which case
        // only the last opened row is redrawn.
        if (requestCode == 241) {
            if (data != null && data.hasExtra("EXTRA_WATCHED")) {
                boolean watched = data.getBooleanExtra("EXTRA_WATCHED", false);
                String id = data.getStringExtra("EXTRA_ID");
                livestreamsAdapter.setWatched(id, watched);
            } else {
                int position = lastClickedPosition;
                if (position >= 0) {
                    livestreamsAdapter.notifyItemChanged(position);
                }
            }
        } else if (requestCode == 246 && data != null) {
            // A filter equal to the current one ends the handler without a reload. Otherwise the
            // new model, which may be null, replaces it.
            LivestreamsFilterModel model = (LivestreamsFilterModel) Parcels.unwrap(data.getParcelableExtra("EXTRA_FILTER"));
            if (model != null && model.equals(filterModel)) {
                return;
            }
            filterModel = model;
            // A filter without livestreams or on-demand items shows only the programs tab; any
            // other filter shows only the livestreams tab.
            if (model != null) {
                binding.coursesDivider.setVisibility(View.GONE);
                if (!filterModel.loadLivestreams && !filterModel.loadOnDemand) {
                    binding.tabLivestreams.setVisibility(View.GONE);
                    binding.tabPrograms.setVisibility(View.VISIBLE);
                } else {
                    binding.tabLivestreams.setVisibility(View.VISIBLE);
                    binding.tabPrograms.setVisibility(View.GONE);
                }
            }
            // Picks the tab for the first content type the filter asks for, in the order
            // livestreams, on-demand, programs. A null model keeps the current tab.
            if (filterModel != null) {
                if (filterModel.loadLivestreams) {
                    setTab(TAB_LIVESTREAMS);
                    disableBackCallback();
                } else if (filterModel.loadOnDemand) {
                    setTab(TAB_LIVESTREAMS);
                    disableBackCallback();
                } else if (filterModel.loadPrograms) {
                    setTab(TAB_PROGRAMS);
                }
            }
            // Loads with the new filter and redraws at once, so old data stays visible until the
            // responses arrive.
            loadLivestreams();
            refreshTabView();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseId = arguments.getString("EXTRA_COURSE_ID");
            categoryId = arguments.getString("EXTRA_CATEGORY_ID");
            // -1 when the argument is missing. Value 2 means programs and value 3 means on-demand
            // only.
            targetTab = arguments.getInt("EXTRA_TARGET_TAB", -1);
            if (targetTab == 3) {
                onDemandOnly = true;
            }
            // This branch returns before initBackCallback and readSettings. All filter flags
            // therefore stay false and no back callback exists, so loadData never loads for a
            // passed-in list.
            if (arguments.containsKey("EXTRA_LIVESTREAMS")) {
                // livestreams passed in by the caller, nothing is loaded
                hasPresetLivestreams = true;
                ArrayList<Livestream> list = (ArrayList<Livestream>) Parcels.unwrap(arguments.getParcelable("EXTRA_LIVESTREAMS"));
                GetLivestreamsResult result = loadedResult = new GetLivestreamsResult();
                if (onDemandOnly) {
                    if (!EmptyUtils.isEmptyCollection(list)) {
                        // On-demand items are sorted by date, ascending. The regular list is
                        // handed to setRegular as it is.
                        Collections.sort(list, LivestreamsFragment::compareByDate);
                    }
                    loadedResult.onDemand = list;
                } else {
                    result.setRegular(list);
                }
                return;
            }
        }
        initBackCallback();
        readSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed from the dispatcher and the field cleared, so
        // disableBackCallback later does nothing.
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback != null) {
            callback.remove();
            this.backPressedCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCategory(FavoriteCategoryJob.Event event) {
        // showErrorIfMatchContext returning true ends handling here.
        if (event.showErrorIfMatchContext(getContext(), requestId)) {
            return;
        }
        // The adapter is null until initLists has run, for example when neither a passed-in list
        // nor a filter exists.
        LivestreamsListAdapter adapter = livestreamsAdapter;
        if (adapter != null) {
            adapter.setFavorite(event.id, event.action == 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(IdLabelEntry event) {
        // Only the schedule job tagged with coursesRequestId is handled here.
        if (!event.matchesField(coursesRequestId)) {
            return;
        }
        updateLoadingIndicator();
        if (event.showError(getContext())) {
            return;
        }
        CourseScheduleIndex schedule = event.value;
        // A schedule with dates feeds the day strip and shows the grid button. Otherwise the pager
        // is only resynced and the grid button hidden; the schedule is passed to the adapter in
        // both cases.
        if (schedule != null && !EmptyUtils.isEmptyMap(schedule.schedulesByDate)) {
            courseScheduleAdapter.setSchedules(schedule, false);
            daysOfWeekAdapter.setDates(schedule.schedulesByDate.keySet());
            scheduleBinding.firstImage.setVisibility(View.VISIBLE);
        } else {
            courseScheduleAdapter.setSchedules(schedule, false);
            daysOfWeekAdapter.syncPager();
            scheduleBinding.firstImage.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGetLivestreamsEvent(GetLivestreamsJob.GetLivestreamsTask event) {
        // The flag of the matching type is cleared before the error check, so the progress bar
        // also hides when a job fails.
        if (event.matchesField(programsRequestId)) {
            loadingPrograms.set(false);
        } else if (event.matchesField(livestreamsRequestId)) {
            loadingLivestreams.set(false);
        } else {
            if (!event.matchesField(onDemandRequestId)) {
                return;
            }
            loadingOnDemand.set(false);
        }
        // On failure loadedResult is kept, and only the progress bar is updated.
        if (event.showError(getActivity())) {
            getActivity().runOnUiThread(this::updateLoadingIndicator);
            return;
        }
        GetLivestreamsJob.GetLivestreamsParams params = event.params;
        // Only the split load sets markWatched, so category and programs-only responses replace
        // loadedResult outright, while split responses are merged.
        if (!params.markWatched) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadedResult = event.value;
                    refreshTabView();
                    updateLoadingIndicator();
                }
            });
        } else if (params.loadLivestreams) {
            getActivity().runOnUiThread(() -> mergeResult(event.value, false));
        } else if (params.loadOnDemand) {
            getActivity().runOnUiThread(() -> mergeResult(event.value, false));
        } else if (params.loadPrograms) {
            getActivity().runOnUiThread(() -> mergeResult(event.value, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(SetLivestreamWatchedJob.SetLivestreamWatchedTask event) {
        if (event.showErrorIfMatchContext(getContext(), requestId)) {
            return;
        }
        LivestreamsListAdapter adapter = livestreamsAdapter;
        if (adapter != null) {
            adapter.setWatched(event.livestreamId, event.watched);
        }
        Activity activity = getActivity();
        Intent intent = new Intent();
        // The current adapter items become the activity result, so the screen that opened this one
        // gets the updated watched state.
        intent.putExtra("EXTRA_LIVESTREAMS", Parcels.wrap(livestreamsAdapter.getItems2()));
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedEvent event) {
        // The sticky event is removed first, so it is handled once and not delivered again to a
        // later subscriber.
        eventBus.removeStickyEvent(event);
        if (event.hasException()) {
            return;
        }
        // After a settings or profile change, the whole setup runs again in order: flags,
        // visibility, lists, tab state, then loading.
        if (event.settingsChanged || event.profileChanged) {
            readSettings();
            updateVisibility();
            initLists();
            updateTabSelection();
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        applyTheme();
        updateVisibility();
        // Without a passed-in list or a settings filter, only the empty layout from
        // updateVisibility remains.
        if (!hasPresetLivestreams && !hasAnyFilter()) {
            return;
        }
        initLists();
        // initLists may already have selected a tab through initCoursesTab. These branches
        // override it for programs-only mode, a passed-in list or a single category.
        if (allowLivestreams && (targetTab == 2 || filterActive)) {
            setTab(TAB_PROGRAMS);
        } else if (hasPresetLivestreams) {
            setTab(TAB_LIVESTREAMS);
            refreshTabView();
        } else if (!EmptyUtils.isEmptyString(categoryId)) {
            setTab(TAB_PROGRAMS);
        }
    }
}
