/*
 * Sends one event with its data to a channel through the injected PusherService when the job
 * executes, passing dialogTag along unchanged; pusher must be assigned before execute.
 */
package de.lorletec.core.jobs.profile

import app.pusher.PusherService
import de.lorletec.api.job.base.CoroutineJob
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class PusherEventJob(
    private val channelId: String,
    private val event: String,
    private val data: String,
    private val dialogTag: String,
    lifecycleOwner: LifecycleOwner
) : CoroutineJob<Unit>(lifecycleOwner) {

    lateinit var pusher: PusherService

    override suspend fun execute(scope: CoroutineScope) {
        pusher.sendEvent(channelId, event, data, dialogTag)
    }
}
