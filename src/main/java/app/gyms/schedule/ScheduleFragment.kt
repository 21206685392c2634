/*
 * Shows a course schedule as a pager of days linked to a day-of-week strip, with previous and next
 * buttons and a toggle between two view modes. bindViews finds the views, builds both adapters and
 * selects today. setResponse then feeds the loaded schedule to both. The mode is kept here and
 * pushed to both adapters on each toggle.
 */
package app.gyms.schedule

import android.view.View
import adapters2.RecyclerAdapterController
import app.booking.ui.CourseAdapter
import app.util.ViewUtils2
import de.lorletec.R
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.course.CourseScheduleJob
import de.lorletec.ui.gyms.courses.adapter.CoursesDaysOfWeekAdapter
import feedback.ResultHolder
import org.joda.time.DateTime
import entries.IdLabelEntry

class ScheduleFragment : StreamFragment() {

    companion object {
        /**
         * Creates a new course schedule job.
         */
        @JvmStatic
        fun createCourseJob(courseId: String, userId: String): AuthenticatedJob<*> {
            // targetId is set inside apply on the builder that setForPoi returns, before build.
            return CourseScheduleJob.newParams(courseId).setForPoi(false).apply { targetId = userId }.build()
        }
    }

    private var daysRecycler: androidx.recyclerview.widget.RecyclerView? = null
    private var daysAdapter: CoursesDaysOfWeekAdapter? = null

    private var pager: androidx.viewpager2.widget.ViewPager2? = null
    private var pagerAdapter: CourseAdapter? = null

    private var prevButton: androidx.appcompat.widget.AppCompatImageView? = null
    private var nextButton: androidx.appcompat.widget.AppCompatImageView? = null
    private var viewToggle: androidx.appcompat.widget.AppCompatImageView? = null

    /**
     * Holds 0 or 1; toggleViewMode flips it.
     */
    private var viewMode = 0

    override fun isLoadingFullPage() = true

    override fun isInfoMode() = true

    override fun refreshList() {}

    override fun layoutResId() = R.layout.fragment_streams

    private fun onToggleClicked(view: View) {
        toggleViewMode()
    }

    private fun onPrevClicked(view: View) {
        daysAdapter?.selectPrevious()
    }

    private fun onNextClicked(view: View) {
        daysAdapter?.selectNext()
    }

    // Switches the view mode between 0 and 1 and updates the toggle icon.
    private fun toggleViewMode() {
        if (viewMode == 1) {
            viewMode = 0
            viewToggle?.setImageResource(R.drawable.ic_circle_person)
        } else {
            viewMode = 1
            viewToggle?.setImageResource(R.drawable.ic_circle_gender)
        }
        // Both adapters get the same mode, so the strip and the pages show the same view.
        daysAdapter?.setMode(newMode = viewMode)
        pagerAdapter?.setViewMode(viewMode)
    }

    override fun setResponse(event: ResultHolder<*>) {
        // Any other result type is ignored.
        if (event !is IdLabelEntry) return
        val holder = event.value
        val days = holder?.schedulesByDate
        // With no holder or no dates, the pager still receives the holder, which may be null. The
        // strip only resyncs with the pager and gets no dates. The toggle is hidden.
        if (holder == null || days.isNullOrEmpty()) {
            pagerAdapter?.setSchedules(holder, false)
            daysAdapter?.syncPager()
            viewToggle?.let { ViewUtils2.hide(it) }
        } else {
            pagerAdapter?.setSchedules(holder, false)
            // The keys of schedulesByDate become the strip's entries.
            daysAdapter?.setDates(days.keys)
            viewToggle?.let { ViewUtils2.show(it) }
        }
    }

    override fun syncBadge() {
        super.syncBadge()
        // Tinting happens only when theming is enabled, after super.syncBadge.
        if (session.session.isThemeEnabled()) {
            session.session.applySecondaryTint(requireContext(), viewToggle)
        }
    }

    override fun bindViews(rootView: View) {
        daysRecycler = rootView.findViewById(R.id.daysOfWeek)
        pager = rootView.findViewById(R.id.pager)
        prevButton = rootView.findViewById(R.id.prevDay)
        nextButton = rootView.findViewById(R.id.nextDay)
        viewToggle = rootView.findViewById(R.id.viewToggle)
        viewToggle?.setOnClickListener(::onToggleClicked)
        // Runs after viewToggle is bound, because syncBadge tints that view.
        syncBadge()

        val userId = session.profileInfo.userId
        val bookingAllowed = session.projectData.isBookingAllowed
        pagerAdapter = CourseAdapter(hostActivity, userId, bookingAllowed)
        pager?.adapter = pagerAdapter

        // The !! assertions require both views in the layout; a missing id throws
        // NullPointerException here.
        daysAdapter = CoursesDaysOfWeekAdapter(hostActivity.resources, daysRecycler!!, pager!!)
        val daysController = RecyclerAdapterController(daysRecycler, daysAdapter, false, false)
        // The cast throws if the recycler has no LinearLayoutManager.
        daysAdapter?.setLayoutManager(daysRecycler?.layoutManager as androidx.recyclerview.widget.LinearLayoutManager)
        daysController.enablePagerSnap()
        // Joda dayOfWeek runs from 1 for Monday to 7 for Sunday, so Wednesday (3) selects position
        // 2.
        daysAdapter?.selectPosition(DateTime.now().dayOfWeek - 1, smooth = true)

        prevButton?.setOnClickListener(::onPrevClicked)
        nextButton?.setOnClickListener(::onNextClicked)
    }
}
