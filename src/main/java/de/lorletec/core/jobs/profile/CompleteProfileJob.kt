/*
 * Completes a user's profile from a checkout state by pushing its fields to remote services and
 * mirroring them into the locally held profile. A normal run starts the avatar upload, the profile
 * patch and the body measurement update concurrently in the given scope, plus the shipping address
 * sync when a project key is set, then awaits each of them. With no key, the address sync still
 * runs, but only after the other three finish. Their boolean results decide whether the profile is
 * saved locally or refreshed asynchronously. Calling markDeferred before execution reduces the run
 * to the shipping address sync alone, which caches shop customer state in prefs under CUSTOMER_ID,
 * has_address and has_cards.
 */
package de.lorletec.core.jobs.profile

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.config.BoolConstants
import app.contract.AppConfig
import app.image.RequestFactory
import app.json.PatchOperation
import app.model3.WeightMeasurement
import app.shop.model.Customer
import app.shop.model.UserProfile2
import app.util.EqualityUtils
import app.util.TimeUtils
import de.lorletec.core.db.model.UserProfile
import checkout.CheckoutState
import de.lorletec.BaseApp
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.ShopApi
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.image.PictureUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Date

class CompleteProfileJob(data: CheckoutState, lifecycleOwner: LifecycleOwner) : CoroutineUiJob<Unit>(lifecycleOwner) {

    /**
     * These three lateinit services must be assigned before execute runs; reading one that is
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var profileService: ProfileService
    lateinit var shopApi: ShopApi
    lateinit var settings: AppConfig

    private val jobData: CheckoutState = data
    /**
     * Set only by markDeferred; once true, execute does nothing but the address sync.
     */
    private var deferred = false

    override suspend fun execute(scope: CoroutineScope) {
        // The deferred path also skips the favourites refresh flag and both profile save steps
        // below.
        if (deferred) {
            updateShippingAddress()
            return
        }
        val uploadAvatarJob = scope.async { uploadAvatar() }
        val updateProfileJob = scope.async { updateProfile2() }
        val updateBodyMeasurementJob = scope.async { updateBodyMeasurement() }

        val c = settings.getProfileSettings().getProjectKey()
        // A null or empty key leaves this null, so the address sync is not started alongside the
        // others.
        val updateAddressJob = if (!c.isNullOrEmpty()) scope.async { updateShippingAddress() } else null

        // await rethrows whatever its block threw, so a failed avatar upload aborts execute before
        // any local save.
        val updateAvatar = uploadAvatarJob.await()
        val updateUser = updateProfileJob.await()
        val saveConfig = updateBodyMeasurementJob.await()

        if (updateAddressJob != null) {
            updateAddressJob.await()
        } else {
            scope.async { updateShippingAddress() }.await()
        }

        // The pending favourites refresh flag is set only for a non-empty studioId outside partner
        // builds.
        if (!jobData.studioId.isNullOrEmpty() && !BaseApp.isPartnerBuild()) {
            prefs.setPendingRefreshFav()
        }

        // saveConfig is true only for a height change, so a weight-only change does not trigger
        // this save.
        if (saveConfig) {
            settings.saveProfile()
        }

        if (updateUser || updateAvatar) {
            settings.asyncUpdateProfile()
        }
    }

    /**
     * @return true if the height was updated
     */
    private fun updateBodyMeasurement(): Boolean {
        if (DEBUG) Log.d("DBG.CompleteProfileJob", "updateBodyMeasurement: start")
        var update = false
        // The stored height is compared with lineSpacing converted to double, so 180.0 against 180
        // records nothing.
        if ((settings.getProfileInfo() as UserProfile).heightCm != jobData.lineSpacing.toDouble()) {
            profileService.createBodyMeasurement(settings.getProfileId(), WeightMeasurement("height", Date(), jobData.lineSpacing))
            (settings.getProfileInfo() as UserProfile).heightCm = jobData.lineSpacing.toDouble()
            update = true
        }
        // A weight change is sent and stored through setWeightAndUpdate, but it leaves the
        // returned flag unchanged.
        if (settings.getProfileInfo().getAppearance().weight() != jobData.textSize) {
            profileService.createBodyMeasurement(settings.getProfileId(), WeightMeasurement("weight", Date(), jobData.textSize))
            settings.getProfileInfo().getAppearance().setWeightAndUpdate(jobData.textSize)
        }
        if (DEBUG) Log.d("DBG.CompleteProfileJob", "updateBodyMeasurement: end updateUserData=$update ${Thread.currentThread()}")
        return update
    }

    /**
     * update user profile service. returns true if any data was updated
     */
    private fun updateProfile2(): Boolean {
        if (DEBUG) Log.d("DBG.CompleteProfileJob", "updateProfile: start")
        // Collects replace operations for the remote patch; it may stay empty and is still sent.
        val array = ArrayList<PatchOperation>()
        addParam(array, jobData.firstName, "first_name")
        addParam(array, jobData.lastName, "last_name")

        addParam(array, jobData.city, "address/city")
        addParam(array, jobData.email, "address/email")
        addParam(array, jobData.address, "address/address")
        addParam(array, jobData.zip, "address/zip")
        addParam(array, jobData.country, "address/country")
        // The country value is written twice, under the address and at the top level.
        addParam(array, jobData.country, "country")

        var birthday: Date? = null
        // A null calendar or one at epoch zero leaves birthday null, which clears a stored local
        // birthdate further down.
        if (jobData.birthdate != null && jobData.birthdate.timeInMillis != 0L) {
            birthday = jobData.birthdate.getTime()
            array.add(PatchOperation.replace("birthdate", TimeUtils.formatIsoDate(birthday)))
        }

        if (jobData.gender != null) {
            array.add(PatchOperation.replace("settings/gender", jobData.gender.settingsValue))
        }

        // Builds the parameters with an empty string, the studio id as profile id, reset enabled,
        // update-all on, and the current profile id as the user id.
        val p = UpdateProfileJob.newParams("").setProfileId(jobData.studioId).enableReset().setUpdateAll(true).withUserId(settings.getProfileId()) as UpdateProfileJob.UpdateProfileParams
        profileService.updateProfile(p, settings, array)

        // Local fields change only after updateProfile returns, so an exception there leaves the
        // local profile untouched.
        var updateUserData = false
        // Unlike the patch, which skips empty values, these setters copy null or empty strings
        // too, e.g. a null first name replaces a stored one.
        if (!EqualityUtils.stringsEqual(settings.getProfileInfo().firstName, jobData.firstName)) {
            settings.getProfileInfo().setFirstName(jobData.firstName)
            updateUserData = true
        }
        if (!EqualityUtils.stringsEqual(settings.getProfileInfo().lastName, jobData.lastName)) {
            settings.getProfileInfo().setLastName(jobData.lastName)
            updateUserData = true
        }
        if (!EqualityUtils.stringsEqual(settings.getProfileInfo().city, jobData.city)) {
            settings.getProfileInfo().setCity(jobData.city)
            updateUserData = true
        }
        if (!EqualityUtils.stringsEqual(settings.getProfileInfo().address, jobData.address)) {
            settings.getProfileInfo().setAddress(jobData.address)
            updateUserData = true
        }
        if (!EqualityUtils.stringsEqual(settings.getProfileInfo().country, jobData.country)) {
            settings.getProfileInfo().setCountry(jobData.country)
            updateUserData = true
        }
        if (!EqualityUtils.stringsEqual(settings.getProfileInfo().zip, jobData.zip)) {
            settings.getProfileInfo().setZip(jobData.zip)
            updateUserData = true
        }
        if (!EqualityUtils.objectsEqual(settings.getProfileInfo().birthdate, birthday)) {
            settings.getProfileInfo().setBirthdate(birthday)
            updateUserData = true
        }
        if (!EqualityUtils.objectsEqual(settings.getProfileInfo().gender, jobData.gender)) {
            settings.getProfileInfo().setGender(jobData.gender)
            updateUserData = true
        }
        if (DEBUG) Log.d("DBG.CompleteProfileJob", "updateProfile: end updateUser=$updateUserData ${Thread.currentThread()}")
        return updateUserData
    }

    /**
     * Null and empty strings are dropped, so this patch can never clear a remote field.
     */
    private fun addParam(array: ArrayList<PatchOperation>, value: String?, path: String) {
        if (value != null && value.isNotEmpty()) {
            array.add(PatchOperation.replace(path, value))
        }
    }

    /**
     * @return true when the user profile needs an update after the avatar upload
     */
    private fun uploadAvatar(): Boolean {
        if (jobData.avatarBitmap != null) {
            val url = settings.getProfileInfo().avatar
            // Uploads when no avatar URL is stored or when the stored one differs from the
            // checkout avatar's URL.
            if (url.isNullOrEmpty() || settings.getProfileInfo().avatar != jobData.avatar.url) {
                if (DEBUG) Log.d("DBG.CompleteProfileJob", "getApiResult: uploadAvatar start")
                val r = PictureUploader(resolveContext()).uploadImage(jobData.avatar)
                // An upload failure is rethrown as is, which cancels execute through its await.
                if (r.hasException()) {
                    throw r.error
                }
                // The upload's publicId is passed twice, together with its width and height.
                val a = profileService.updateAvatar(r.publicId, r.width, r.height, settings.getProfileId(), r.publicId, null, null)
                val avatar = jobData.avatar
                // The local file is removed only when the avatar asks for deletion after upload.
                if (jobData.avatar.deleteFileAfterUpload) {
                    avatar.delete(resolveContext())
                }
                val needUpdate = settings.getProfileInfo().setAvatar(a, false)
                // Copying the stored URL back makes a repeat run see matching URLs and skip the
                // upload.
                jobData.avatar.url = settings.getProfileInfo().avatar
                if (DEBUG) Log.d("DBG.CompleteProfileJob", "getApiResult: uploadAvatar update profile end. needUpdate: $needUpdate ${Thread.currentThread()}")
                return needUpdate
            }
        }
        return false
    }

    private fun updateShippingAddress() {
        // Without requireEmail the shop customer is neither created nor updated, and the cached
        // prefs stay as they are.
        if (!jobData.requireEmail) {
            return
        }
        if (DEBUG) Log.d("DBG.CompleteProfileJob", "updateShippingAddress: start")
        val bill = jobData.customer.defaultBillingAddress
        val ship = jobData.customer.defaultShippingAddress
        if (bill == null && ship == null) {
            return
        }
        var shopCustomerId = jobData.customer._id
        val params = ArrayList<PatchOperation>(2)

        val edit = prefs.edit()
        // With no shop customer id, a customer is created first, built from the billing address
        // names and email.
        if (shopCustomerId.isNullOrEmpty()) {
            val bearerHeader = settings.getProfileSettings().getProjectKey()
            val customerKey = settings.getProfileSettings().getProjectKey()
            // Without a project key, the cached customer id and both flags are removed and nothing
            // is sent.
            if (customerKey.isNullOrEmpty()) {
                edit.remove("CUSTOMER_ID").remove("has_address").remove("has_cards").apply()
                return
            }
            val user = UserProfile2(settings.getProfileId(), bill!!.first_name, bill.last_name, bill.email)
            val response = shopApi.addCustomer(user, bearerHeader)

            val customer = response.data as Customer?
            if (customer == null) {
                edit.remove("CUSTOMER_ID").remove("has_address").remove("has_cards").apply()
                return
            }
            shopCustomerId = customer._id
            // The id is only staged in the editor here and is written when one of the apply calls
            // below runs.
            edit.putString("CUSTOMER_ID", shopCustomerId)
            // A new customer gets its addresses as add operations at index 0; an existing one gets
            // replace operations at the same paths.
            params.add(PatchOperation.add("billing_address/0", bill))
            if (ship != null) {
                params.add(PatchOperation.add("shipping_address/0", ship))
            }
        } else {
            if (bill != null) {
                params.add(PatchOperation.replace("billing_address/0", bill))
            }
            if (ship != null) {
                params.add(PatchOperation.replace("shipping_address/0", ship))
            }
        }
        // Holds at most two operations, for the billing and the shipping address, serialized into
        // one request body.
        val rb = RequestFactory.toRequestBody(params)
        val response = shopApi.updateCustomer(shopCustomerId, rb)
        val u = response.data as Customer?
        if (BoolConstants.SHOW_QUICKPAY_POPUP) {
            if (u == null) {
                edit.remove("has_address")
                        .remove("has_cards")
                        .apply()
            } else {
                // has_address is stored as true only when both the billing and the shipping
                // address lists are non-empty.
                val hasCard = u.payment_details?.payment_cards != null && !u.payment_details!!.payment_cards.isEmpty()
                val hasBillingAddress = u.billing_address != null && !u.billing_address.isEmpty()
                val hasShippingAddress = u.shipping_address != null && !u.shipping_address.isEmpty()
                edit
                        .putBoolean("has_address", hasBillingAddress && hasShippingAddress)
                        .putBoolean("has_cards", hasCard)
                        .apply()
            }
        }
    }

    /**
     * Makes the job only update the shipping address when executed.
     */
    fun markDeferred(): CompleteProfileJob {
        // Returns the same job so the call can be chained where the job is created.
        deferred = true
        return this
    }

    companion object {
        /**
         * A compile-time false, so every debug log call in this class is skipped.
         */
        private const val DEBUG = false
    }

}
