/*
 * Loads a page of coupons from the profile service as stream items and reports them in a
 * StreamEvent carrying the page number and event id.
 */
package de.lorletec.core.jobs.profile

import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.jobs.profile.stream.StreamEvent
import de.lorletec.ui.home.model.StreamItem

class StreamJob(params : StreamJobParams) : AuthenticatedJob<List<StreamItem>>(params) {

    @JvmField var api : ProfileService? = null

    override fun createResultEvent(): StreamEvent
            = StreamEvent(page.toInt(), eventId)

    /**
     * Offset and limit come from the job params; when api is null, fromList receives null.
     */
    override fun loadResult() = StreamItem.fromList(
            api?.getCoupons(jobParams.offset, jobParams.limit))

    class StreamJobParams(eventId: String) : JobParamsBuilder<StreamJob>(eventId) {
        override fun createJob(): StreamJob = StreamJob(this)
    }

    companion object {
        @JvmStatic
        fun createJob(eventId: String) = StreamJobParams(eventId)
    }
}
