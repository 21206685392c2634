/*
 * Shows and edits the user's contact data. The adapter is built on cachedProfile, so edits land
 * there, while currentProfile holds the stored values. On view creation a profile fetch copies the
 * fresh contact fields into the adapter's profile. When the project enables Magicline, countries
 * are loaded for the adapter, and addJobs builds its replace operations by hand. Otherwise addJobs
 * uses ProfileUpdateJob.createPersonalChanges plus a separate passport operation. The casts in
 * this file require the presenter set in initPresenter to be a PersonalDataAdapter.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.core.callback.JobsPresenter
import app.model3.ContactInfo
import de.lorletec.core.db.model.Country
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.ProfileDataJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import app.profile.edit.PersonalDataAdapter
import app.json.PatchOperation
import app.util.EqualityUtils
import javax.inject.Inject

/**
 * Shows the contact data of the current user
 */
class ContactDataFragment : BaseProfileEditFragment() {
    /**
     * Source of the country list requested in loadCountries.
     */
    @Inject
    lateinit var mCache: JobsPresenter
    /**
     * Null until the first country result arrives, then holds the latest list delivered by the
     * callback.
     */
    private var countries: List<Country>? = null

    override fun getScreenName(): String = "Contact Data"

    /**
     * Loads the countries if Magicline is enabled
     */
    override fun loadCountries() {
        val fc = userStore.projectData
        if (!fc.enableMagicline()) {
            return
        }

        // The callback may run off the main thread, so onResult checks the looper before touching
        // the adapter.
        mCache.loadCountries(false, false, object : JobsPresenter.Callback<List<Country>>() {
            override fun onResult(value: List<Country>, updateId: Int, fromRemote: Boolean) {
                countries = value
                // The list is stored in the field even when no presenter exists yet.
                if (presenter != null) {
                    // Adapter updates must run on the main thread: they run directly when already
                    // there, otherwise they are posted to the main looper.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        (presenter as PersonalDataAdapter).setCountries(countries)
                    } else {
                        val h = Handler(Looper.getMainLooper())
                        // The posted block reads the countries field when it runs, so a list
                        // stored in the meantime is the one applied.
                        h.post { (presenter as PersonalDataAdapter).setCountries(countries) }
                    }
                }
            }
        })
    }

    /**
     * Submit a request to get the profile
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoadingVisible(true)
        // On success, only address, country, zip, phone and email are copied from the stored
        // profile into the adapter's profile before redrawing, and street and house are split from
        // the new address again. Other fields are left as they are.
        ProfileDataJob(this).run { success ->
            setLoadingVisible(false)

            // overwrite cached profile information with fresh one
            if (success) {
                // Requires profileInfo to be a UserProfile, otherwise the cast throws.
                val up = userStore.profileInfo as UserProfile
                val old = presenter.profile
                old.address = up.address
                old.street = null
                old.house = null
                old.country = up.country
                old.zip = up.zip
                old.phone = up.phone
                old.email = up.email
                presenter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds the jobs that send the changed fields to the server
     */
    override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>>) {
        val fc = userStore.projectData
        if (fc.enableMagicline()) {
            val list: ArrayList<PatchOperation> = ArrayList()
            // A changed country gets its own "country" operation and also triggers the combined
            // "address" operation below.
            if (!EqualityUtils.stringsEqual(currentProfile.country, cachedProfile.country)) {
                list.add(PatchOperation.replace("country", cachedProfile.country))
            }
            // Joins street and house, for example street "Main St" and house "5" give "Main St -
            // 5", and an empty or null house gives just "Main St".
            val address = cachedProfile.street + if (cachedProfile.house.isNullOrEmpty()) "" else " - " + cachedProfile.house

            // A change in any single contact field resends all of them together as one ContactInfo
            // under "address".
            if (!EqualityUtils.stringsEqual(currentProfile.country, cachedProfile.country)
                        || !EqualityUtils.stringsEqual(currentProfile.city, cachedProfile.city)
                        || !EqualityUtils.stringsEqual(currentProfile.address, address) || !EqualityUtils.stringsEqual(currentProfile.zip, cachedProfile.zip)
                        || !EqualityUtils.stringsEqual(currentProfile.phone, cachedProfile.phone)
                        || !EqualityUtils.stringsEqual(currentProfile.mobile, cachedProfile.mobile)
                        || !EqualityUtils.stringsEqual(currentProfile.email, cachedProfile.email)) {
                val ci = ContactInfo()
                ci.city = cachedProfile.city
                ci.country = cachedProfile.country
                ci.address = address
                ci.phone = cachedProfile.phone
                ci.mobile = cachedProfile.mobile
                ci.zip = cachedProfile.zip
                ci.email = cachedProfile.email
                list.add(PatchOperation.replace("address", ci))
            }
            // Email is also sent as its own operation in addition to being part of the
            // ContactInfo.
            if (!EqualityUtils.stringsEqual(currentProfile.email, cachedProfile.email)) {
                list.add(PatchOperation.replace("email", cachedProfile.email))
            }
            // In this branch the job is added even when no field changed and the list is empty.
            patchJobs.add(ProfileUpdateJob(currentProfile.id, list, requestId))
        } else {
            // May be null when there are no personal changes; null is handled further down.
            var job = ProfileUpdateJob.createPersonalChanges(currentProfile, cachedProfile, requestId)

            // passport_number
            val passport: List<PatchOperation>?
            if (!EqualityUtils.stringsEqual(currentProfile.passportNumber, cachedProfile.passportNumber)) {
                // A null or empty passport number is sent as "" so the stored value is cleared.
                passport = if (cachedProfile.passportNumber.isNullOrEmpty()) {
                    listOf(PatchOperation.replace("passport_number", ""))
                } else {
                    listOf(PatchOperation.replace("passport_number", cachedProfile.passportNumber))
                }
            } else {
                passport = null
            }
            if (passport != null) {
                // When only the passport changed, an update job with no other operations is
                // created to carry it.
                if (job == null) {
                    job = ProfileUpdateJob(currentProfile.id, null, requestId)
                }
                job.changesPrivate = passport
            }

            // Without personal or passport changes, no job is added for this branch.
            if (job != null) {
                patchJobs.add(job)
            }
        }
    }

    override fun initPresenter() {
        presenter = PersonalDataAdapter(this, userStore, session, cachedProfile)
    }
}
