/*
 * Builds a fitpoint ranking that includes the signed-in user, optionally after refreshing that
 * user's fitpoints through the profile service. ScoresJobParams flags choose the steps: the
 * fitpoint update runs first, then the score list is fetched, filtered through ScoreFilter,
 * completed with the user's own entry and sorted highest first. With loading turned off the job's
 * result is null.
 */
package de.lorletec.core.jobs.profile

import app.contract.AppConfig
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.model.user.Profile
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.db.adapter.ProfileRecord
import feedback.ResultHolder

class ProfileScoresJob(params : ScoresJobParams) : AuthenticatedJob<List<Profile>>(params) {

    @Inject lateinit var settings : AppConfig
    @Inject lateinit var api : ProfileService

    override fun createResultEvent(): ScoresRequest = ScoresRequest(eventId)

    override fun loadResult(): List<Profile>? {
        // update fitpoints in the userdata
        val params = jobParams as ScoresJobParams
        if (params.isUpdateFitpoints()) {
            val res = ProjectSettingsLoadResult()
            // A fresh result object collects flags from the update; its pendingUpdateUserData
            // decides below whether settings must be saved.
            api.updateFitpoints(settings.getProfileId(), settings.getProfileSettings() as ProfileRecord, res, true)
            // save if pending changes exists
            if(res.pendingUpdateUserData) settings.saveSettings()
            // the result's extra (the job's tag) tells the screen that the fitpoints were updated
            tag = true
        }

        // With positionFirst set no poiId is sent, otherwise the profile settings' poiId is
        // passed.
        return if(params.isLoadScores()) {
            val scores = api.getScores(if (params.isPositionFirst()) null else settings.getProfileSettings().poiId, params.count)
            // find myself
            val myProfileInList = Ref.ObjectRef<Profile>()
            val myProfileId = settings.getProfileId()
            // remove users who should not be displayed and remember my own entry
            scores!!.removeAll(ScoreFilter(myProfileId, myProfileInList))
            if(myProfileInList.element == null) {
                // I am not in the list, add me
                myProfileInList.element = (settings.getProfileInfo() as UserProfile).toProfile()?.apply {
                    // set my position and add me
                    position = if(params.isPositionFirst()) this@ProfileScoresJob.settings.getProfileSettings().favoriteCount else this@ProfileScoresJob.settings.getProfileSettings().friendCount
                }
                // add to list
                scores.add(myProfileInList.element)
            }
            myProfileInList.element?.selected = true
            // My fitpoints are overwritten with the locally stored number before sorting. Example:
            // fetched [A 50, me 10, B 0] and a stored 70 give [me 70, A 50] after filtering and
            // sorting.
            myProfileInList.element?.fitpoint_number = settings.getProfileSettings().fitpointNumber
            if(scores.size > 1) {
                // sort by fitpoints, highest first
                scores.sortWith(FitpointComparator())
            }
            scores as List<Profile>
        } else null
    }

    /**
     * All three flags default to true, so an unchanged builder updates fitpoints, loads scores and
     * sends no poiId.
     */
    class ScoresJobParams(eventId : String) : JobParamsBuilder<ProfileScoresJob>(eventId) {
        private var positionFirst = true
        private var loadScores : Boolean = true
        private var updateFitpoints: Boolean = true

        fun isUpdateFitpoints(): Boolean {
            return updateFitpoints
        }

        fun isLoadScores(): Boolean {
            return loadScores
        }

        override fun createJob(): ProfileScoresJob = ProfileScoresJob(this)

        fun setPositionFirst(positionFirst: Boolean): ScoresJobParams {
            this.positionFirst = positionFirst
            return this
        }

        fun isPositionFirst(): Boolean {
            return positionFirst
        }

        fun setUpdateFitpoints(updateFitpoints : Boolean): ScoresJobParams {
            this.updateFitpoints = updateFitpoints
            return this
        }

        fun setLoadScores(loadScores: Boolean): ScoresJobParams {
            this.loadScores = loadScores
            return this
        }
    }

    class ScoresRequest(eventId : String) : ResultHolder<List<Profile>>(eventId)

    companion object {
        /**
         * Returns the parameter builder, not the job; the job comes from its createJob.
         */
        fun createJob(eventId: String) = ScoresJobParams(eventId)
    }
}
