/*
 * Builds and drives a tabbed activity block on a home fragment, with one card per data source
 * (SOURCE_RUNTASTIC, SOURCE_GOOGLE_FIT, SOURCE_SELF). Construction reads the source flags from
 * PreferenceStore, registers on the EventBus, inflates the ViewStub and creates the cards that the
 * flags allow. Tab clicks and the ActivityCard callbacks route through selectTab and
 * updateSelection, and currentAdapter is the card that calendar and refresh actions act on.
 * Activity data is loaded by GetUserActivitiesJob through the JobManager, and results come back as
 * EventBus events that are told apart by two request ids. The owner must call unregisterEventBus,
 * and forwards onResumeSync and onActivityResult calls.
 */
package de.lorletec.ui.home.blocks

import activity.ActivityCard
import activity.ActivityStatsCard
import activity.RuntasticCard
import activity.TabSixCard
import activity.WoymSelectionDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Data
import app.contract.AppConfig
import app.contract.ThemeView
import calendar.CalendarDialogListener
import app.config.BoolConstants
import de.gartenex.common.ImportDayListDialog
import de.gartenex.common.calendarview.BasicCalendarView
import de.lorletec.R
import de.lorletec.api.utils.WorkScheduler
import de.lorletec.core.jobs.activity.ActivityPostJob
import de.lorletec.core.jobs.integrations.GetUserActivitiesJob
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.importData.ImportDataWorker
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.woym.model.WOYM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import model.CalendarEvent
import app.importer.ImportCalendarDialog
import com.birbit.android.jobqueue.JobManager
import app.activity.web.UserActivityMapper
import app.db.store.MembershipFeatureChecks
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PreferenceStore
import app.util.EqualityUtils
import app.util.ViewUtils2
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Receives ActivityCard.Callbacks from all three cards and dispatches them to whichever card
 * currentAdapter holds. A null eventBus disables both registration and event delivery, and a null
 * listener just skips the settings rebind after profile editing.
 */
class ActivityTabsBlock(
    private val mFragment: Fragment,
    private val configuration: ThemeView,
    private val settings: AppConfig,
    private val prefs: PreferenceStore,
    private val eventBus: EventBus?,
    private val jobManager: JobManager,
    private val listener: StepsProgressBlock?
) : ActivityCard.Callbacks {

    /**
     * These are resolved at construction, so the fragment must already have a view and context,
     * because requireView and requireContext throw IllegalStateException otherwise.
     */
    private val viewStub: ViewStub = mFragment.requireView().findViewById(R.id.stub_activity_tabs)
    private val context: Context = mFragment.requireContext()
    private val layoutInflater: LayoutInflater = mFragment.layoutInflater
    private val childFragmentManager: FragmentManager = mFragment.childFragmentManager

    private var inflatedView: View? = null
    private var blocksContainer: ViewGroup? = null
    private var tabTwoLabel: TextView? = null
    private var tabSixLabel: TextView? = null
    private var tabOneLabel: TextView? = null
    private var tabSixBackground: View? = null
    private var divider: View? = null
    private var separator: View? = null
    private var tabTwoIcon: ImageView? = null
    private var tabSixIcon: ImageView? = null
    private var tabOneIcon: ImageView? = null

    private var runtasticEnabled = false
    private var connected = false
    private var calendarCallback: CalendarDialogListener? = null
    /**
     * Starts at 0, which matches none of the SOURCE constants, so until selectTab runs,
     * updateSelection refreshes no card and deselects every tab.
     */
    private var selectedTab = 0
    /**
     * Holds a color, not a tab index. -1 means it has not been computed yet, and it is filled
     * once, on the first day selection in the calendar.
     */
    private var pendingTab = -1

    private var tabOneAdapter: RuntasticCard? = null
    private var tabTwoAdapter: ActivityStatsCard? = null
    private var tabSixAdapter: TabSixCard? = null
    private var currentAdapter: ActivityCard? = null

    /**
     * requestId tags latest-activity loads (type 1) and secondRequestId tags month loads (type 0).
     * onGetImportedActivityEvent compares event.message against requestId to choose how to apply a
     * result.
     */
    private val requestId = UUID.randomUUID().toString()
    private val secondRequestId = UUID.randomUUID().toString()

    /**
     * The order matters: the flags must be read before applyVisibility decides which views and
     * cards exist. With selectedTab still 0, readSettings cannot call updateSelection here, before
     * any views are bound.
     */
    init {
        readSettings()
        registerEventBus()
        applyVisibility()
    }

    /**
     * Each tab has an icon and a label that both select it, and the separator opens profile
     * editing instead. The views are looked up inside the inflated layout, so they stay null until
     * inflateStub runs.
     */
    private fun bindViews(view: View) {
        blocksContainer = view.findViewById(R.id.card_blocks)
        tabTwoLabel = view.findViewById(R.id.tab_two_label)
        tabSixLabel = view.findViewById(R.id.tab_six_label)
        tabOneLabel = view.findViewById(R.id.tab_one_label)
        tabSixBackground = view.findViewById(R.id.tab_six_bg)
        divider = view.findViewById(R.id.tab_divider)
        separator = view.findViewById(R.id.tab_separator)
        tabTwoIcon = view.findViewById(R.id.tab_two_icon)
        tabSixIcon = view.findViewById(R.id.tab_six_icon)
        tabOneIcon = view.findViewById(R.id.tab_one_icon)

        tabSixIcon?.setOnClickListener { selectTabSix() }
        tabSixLabel?.setOnClickListener { selectTabSix() }
        tabOneIcon?.setOnClickListener { selectTabOne() }
        tabOneLabel?.setOnClickListener { selectTabOne() }
        tabTwoIcon?.setOnClickListener { selectTabTwo() }
        tabTwoLabel?.setOnClickListener { selectTabTwo() }

        separator?.setOnClickListener { openEditProfile() }
    }

    private fun selectTabOne() {
        selectTab(SOURCE_RUNTASTIC, true)
    }

    private fun selectTabTwo() {
        selectTab(SOURCE_GOOGLE_FIT, true)
    }

    private fun selectTabSix() {
        selectTab(SOURCE_SELF, true)
    }

    private fun openEditProfile() {
        // Editing can change which sources are enabled, so the result callback rebuilds the whole
        // block and asks the listener to rebind its settings.
        EditProfileActivity.launch(mFragment, 3) { refreshAll(); listener?.bindSettings() }
    }

    private fun registerEventBus() {
        // The isRegistered check makes a repeated call harmless, because EventBus rejects a second
        // registration of the same subscriber.
        eventBus?.apply { if (!isRegistered(this@ActivityTabsBlock)) register(this@ActivityTabsBlock) }
    }

    private fun inflateStub() {
        val current = inflatedView
        // Returns early only when an inflated view exists and is visible, so the stub is inflated
        // and the views rebound when nothing is inflated yet or when the earlier view is not
        // VISIBLE.
        if (current != null && current.visibility == View.VISIBLE) return
        inflatedView = viewStub.inflate()
        bindViews(inflatedView!!)
    }

    /**
     * Syncing runs only if at least one external source is on. It queues a latest-activity load
     * under requestId, adjusts the periodic import and watches the pending import work. Favorites
     * reload independently of the sync.
     */
    fun onResumeSync(forceImport: Boolean, reloadFavorites: Boolean) {
        if (connected || runtasticEnabled) {
            enqueueActivityJob(requestId, null, 1)
            importData(forceImport)
            requestHealthData()
        }
        if (reloadFavorites) {
            tabSixAdapter?.reloadFavorites()
        }
    }

    /**
     * Only these three request codes rebuild the block; any other code is ignored.
     */
    fun onActivityResult(requestCode: Int) {
        when (requestCode) {
            202,
            220,
            257 -> refreshAll()
        }
    }

    fun unregisterEventBus() {
        eventBus?.apply { if (isRegistered(this@ActivityTabsBlock)) unregister(this@ActivityTabsBlock) }
    }

    // Periodic import runs only while Google Fit is connected
    private fun importData(fullImport: Boolean) {
        if (!connected) {
            ImportDataWorker.cancelPeriodic(context)
        } else if (fullImport || prefs.isOlderThan("G_FIT", 3600000L)) {
            if (fullImport) {
                ImportDataWorker.schedulePeriodic(prefs, context, 4)
            } else {
                ImportDataWorker.schedulePeriodic(prefs, context, 2)
            }
        }
    }

    override fun onShow() {
        updateSelection()
    }

    /**
     * The hide callback opens ImportCalendarDialog. Theme colors are used when the theme is
     * enabled, and color resources are used otherwise.
     */
    override fun onHide() {
        val accentColor: Int
        val primaryColor: Int
        if (configuration.isThemeEnabled()) {
            accentColor = configuration.accentColor
            primaryColor = configuration.accentColor
        } else {
            accentColor = ContextCompat.getColor(context, R.color.accent_or_black)
            primaryColor = ContextCompat.getColor(context, R.color.dashboard_background)
        }
        ImportCalendarDialog.show(childFragmentManager, accentColor, primaryColor, object : BasicCalendarView.CalendarListener {
            override fun onEventClicked(callback: CalendarDialogListener) {
                // The dialog hands over its listener here, and onDateRequested, the job result
                // handler and the day list all push updates through it afterwards.
                calendarCallback = callback
            }

            override fun onDateRequested(currentMonth: Date) {
                val adapter = currentAdapter
                // Month data is served from the current card's cache when possible. On a miss, or
                // before a calendar callback exists, a month job is queued, and its result reaches
                // onGetImportedActivityEvent, which caches it with putActivities and pushes it to
                // the calendar.
                if (adapter != null && adapter.hasActivities(currentMonth) && calendarCallback != null) {
                    val activities: List<UserActivity> = adapter.getActivities(currentMonth)
                    calendarCallback!!.onEventsChanged(currentMonth, toCalendarItems(selectedTab, activities))
                    return
                }
                enqueueActivityJob(secondRequestId, currentMonth, 0)
            }

            override fun onDateRangeSelected(selectedMonth: Calendar, selectedDay: Date, activities: MutableList<CalendarEvent>) {
                // Nothing is shown without a current card or when the month has no events.
                if (currentAdapter == null || activities.isEmpty()) return
                val filtered = ArrayList<CalendarEvent>()
                val calendar = Calendar.getInstance()
                calendar.time = selectedDay
                // Only day-of-month is compared, so the list is assumed to cover one month. For
                // example, selecting the 5th from events on the 5th, 5th and 12th keeps two
                // events, which are then sorted by ascending date.
                val targetDay = calendar.get(Calendar.DAY_OF_MONTH)
                for (event in activities) {
                    calendar.time = event.date
                    if (calendar.get(Calendar.DAY_OF_MONTH) == targetDay) {
                        filtered.add(event)
                    }
                }
                if (filtered.isEmpty()) return
                filtered.sortWith { o1, o2 -> o1.date.compareTo(o2.date) }
                currentAdapter?.applyStatsText(filtered)
                // The highlight color for the selected day comes from the theme accent in
                // CUSTOM_APP builds and from a color resource otherwise, and it is reused for
                // later dialogs.
                if (pendingTab == -1) {
                    pendingTab = if (BoolConstants.CUSTOM_APP) configuration.accentColor else ContextCompat.getColor(context, R.color.calendar_selected_day)
                }
                ImportDayListDialog.show(
                    childFragmentManager,
                    selectedDay,
                    pendingTab,
                    R.color.accent_or_black,
                    R.color.primary,
                    R.color.calendar_day_text,
                    filtered,
                    object : ImportDayListDialog.Listener {
                        // Picking an event makes it the card's latest activity, closes the
                        // calendar and refreshes the selected card and tab state.
                        override fun onActivitySelected(item: CalendarEvent) {
                            currentAdapter?.updateLatestActivity(UserActivityMapper.toUserActivity(item), true)
                            calendarCallback?.dismiss()
                            updateSelection()
                        }

                        // Removes the first event with a matching id from the month list that the
                        // calendar passed in, so that list stays in step with the deletion.
                        override fun onActivityRemoved(item: CalendarEvent) {
                            for (index in activities.indices) {
                                if (activities[index].id == item.id) {
                                    activities.removeAt(index)
                                    break
                                }
                            }
                            val dayCalendar = Calendar.getInstance()
                            dayCalendar.time = selectedDay
                            val day = dayCalendar.get(Calendar.DAY_OF_MONTH)
                            var hasEventsOnSameDay = false
                            for (event in activities) {
                                dayCalendar.time = event.date
                                if (dayCalendar.get(Calendar.DAY_OF_MONTH) == day) {
                                    hasEventsOnSameDay = true
                                    break
                                }
                            }
                            // If this was the last event on that day of the month, the day is
                            // reselected on the calendar so it reflects that no events remain.
                            if (!hasEventsOnSameDay) {
                                calendarCallback?.onRangeSelected(selectedMonth.time, selectedDay)
                            }
                            // The card's month cache is updated locally, and the deletion is
                            // posted in the background by setting "is_deleted" to true.
                            currentAdapter?.removeActivity(selectedMonth, item.id)
                            jobManager.addJobInBackground(ActivityPostJob.submitJson(item.id, "is_deleted", true, "") as ActivityPostJob)
                        }
                    }
                )
            }
        })
    }

    override fun onRefresh() {
        // Builds one "id,time" entry from the current card's activity, for example "a1,42", and
        // derives the stream flags from show_target. Every stream flag is false when show_target
        // is null, and the timeline flag is the inverse of exclude_from_timeline.
        val adapter = currentAdapter ?: return
        val activity = adapter.userActivity
        val timeStamps = arrayOf(activity._id + "," + activity.occurredAt.time)
        val activityFromTimeline = activity.exclude_from_timeline
        val canShowTimeline = !activityFromTimeline
        val showTarget = activity.show_target
        val showInPoiStream: Boolean
        val showInGlobalStream: Boolean
        val showInProjectStream: Boolean
        if (showTarget != null) {
            showInPoiStream = showTarget.poi_stream?.isNotEmpty() == true
            showInGlobalStream = showTarget.global_stream == true
            val projectStream = showTarget.project_stream
            showInProjectStream = projectStream?.isNotEmpty() == true
        } else {
            showInGlobalStream = false
            showInProjectStream = false
            showInPoiStream = false
        }
        showWoymSelection(timeStamps, showInGlobalStream, showInProjectStream, canShowTimeline, showInPoiStream, true)
    }

    /**
     * Only the selected card is refreshed. The icon and label !! dereferences require bindViews to
     * have run first, so this must not be called before the stub is inflated.
     */
    private fun updateSelection() {
        when (selectedTab) {
            SOURCE_RUNTASTIC -> tabOneAdapter?.refresh()
            SOURCE_GOOGLE_FIT -> tabTwoAdapter?.refresh()
            SOURCE_SELF -> tabSixAdapter?.refresh()
        }
        tabOneIcon!!.isSelected = selectedTab == SOURCE_RUNTASTIC
        tabOneLabel!!.isSelected = selectedTab == SOURCE_RUNTASTIC
        tabTwoIcon!!.isSelected = selectedTab == SOURCE_GOOGLE_FIT
        tabTwoLabel!!.isSelected = selectedTab == SOURCE_GOOGLE_FIT
        tabSixIcon!!.isSelected = selectedTab == SOURCE_SELF
        tabSixLabel!!.isSelected = selectedTab == SOURCE_SELF
    }

    /**
     * The flags are cached here and stay unchanged until the next refreshAll. When the selected
     * source has just been disabled, selection moves to the other external source, but only if
     * that source is on.
     */
    private fun readSettings() {
        runtasticEnabled = prefs.readBoolean("app_settings_runtastics_enable")
        connected = prefs.isGoogleFitEnabled()
        if (!runtasticEnabled && selectedTab == SOURCE_RUNTASTIC && connected) {
            selectTab(SOURCE_GOOGLE_FIT, true)
        } else if (!connected && selectedTab == SOURCE_GOOGLE_FIT && runtasticEnabled) {
            selectTab(SOURCE_RUNTASTIC, true)
        }
    }

    private fun applyVisibility() {
        inflateStub()
        // The condition reduces to "either source off", so the divider is shown only when both
        // external sources are on.
        if (!runtasticEnabled && !connected || !runtasticEnabled || !connected) {
            divider?.let { ViewUtils2.hide(it) }
        } else {
            divider?.let { ViewUtils2.show(it) }
        }
        // Example: with both sources on, canWorkout is false because connected is true, so the
        // separator is hidden. With only SOURCE_RUNTASTIC on and the feature check passing,
        // canWorkout is true and the separator stays visible.
        val canWorkout = !MembershipFeatureChecks.isFeatureDisabled() && !connected
        if (runtasticEnabled && !canWorkout) {
            separator?.let { ViewUtils2.hide(it) }
        } else {
            separator?.let { ViewUtils2.show(it) }
        }
        tabOneLabel?.let { ViewUtils2.setVisible(it, runtasticEnabled) }
        tabOneIcon?.let { ViewUtils2.setVisible(it, runtasticEnabled) }
        tabSixBackground?.let { ViewUtils2.setVisible(it, runtasticEnabled && connected) }
        if (runtasticEnabled) ensureTabCreated(SOURCE_RUNTASTIC)
        tabTwoLabel?.let { ViewUtils2.setVisible(it, connected) }
        tabTwoIcon?.let { ViewUtils2.setVisible(it, connected) }
        if (connected) ensureTabCreated(SOURCE_GOOGLE_FIT)
        ensureTabCreated(SOURCE_SELF)
        // No current card, as on first construction, selects SOURCE_SELF. Otherwise
        // SOURCE_RUNTASTIC takes priority over SOURCE_GOOGLE_FIT, and the current tab is kept when
        // neither is on. The selection is not drawn here; updateSelection does that.
        if (currentAdapter == null) {
            selectTab(SOURCE_SELF, false)
        } else if (runtasticEnabled) {
            selectTab(SOURCE_RUNTASTIC, false)
        } else if (connected) {
            selectTab(SOURCE_GOOGLE_FIT, false)
        }
    }

    /**
     * Creates each card at most once and keeps it. Every card is built into blocksContainer with
     * this block as its callback target.
     */
    private fun ensureTabCreated(tab: Int) {
        when (tab) {
            SOURCE_RUNTASTIC -> if (tabOneAdapter == null) {
                tabOneAdapter = RuntasticCard(mFragment.resources, R.color.white, settings, blocksContainer, layoutInflater, prefs, this)
            }
            SOURCE_GOOGLE_FIT -> if (tabTwoAdapter == null) {
                tabTwoAdapter = ActivityStatsCard(mFragment.resources, R.color.white, settings, blocksContainer, layoutInflater, prefs, this)
            }
            SOURCE_SELF -> if (tabSixAdapter == null) {
                tabSixAdapter = TabSixCard(mFragment, prefs, settings, blocksContainer, layoutInflater, this)
            }
        }
    }

    /**
     * Example: selectTab(SOURCE_SELF, false) creates tabSixAdapter if it is missing and makes it
     * current without touching views. A tab value matching no constant leaves currentAdapter
     * unchanged.
     */
    private fun selectTab(tab: Int, updateSelection: Boolean) {
        selectedTab = tab
        ensureTabCreated(tab)
        when (tab) {
            SOURCE_RUNTASTIC -> currentAdapter = tabOneAdapter
            SOURCE_GOOGLE_FIT -> currentAdapter = tabTwoAdapter
            SOURCE_SELF -> currentAdapter = tabSixAdapter
        }
        if (updateSelection) {
            updateSelection()
        }
    }

    /**
     * Type 0 is a month load, which attaches the date both as the month and as the extra that
     * onGetImportedActivityEvent later casts back to Date. Type 1 loads latest activities for
     * whichever sources are currently on.
     */
    private fun enqueueActivityJob(requestId: String, date: Date?, type: Int) {
        val createJob = GetUserActivitiesJob.create(requestId)
        if (type == 0) {
            createJob.withMonth(date).withExtra(date)
        }
        jobManager.addJobInBackground(
            createJob
                .withRuntastic(runtasticEnabled)
                .withGoogleFit(connected)
                .withSource(selectedTab)
                .withType(type)
                .withFields("occurred_at,duration,workout_data,exclude_from_timeline,show_target")
                .createJob()
        )
    }

    /**
     * Observes the import work whose id is stored in prefs, and offers a selection once the work
     * reports a result.
     */
    private fun requestHealthData() {
        val importWorkId = prefs.getImportWorkId()
        WorkScheduler.observeWorkById(mFragment, importWorkId) { onImportWorkResult(it) }
    }

    private fun onImportWorkResult(workInfo: Data?) {
        // The stored id is cleared before the result is used, so the same finished work is not
        // observed again on the next resume.
        prefs.clearImportWorkId()
        val woymIds = workInfo!!.getStringArray("EXTRA_RESULT")
        showWoymSelection(woymIds, false, false, false, false, false)
    }

    private fun showWoymSelection(
        workoutIds: Array<String>?,
        showProjectStream: Boolean,
        showEventStream: Boolean,
        showTimeline: Boolean,
        showPoiStream: Boolean,
        refreshActivity: Boolean
    ) {
        // Returns without showing anything when there are no workout ids. A dismissed dialog
        // delivers a null woym and is ignored.
        if (workoutIds == null || workoutIds.isEmpty()) return
        WoymSelectionDialog.show(
            childFragmentManager,
            workoutIds,
            showProjectStream,
            showEventStream,
            showTimeline,
            showPoiStream,
            refreshActivity
        ) { woym ->
            if (woym != null) {
                woym.startCreating(
                    context,
                    jobManager,
                    eventBus,
                    object : WOYM.Callback {
                        override fun onCreated(woym: WOYM) {
                            // On success, the current card's activity mirrors the created object:
                            // it is excluded from the timeline when woym has no profile, and its
                            // show target is rebuilt.
                            currentAdapter?.userActivity?.exclude_from_timeline = !woym.hasProfile
                            currentAdapter?.userActivity?.show_target = woym.createShowTarget()
                            Toast.makeText(context, R.string.info_update_activity_success, Toast.LENGTH_SHORT).show()
                        }

                        override fun onItemUpdated(activity: UserActivity, woym: WOYM, target: String) {}
                    }
                )
            }
        }
    }

    /**
     * Returns null for a null or empty list and skips null entries, tagging each item with the
     * source. For example, [a, null, b] yields two items.
     */
    private fun toCalendarItems(source: Int, activities: List<UserActivity?>?): List<CalendarEvent>? {
        if (activities.isNullOrEmpty()) return null
        val calendarItems = ArrayList<CalendarEvent>(activities.size)
        for (activity in activities) {
            if (activity != null) {
                calendarItems.add(UserActivityMapper.fromUserActivity(activity, source))
            }
        }
        return calendarItems
    }

    fun refreshAll() {
        readSettings()
        applyVisibility()
        // With both external sources off, their cards are dropped and currentAdapter is cleared,
        // so the next applyVisibility selects SOURCE_SELF. Otherwise the cards are reinitialised,
        // cached activities are reset and a sync runs without a full import.
        if (!connected && !runtasticEnabled) {
            tabOneAdapter = null
            tabTwoAdapter = null
            currentAdapter = null
            updateSelection()
        } else {
            tabOneAdapter?.init()
            tabTwoAdapter?.init()
            currentAdapter?.resetActivities()
            onResumeSync(false, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetImportedActivityEvent(event: GetUserActivitiesJob.GetUserActivitiesJobRequest) {
        // Stops once showErrorIfMatchContext reports it handled the event for one of this block's
        // ids.
        if (event.showErrorIfMatchContext(context, requestId, secondRequestId)) return
        // A latest-activity result updates both external cards, and a null value clears them.
        if (EqualityUtils.stringsEqual(requestId, event.message)) {
            if (event.value == null) {
                tabOneAdapter?.updateLatestActivity(null, false)
                tabTwoAdapter?.updateLatestActivity(null, false)
            } else {
                val result = event.value as GetUserActivitiesJob.GetUserActivitiesJobResult
                tabOneAdapter?.updateLatestActivity(result.runtasticActivity, false)
                tabTwoAdapter?.updateLatestActivity(result.googleFitActivity, false)
            }
            updateSelection()
        } else {
            // Any other message is treated as a month result. It is cached on the current card and
            // pushed to an open calendar under the source carried by the event.
            val date = event.extra as Date
            if (event.value == null) return
            val result = event.value as GetUserActivitiesJob.GetUserActivitiesJobResult
            currentAdapter?.putActivities(date, result.workouts)
            if (calendarCallback != null) {
                calendarCallback!!.onEventsChanged(date, toCalendarItems(event.source, result.workouts))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRuntasticJobEvent(event: RuntasticSubscriptionJob.RuntasticSubscriptionJobRequest) {
        // A null value or an event handled by showErrorIfMatchContext for "runtastic-new-activity"
        // is ignored.
        if (event.showErrorIfMatchContext(context, "runtastic-new-activity") || event.value == null) return
        val activity = (event.value as RuntasticSubscriptionJob.RuntasticSubscriptionJobResult).activity
        // The card is created on demand, so a new activity is stored even if that tab is hidden.
        ensureTabCreated(SOURCE_RUNTASTIC)
        tabOneAdapter?.updateLatestActivity(activity, false)
        tabOneAdapter?.updateFromRuntastic(activity)
        updateSelection()
    }

    /**
     * These values are also sent to the job via withSource and used as the source of calendar
     * items, so changing them affects both paths.
     */
    companion object {
        private const val SOURCE_RUNTASTIC = 1
        private const val SOURCE_GOOGLE_FIT = 2
        private const val SOURCE_SELF = 6
    }
}
