package de.lorletec.core.jobs.ai

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import api.RequestBodies.toRequestBody
import com.google.gson.Gson
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.model.user.Profile
import app.json.PatchOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onboarding.OnboardingProfile

/**
 * Sends onboarding info to API
 *
 * There are two options on how to do this, both can also be omitted. Generally, you can have one option or the other.
 * @param onboarding onboarding data based on onboarding questioner - api should take care of the rest.
 *      - if response was successful, the profile's `profile_onboarding` field will be set to the id of the created onboarding data.
 * @param fields will update multiple fields of the onboarding data via API. Used instead of [onboarding] when not empty.
 * @param profileField will update [Profile] directly. Does not have a key within [onboarding].
 */
class TrainingChatOnboardingJob(lifecycleOwner: LifecycleOwner) : CoroutineUiJob<Unit>(lifecycleOwner) {

    /**
     * These must be set before execute runs; this class never assigns them.
     */
    lateinit var api: ProfileApi
    lateinit var gson: Gson
    lateinit var settings: AppConfig

    private var onboarding: OnboardingProfile? = null

    private var fields: List<PatchOperation>? = null
    private var profileField: PatchOperation? = null

    /**
     * Non-empty fields take precedence: the existing onboarding is patched and onboarding is
     * ignored. Otherwise a non-null onboarding is created. Returns null when neither applies.
     */
    private fun CoroutineScope.createPatchOnboardingJob(): Deferred<Unit>? {
        val f = fields
        return if(!f.isNullOrEmpty()) {
            async {
                val data = api.updateOnboarding(prefs.getString("profile_onboarding", null), toRequestBody(gson, fields)).data
                data?.workout?.save(prefs)
                applyWorkoutSettings(data)
            }
        } else {
            if (onboarding != null) {
                async {
                    val data = api.createOnboarding(onboarding).data
                    // The profile is only linked when the created onboarding has a non-empty id. A
                    // null or blank id skips linking, saving and settings.
                    if ((data?.id?.length ?: 0) > 0) {
                        val fields1 = listOf(PatchOperation.replace("profile_onboarding", data?.id ?: null))
                        api.update(prefs.getProfileId(), toRequestBody(gson, fields1))
                        data?.save(prefs)
                        applyWorkoutSettings(data)
                    }
                }
            } else null
        }
    }

    /**
     * Stores the first returned routine type as the workout goal. Settings are committed only when
     * it differs from the stored goal.
     */
    private fun CoroutineScope.createPatchProfileJob(): Deferred<Unit>? {
        if (profileField == null) return null
        return async {
            val newRoutineGoals = api.update(prefs.getProfileId(), toRequestBody(gson, listOf(profileField))).data?.routine_types?.firstOrNull()
            if (settings.getProfileInfo().getPrimaryRoutine() != newRoutineGoals) {
                if (CoroutineJob.isDebug) Log.d("DBG.CoroutineJob", "createPatchProfileJob: newRoutineGoals: $newRoutineGoals")
                settings.getProfileInfo().setPrimaryRoutine(newRoutineGoals)
                settings.saveProfile()
            }
        }
    }

    /**
     * A null profile or workout passes null goals.
     */
    private fun applyWorkoutSettings(b: OnboardingProfile?) {
        val s = settings.getProfileSettings()
        s.setTrainingGoals(b?.workout?.goal, b?.workout?.goal_secondary)
    }

    /**
     * Call this before the job runs. It returns this so it can be chained after construction.
     */
    fun configure(
        onboarding: OnboardingProfile?,
        fields: List<PatchOperation>?,
        profileField: PatchOperation?
    ): TrainingChatOnboardingJob {
        this.onboarding = onboarding
        this.fields = fields
        this.profileField = profileField
        return this
    }

    override suspend fun execute(coroutineScope: CoroutineScope) {
        // Both requests are started before awaiting, so they run concurrently. Either Deferred is
        // null when its request is skipped.
        waitBlocking(arrayOf(coroutineScope.createPatchOnboardingJob(), coroutineScope.createPatchProfileJob()))
    }

}
