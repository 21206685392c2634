/*
 * Runs membership member operations against the profile API and keeps the member list stored in
 * the current profile in step with the server. Each public method hands one private worker to
 * runNet with the caller's callback and returns the job for chaining, while execute only fetches
 * and stores nothing. The workers call the API first and only then change the stored list and save
 * the profile, so a call that throws leaves the local list as it was. apiErrorMessage turns two
 * server error codes into membership messages.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import de.lorletec.R
import de.lorletec.api.ApiException
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import app.core.settings.ProfileInvitation
import app.core.settings.UserProfile2
import app.core.settings.UserProfileList
import org.joda.time.DateTime
import java.util.Collections
import javax.inject.Inject

/**
 * Loads the members of the membership and updates the database
 */
class MembershipJob(l: LifecycleOwner) : CoroutineJob<List<UserProfile2>>(l) {

    /**
     * DEBUG gates the debug log in MembershipLoader; while it is false nothing is logged.
     */
    companion object {
        private val DEBUG = false
    }

    @Inject
    lateinit var api: ProfileApi
    @Inject
    lateinit var settings: AppConfig

    fun loadMemberships(callback: (List<UserProfile2>) -> Unit): MembershipJob {
        runNet(MembershipLoader(), callback)
        return this
    }

    fun removeMember(membershipId: String, profileId: String, callback: () -> Unit): MembershipJob {
        runNet(MemberRemover(membershipId, profileId), callback)
        return this
    }

    /**
     * The callback gets a one-element list with the added member, or an empty list when the server
     * returns no member.
     */
    fun addMember(membershipId: String, member: UserProfile2, callback: (List<UserProfile2>) -> Unit): MembershipJob {
        runNet(MemberAdder(membershipId, member), callback)
        return this
    }

    /**
     * Plain fetch of the current profile's membership members; unlike MembershipLoader it does not
     * touch the stored list.
     */
    override suspend fun execute(coroutineScope: CoroutineScope): List<UserProfile2> {
        return api.getMembershipMembers(settings.getProfileInfo().membershipId).data
    }

    /**
     * Code 1404 maps to the max-carrier message and 5073 to the duplicate-member message; any
     * other code falls back to the base class's message.
     */
    override fun apiErrorMessage(t: ApiException): String? {
        return when (t.error.code) {
            1404 -> resolveString(R.string.err_membership_max_carrier_reached)
            5073 -> resolveString(R.string.err_membership_duplicate_member)
            else -> super.apiErrorMessage(t)
        }
    }

    // region private classes

    /**
     * Loads the List of UserProfile2 from the API and saves it into the user session for later use
     */
    private inner class MembershipLoader : () -> List<UserProfile2> {

        override fun invoke(): List<UserProfile2> {
            val result = api.getMembershipMembers(settings.getProfileInfo().membershipId).data
            // save last load date
            prefs.edit().putLong("MEMBERSHIP_MULTIMEMBER_LOADED", DateTime.now().millis).apply()
            // replace the stored member list and save it if it changed
            val list = UserProfileList(result)
            val currentProfile = settings.getProfileInfo() as UserProfile
            // The lists are compared by equality, so when the server returns the same members the
            // profile is not saved again; the load time above is still written on every successful
            // fetch.
            if (currentProfile.profileList != list) {
                if (DEBUG) Log.d("DBG.MultimemberJob", "getList: new multi_members")
                currentProfile.profileList = list
                settings.saveProfile()
            }
            return result
        }
    }

    private inner class MemberAdder(private val membershipId: String, private val member : UserProfile2) : () -> List<UserProfile2> {

        override fun invoke(): List<UserProfile2> {

            // add user
            val item = api.addMembershipMember(membershipId, ProfileInvitation(member.email,
                    member.profile)).data

            // save it locally
            if (item == null) {
                // no member returned, so the local list stays as it is; return an empty list
                return Collections.emptyList()
            }

            (settings.getProfileInfo() as UserProfile).profileList.add(item)
            settings.saveProfile()
            return Collections.singletonList(item)
        }
    }

    private inner class MemberRemover(private val membershipId: String, private val profileId: String) : () -> Unit {

        override fun invoke() {
            // delete user
            api.deleteMembershipMember(membershipId, profileId)

            // delete locally
            (settings.getProfileInfo() as UserProfile).profileList.removeByProfile(profileId)
            settings.saveProfile()
        }
    }

    // endregion private classes
}
