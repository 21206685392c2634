/*
 * Refreshes the user's member groups and their facilities from the profile API, but only when
 * forceRefresh was called before execute runs; otherwise execute does nothing.
 */
package de.lorletec.core.jobs.profile

import org.greenrobot.eventbus.EventBus
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class GetMemberGroupsJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<Unit>(lifecycleOwner) {
    private var refreshRequested: Boolean = false

    lateinit var profileApi: ProfileApi
    lateinit var settings: AppConfig

    private fun loadMemberGroups() {
        val profile = profileApi.getProfile(prefs.userId,
            "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active",
            "member_groups,member_groups.facilities",
            null, true
        ).data

        val profileReferences = profile?.references
        // The && short-circuits, so a null profile never reaches applyReferences. When the
        // settings report a change they are saved and a sticky event is posted, which subscribers
        // registering later still receive.
        if (profile != null && settings.getProfileSettings().applyReferences(profileReferences)) {
            settings.saveSettings()
            EventBus.getDefault().postSticky(MemberGroupsChangedEvent(true))
        }
    }

    fun forceRefresh() = apply { this.refreshRequested = true }

    override suspend fun execute(scope: CoroutineScope) {
        if (refreshRequested) {
            loadMemberGroups()
        }
    }

    class MemberGroupsChangedEvent(val hasChanges: Boolean)
}
