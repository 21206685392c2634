/*
 * Loads the user's check-ins for the current calendar year and returns them together with a chart
 * series built from monthly counts. execute formats each check-in and groups the check-ins into
 * monthly counts. It then pads the counts to twelve months, stores the yearly total, and stacks
 * one block per count level from the highest down to 1. The helpers mutate the lists they receive,
 * so their order in execute matters.
 */
package de.lorletec.api.job

import androidx.lifecycle.LifecycleOwner
import data.UserRepository
import api.model.Checkin
import de.lorletec.api.job.base.CoroutineUiJob
import kotlinx.coroutines.CoroutineScope
import api.RequestBodies
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CheckinStatisticsJob(lifecycleOwner: LifecycleOwner) :
    CoroutineUiJob<Pair<List<Checkin>, List<Checkin>>>(lifecycleOwner) {
    lateinit var api: UserRepository

    // ensure data is always 12 entries
    private fun fillMissingMonths(data: MutableList<Checkin>) {
        for (i in 1..12) {
            var freeSpotFound = false
            for (b in data) {
                if (b.guestCount == i) {
                    freeSpotFound = true
                }
            }
            if (!freeSpotFound) {
                data.add(Checkin(i, 0))
            }
        }
        // Each missing month from 1 to 12 gets a zero count; sorting then puts month 1 at index 0.
        data.sortBy { it.guestCount }
    }

    private fun initMonths(data: MutableList<Checkin>) {
        // Adds thirteen zero entries, months 0 to 12, so chart[0] exists for the overall total.
        for (i in 0..12) {
            data.add(Checkin(i, 0))
        }
    }

    private fun accumulateRange(value: Int, data: List<Checkin>, chart: MutableList<Checkin>) {
        // Each level adds a zero separator, then every month, keeping a month's count only when it
        // reaches value; e.g. counts 2 and 1 give 2 and 0 at level 2.
        chart.add(Checkin(0, 0))
        for (b in data) {
            if (b.roomCount >= value) {
                chart.add(Checkin(b.guestCount, b.roomCount))
            } else {
                chart.add(Checkin(b.guestCount, 0))
            }
        }
    }

    private fun groupByMonth(data: List<Checkin>?): ArrayList<Checkin> {
        val sorted = ArrayList<Checkin>()
        if (data == null) {
            return sorted
        }
        for (b in data) {
            // Overwrites guestCount with checkinMonth, replacing the month that formatCheckins
            // wrote, and counts check-ins per month in roomCount; months 3, 3 and 5 give (3, 2)
            // and (5, 1).
            b.guestCount = b.checkinMonth
            var found = false
            for (sortb in sorted) {
                if (sortb.guestCount == b.guestCount) {
                    sortb.roomCount++
                    found = true
                    break
                }
            }
            if (!found) {
                sorted.add(Checkin(b.guestCount, 1))
            }
        }
        return sorted
    }

    private fun sumTotals(data: List<Checkin>?) {
        if (data == null) {
            return
        }
        var total = 0
        for (b in data) {
            total += b.roomCount
        }
        // execute calls this after padding, so the list has twelve entries and index 0 holds the
        // total.
        data[0].childCount = total
    }

    private fun formatCheckins(data: List<Checkin>?) {
        if (data == null) {
            return
        }
        val cal = Calendar.getInstance()
        val fmtdDate: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val fmtdTime: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        for (b in data) {
            cal.time = b.checkin
            // Calendar months start at 0, hence the +1; notes become, e.g., "14:05 - 15:30".
            b.guestCount = cal[Calendar.MONTH] + 1
            b.label = fmtdDate.format(b.checkin)
            b.notes = fmtdTime.format(b.checkin) + " - " + fmtdTime.format(
                b.checkout
            )
        }
    }

    override suspend fun execute(scope: CoroutineScope): Pair<List<Checkin>, List<Checkin>> {
        // Covers 1 January 00:00 UTC up to one millisecond before the next year starts.
        val time = DateTime.now(DateTimeZone.UTC)
            .withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay()
        val q = RequestBodies.dateRange(time, time.plusYears(1).minusMillis(1))
        val data = api.getCheckins(q).data
        formatCheckins(data)
        val sorted = groupByMonth(data)
        var highestRoomCount = 0
        for (s in sorted) {
            highestRoomCount = Math.max(highestRoomCount, s.roomCount)
        }
        fillMissingMonths(sorted)
        sumTotals(sorted)

        val chart = ArrayList<Checkin>()
        initMonths(chart)
        // With counts (3, 2) and (5, 1), levels 2 and 1 each append 13 entries, giving 39 entries
        // in all.
        if (highestRoomCount > 0) {
            for (i in highestRoomCount downTo 1) {
                accumulateRange(i, sorted, chart)
            }
        }
        //overall counts
        chart[0].childCount = sorted[0].childCount
        return Pair(data ?: emptyList(), chart)
    }
}
