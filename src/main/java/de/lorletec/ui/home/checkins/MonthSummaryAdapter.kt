/*
 * Keeps the details list from the statistics job and shows one month of it at a time.
 * insertMonthHeader replaces all items with a header row that names the month and its count,
 * followed by that month's checkins. Each row binds label and notes to two text views.
 */
package de.lorletec.ui.home.checkins

import android.view.View
import android.widget.TextView
import adapters2.RecyclerAdapterController
import api.model.Checkin
import de.lorletec.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adapter to show the month summary
 */
class MonthSummaryAdapter : RecyclerAdapterController.BaseListAdapter<Checkin, MonthSummaryAdapter.SummaryViewHolder>(R.layout.item_date_summary) {

    private var details: List<Checkin>? = null
    private val calendar: Calendar = Calendar.getInstance()
    private val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    override fun createViewHolderByConstructor(itemView: View, viewType: Int): SummaryViewHolder {
        return SummaryViewHolder(itemView)
    }

    fun setDetails(details: List<Checkin>) {
        this.details = details
    }

    fun insertMonthHeader(month: Int) {
        val header = Checkin()
        // Only the day and month are changed, so the label carries the current year.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month - 1)
        header.label = monthFormat.format(calendar.time)

        // Keeps details whose guestCount equals the month number; before setDetails runs, data is
        // null and only a header with 0 is shown.
        val data = details?.filter {
            it.guestCount == month
        }
        if (data != null && !data.isEmpty()) {
            header.notes = data.size.toString()
            (data as MutableList<Checkin>).add(0, header)
            setItems(data)
        } else {
            header.notes = "0"
            setItems(listOf(header))
        }
    }

    companion object {
    }

    inner class SummaryViewHolder(itemView: View) : RecyclerAdapterController.BindableViewHolder<Checkin>(itemView) {
        private val monthView: TextView = itemView.findViewById(R.id.month_view)
        private val countView: TextView = itemView.findViewById(R.id.summary_view)

        override fun bindData(item: Checkin, position: Int) {
            monthView.text = item.label
            countView.text = item.notes
        }
    }
}
