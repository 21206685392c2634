/*
 * Shows a grid of checkins in rows of 13 cells, each row led by a label cell, and below it a list
 * with the checkins of one chosen month. onViewCreated reads colorFilled and colorEmpty, so
 * onViewReady must have run first or the lateinit access throws. The statistics job's result sets
 * the grid's row count and data, the year total and the month list, and tapping a grid cell
 * replaces that list.
 */
package de.lorletec.ui.home.checkins

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapters2.RecyclerAdapterController
import api.model.Checkin
import app.contract.AppConfig
import extensions.DimensionUtils
import app.util.StringUtils
import de.lorletec.R
import de.lorletec.api.job.CheckinStatisticsJob
import de.lorletec.databinding.FragmentCheckinHistoryBinding
import de.lorletec.ui.base.AttachingFragment
import de.lorletec.view.recyclerView.AutoHeightGridLayoutManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Shows the checkins of the year as a grid and the checkins of a selected month as a list.
 */
class CheckinHistoryFragment : AttachingFragment<FragmentCheckinHistoryBinding>() {

    @Inject lateinit var settings: AppConfig

    private lateinit var mMainList: RecyclerAdapterController<Checkin, RecyclerAdapterController.BindableViewHolder<Checkin>>
    private lateinit var summaryList: RecyclerAdapterController<Checkin, MonthSummaryAdapter.SummaryViewHolder>

    private lateinit var colorFilled: ColorDrawable
    private lateinit var colorEmpty: ColorDrawable
    private var layoutManager: AutoHeightGridLayoutManager? = null
    private var decoration: CheckinDecoration? = null
    private var summaryAdapter: MonthSummaryAdapter? = null

    /**
     * Abbreviated month name in the device locale; only its first letter is shown.
     */
    private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())

    override fun getScreenName(): String {
        return "Checkin Summary"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentCheckinHistoryBinding.inflate(inflater, container, false)

        // One instance is reused for all twelve labels; only DAY_OF_MONTH and MONTH are changed each time.
        val calendar: Calendar = Calendar.getInstance()
        // set the text of the month labels
        setMonthLabel(binding.headerView, calendar, 0)

        setMonthLabel(binding.subtitleView, calendar, 1)

        setMonthLabel(binding.emptyView, calendar, 2)

        setMonthLabel(binding.summaryView, calendar, 3)

        setMonthLabel(binding.timeView, calendar, 4)

        setMonthLabel(binding.durationView, calendar, 5)

        setMonthLabel(binding.statusView, calendar, 6)

        setMonthLabel(binding.countView, calendar, 7)

        setMonthLabel(binding.noteView, calendar, 8)

        setMonthLabel(binding.labelView, calendar, 9)

        setMonthLabel(binding.amountView, calendar, 10)

        setMonthLabel(binding.footerView, calendar, 11)
    }

    override fun onViewReady() {
        // set up the two colors
        if (settings.session.isThemeEnabled) {
            colorFilled = ColorDrawable(settings.session.primaryColor)
        } else {
            colorFilled = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.color_primary))
        }
        colorEmpty = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.link_text_color_dark         ))
    }

    private fun setMonthLabel(view: TextView, calendar: Calendar, month: Int) {
        // Day 1 is set before the month so that a late day cannot roll a short month into the next
        // one, as setting February on 31 January would.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        val string = monthFormat.format(calendar.time)
        // Keeps a single character, so January and June both show J.
        view.text = string.substring(0, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1 sp in pixels serves as the grid's spacing and as the decoration's vertical gap.
        val c1 = DimensionUtils.spToPx(requireContext(), 1)
        // 13 columns: one label cell plus twelve cells, matching the twelve month headings and the
        // % 13 checks in the adapter and decoration.
        layoutManager = AutoHeightGridLayoutManager(requireContext(), 13, c1)
        val c2 = ContextCompat.getColor(requireContext(), R.color.divider)
        decoration = CheckinDecoration(requireContext(), c1, c2)

        mMainList = RecyclerAdapterController(
            binding.secondRecyclerView,
            CheckinGridAdapter(requireContext(), colorFilled, colorEmpty),
            false, true,
            layoutManager
        )

        mMainList.addItemDecoration(decoration)

        // The tapped cell's guestCount is passed as the month number, which MonthSummaryAdapter
        // matches against each detail's guestCount.
        mMainList.setOnItemClickListener { item, _, _, _ ->
            summaryAdapter?.insertMonthHeader(item.guestCount)
        }

        summaryAdapter = MonthSummaryAdapter()
        summaryList = RecyclerAdapterController(binding.recyclerView, summaryAdapter!!)

        CheckinStatisticsJob(this).run { result ->
            val details = result.first
            val summary = result.second
            // Integer division drops a partial row: 70 cells give 5, the same as 65.
            val monthCount = summary.size / 13
            // Layout manager and decoration get the count before setData, so the first layout and
            // row numbers use it.
            layoutManager?.unitCount = monthCount
            decoration?.setMonthCount(monthCount)
            mMainList.setData(summary)

            val cal = Calendar.getInstance()
            val calendarYear = cal.get(Calendar.YEAR)
            if (summary.isEmpty()) {
                binding.actionView.text = StringUtils.format("%s: %d", StringUtils.toLabel(calendarYear.toString()), 0)
            } else {
                // Shows the year with the first summary item's childCount; an empty summary shows
                // 0 instead.
                binding.actionView.text = StringUtils.format("%s: %d", StringUtils.toLabel(calendarYear.toString()), summary[0].childCount)
                summaryAdapter?.setDetails(details)
                // Calendar.MONTH is zero-based, so +1 gives the 1 to 12 number that
                // insertMonthHeader expects before it subtracts 1 again.
                summaryAdapter?.insertMonthHeader(cal.get(Calendar.MONTH) + 1)
            }
        }
    }

    companion object {
    }
}
