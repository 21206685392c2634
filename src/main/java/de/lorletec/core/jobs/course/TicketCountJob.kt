/*
 * Counts the user's tickets and tencards for the shop project and reports each count to its own
 * callback through runUi. execute builds the request parameters from settings, then hands one
 * loader lambda per count to launchAsync on the given scope. Both callbacks are lateinit, so both
 * setters must be called before execute; reading an unset one throws.
 */
package de.lorletec.core.jobs.course

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.interfaces.CourseApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.joda.time.Period
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TicketCountJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<Unit>(lifecycleOwner) {
    @Inject
    lateinit var api: CourseApi

    @Inject
    lateinit var settings: AppConfig

    private lateinit var loadTicketsUiCallback: ((Int) -> Unit)
    private lateinit var loadTencardUiCallback: ((Int) -> Unit)

    fun setTencardUiCallback(uiCallback: (Int) -> Unit): TicketCountJob {
        loadTencardUiCallback = uiCallback
        return this
    }

    fun setTicketUiCallback(uiCallback: (Int) -> Unit): TicketCountJob {
        loadTicketsUiCallback = uiCallback
        return this
    }

    private fun loadTencardCount(project: String) {
        if (DEBUG) Log.d("DBG.GeTicketsCountJob", "loadTencardCount: start")
        // A thrown exception and missing data both become 0, so the callback always receives a
        // number and failures are not reported separately.
        val count = try {
            api.getUserTencardCount(project).data ?: 0
        } catch (e: Exception) {
            0
        }
        if (DEBUG) Log.d("DBG.GeTicketsCountJob", "loadTencardCount: end")
        runUi(loadTencardUiCallback, count)
    }

    private fun loadTicketCount(project: String) {
        if (DEBUG) Log.d("DBG.GeTicketsCountJob", "loadTicketCount: start")
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")

        // Dates are formatted as yyyy-MM-dd in UTC. The start filter is one year before now, and
        // the end filter pairs today with a literal $null token. The backslash only stops Kotlin
        // string templating. The same end argument is passed twice.
        val endDate = format.format(DateTime.now().toDate())
        val endDateArgument = String.format("\$gte:%s,\$null", endDate)
        val startDateArgument =
            String.format("\$gte:%s", format.format(DateTime.now().minus(Period.years(1)).toDate()))
        val count = try {
            api.getUserTicketsCount(project, startDateArgument, endDateArgument, endDateArgument).data
                ?: 0
        } catch (e: Exception) {
            0
        }
        if (DEBUG) Log.d("DBG.GeTicketsCountJob", "loadTicketCount: end")
        runUi(loadTicketsUiCallback, count)
    }

    override suspend fun execute(scope: CoroutineScope) {
        if (DEBUG) Log.d("DBG.GeTicketsCountJob", "executeNet: start")

        val params = RequestParams.shop(settings)

        scope.launchAsync({
            loadTicketCount(params.project)
        }, {
            loadTencardCount(params.project)
        })
    }

    companion object {
        /**
         * Constant false, so every Log.d call in this class is skipped.
         */
        private val DEBUG = false
    }
}
