/*
 * Drives a strip of day labels in a RecyclerView and keeps it in step with a ViewPager2. Each item
 * is an index, either 0 to 6 into the weekday names in week mode or into labels formatted from the
 * date set in date mode. When the strip stops scrolling, its first visible position becomes the
 * pager page. When the pager changes page by other means, the strip scrolls to it.
 */
package de.lorletec.ui.gyms.courses.adapter

import adapters2.RecyclerAdapterController
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.lorletec.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CoursesDaysOfWeekAdapter(
    res: Resources,
    private val recyclerView: RecyclerView,
    private val viewPager: ViewPager2
) : RecyclerAdapterController.BaseListAdapter<Int, CoursesDaysOfWeekAdapter.ViewHolder>(
    R.layout.list_item_course_day_of_week
) {

    companion object {
        const val MODE_WEEK = 0
        const val MODE_DATE = 1
    }

    private var mode = MODE_WEEK
    private val weekdayNames = res.getStringArray(R.array.courses_days_text)
    private var dateLabels: Array<String>? = null
    private var dates: Set<Date>? = null
    private var dateFormat: SimpleDateFormat? = null
    private var layoutManager: LinearLayoutManager? = null
    // Page index set by this adapter itself; its page callback is ignored once
    private var selectedIndex = -1

    init {
        resetDayIndices()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Syncing only when idle moves the pager once per fling, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncPager()
                }
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val selected = selectedIndex == position
                if (selected) {
                    selectedIndex = -1
                } else if (findFirstVisiblePosition() != position) {
                    layoutManager?.scrollToPosition(position)
                }
            }
        })
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setDates(dates: Set<Date>?) {
        this.dates = dates
    }

    fun setMode(newMode: Int) {
        // Repeating the current mode leaves items and labels untouched.
        if (mode == newMode) return
        mode = newMode
        if (newMode == MODE_DATE) {
            // Labels come only from dates already passed to setDates, which does not rebuild
            // anything itself, so setDates must come before the switch to date mode.
            buildDateLabels()
        } else {
            resetDayIndices()
        }
    }

    private fun buildDateLabels() {
        val m = dates ?: return
        if (dateFormat == null) {
            dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        }
        dateLabels = Array(m.size) { "" }
        items = ArrayList<Int>(m.size)
        // Label order follows the set's iteration order, and each item value i is the index into
        // dateLabels that bindDayLabel reads.
        m.forEachIndexed { i, d ->
            items.add(i)
            dateLabels?.set(i, "${dateFormat?.format(d)}")
        }

        setItems(items)
    }

    private fun resetDayIndices() {
        items = ArrayList<Int>(7)
        for (i in 0 until 7)
            items.add(i)
        setItems(items)
    }

    private fun findFirstVisiblePosition(): Int {
        // Without a layout manager, position 0 counts as the first visible one.
        return layoutManager?.findFirstVisibleItemPosition() ?: 0
    }

    fun selectNext() {
        val firstVisible = findFirstVisiblePosition()
        // With seven items, a first visible position of 6 is already the last, so nothing moves.
        if (firstVisible >= items.size - 1) return

        selectPosition(firstVisible + 1)
    }

    fun selectPrevious() {
        val firstVisible = findFirstVisiblePosition()
        if (firstVisible <= 0) return

        selectPosition(firstVisible - 1)
    }

    fun selectPosition(i: Int, smooth: Boolean = true) {
        setPagerItem(i)
        if (smooth) recyclerView.smoothScrollToPosition(i) else recyclerView.scrollToPosition(i)
    }

    private fun setPagerItem(position: Int) {
        // The flag is set only when the page really changes, because otherwise no page callback
        // would come to clear it.
        if (viewPager.currentItem != position) {
            selectedIndex = position
            viewPager.setCurrentItem(position)
        }
    }

    fun syncPager() { setPagerItem(findFirstVisiblePosition()) }

    inner class ViewHolder @Keep constructor(itemView: View) :
        RecyclerAdapterController.BindableViewHolder<Int>(itemView) {

        private val dayLabel = itemView.findViewById<TextView>(R.id.course_day_of_week_label)

        override fun bindValue(value: Int) {
            bindDayLabel(value)
        }

        fun bindDayLabel(i: Int) {
            if (mode == MODE_DATE) {
                dayLabel.text = dateLabels?.get(i) ?: ""
            }
            else dayLabel.text = weekdayNames[i]
        }
    }

}
