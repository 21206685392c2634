package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import app.membership.SuspendPeriodItem
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * Job for loading and deleting pending profile changes
 */
class PendingProfileChangesJob(l: LifecycleOwner) : CoroutineJob<Unit>(l) {
    @Inject
    lateinit var api: ProfileApi
    @JvmField @Inject
    var settings: AppConfig? = null

    /**
     * Only one action runs per job: in execute a set loaded callback wins over a delete request.
     */
    private var loadedCallback: ((List<SuspendPeriodItem>) -> Unit)? = null
    private var deletedCallback: (() -> Unit)? = null
    private var profileId: String? = null

    private fun loadPendingChanges() {
        val data = api.loadMagiclinePendingProfileChanges().data
        runUi(loadedCallback, data)
    }

    private fun deletePendingChange() {
        // profileId!! throws unless setDeleteRequest was called first; the id given there is sent.
        api.deleteMagiclinePendingProfileChanges(profileId!!)
        runUi(deletedCallback)
    }

    fun setLoadedCallback(callback: (List<SuspendPeriodItem>) -> Unit): PendingProfileChangesJob {
        loadedCallback = callback
        return this
    }

    fun setDeleteRequest(id: String, callback: () -> Unit): PendingProfileChangesJob {
        deletedCallback = callback
        profileId = id
        return this
    }

    override suspend fun execute(coroutineScope: CoroutineScope) {
        // With neither callback set, execute does nothing.
        when {
            loadedCallback != null -> loadPendingChanges()
            deletedCallback != null -> deletePendingChange()
        }
    }
}
