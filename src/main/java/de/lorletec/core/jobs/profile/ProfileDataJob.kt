/*
 * Fetches the signed-in profile's contact fields from the profile API and copies the name and
 * gender into the stored UserProfile.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ProfileDataJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<Boolean>(lifecycleOwner) {

    companion object {
        private val DEBUG = false
    }

    @Inject
    lateinit var api: ProfileApi
    @Inject
    lateinit var settings: AppConfig

    override suspend fun execute(coroutineScope: CoroutineScope): Boolean {
        if (DEBUG) Log.d("DBG.GetContactDataJob", "executeNet: ")
        // Only the fields named in the comma-separated string are requested; the job's Boolean
        // result is whatever applyNameAndGender returns for the response data.
        val res = api.getProfile(settings.getProfileId(), "email,address,settings.gender,first_name,last_name,country", null, null, null)
        return (settings.getProfileInfo() as UserProfile).applyNameAndGender(res.data)
    }

}
