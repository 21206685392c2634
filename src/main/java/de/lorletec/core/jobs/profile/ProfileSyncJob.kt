/*
 * Runs one profile API sync call as a lifecycle-bound UI coroutine job that returns nothing; api
 * must be assigned before execute runs.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope

class ProfileSyncJob(lifecycleOwner: LifecycleOwner) : CoroutineUiJob<Unit>(lifecycleOwner) {

    lateinit var api: ProfileApi

    override suspend fun execute(scope: CoroutineScope) {
        api.syncWithMagicline()
    }
}
