package de.lorletec.core.jobs.project

import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import app.core.callback.JobsPresenter
import app.db.store.DatabaseStore
import app.json.ShopSettings
import app.shop.model.Customer
import app.shop.model.UserProfile2
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ShopApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.db.model.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadShopSettingsJob(lifecycleOwner: LifecycleOwner) : CoroutineUiJob<ShopSettings?>(lifecycleOwner) {

    /**
     * Only reload customer data
     */
    private var customerOnly = false
    private var callback: ((Customer?) -> Unit)? = null

    lateinit var api: AuthService

    lateinit var shopApi: ShopApi

    lateinit var profileApi: ProfileApi

    lateinit var settings: AppConfig

    /**
     * Load the countries (from back end when stale, else from the database)
     * and build a map between country code and country name
     */
    private fun buildCountryMap(): Map<String, String> {
        val countries: List<Country>?
        if (prefs.isOlderThan("COUNTRY_LANG_LOADED", JobsPresenter.ONE_HOUR_MILLIS)) {
            countries = ProfileService.getAndSaveCountries(profileApi)
            // also keep them in the settings
            settings.setCountryList(countries)
        } else {
            countries = DatabaseStore.getAllCountries()
        }
        // A null list gives an empty map; if country codes repeat, the last country wins.
        return countries?.associate { country -> country.code to country.name } ?: emptyMap()
    }

    /**
     * Get the shop customer.<br></br>
     * Save the data (customerId, has_cards, has address) to shared prefs.<br></br>
     */
    private fun loadAndStoreCustomer(): Customer? {
        var c: Customer? = null
        // Without a shop id no request is made, so the stored customer keys are cleared below.
        if (!settings.getProfileSettings().getProjectKey().isNullOrEmpty()) {
            val customerId = settings.getProfileSettings().getProjectKey()
            val endpointName =
                "payment_details.payment_cards,shipping_address,billing_address"
            val ld = shopApi.getCustomer(endpointName, customerId, null, null)
            // Unknown customer: create one from the profile id and the user's email.
            if (ld.data.isNullOrEmpty()) {
                c = shopApi.addCustomer(
                    UserProfile2(
                        settings.getProfileId(),
                        settings.getProfileInfo().getUserEmail()
                    ),
                    customerId
                ).data
            } else {
                c = ld.data[0]
            }
        }
        val editor = prefs.edit()
        // Removing the keys keeps stale customer flags from a previous session out of the prefs.
        if (c == null) {
            editor.remove("CUSTOMER_ID").remove("has_address").remove("has_cards")
                .apply()

        } else {
            val hasCards = !c.payment_details?.payment_cards.isNullOrEmpty()
            // A customer counts as having an address only when both billing and shipping addresses
            // are present.
            val hasAddress =
                !c.billing_address.isNullOrEmpty() && !c.shipping_address.isNullOrEmpty()
            editor.putString("CUSTOMER_ID", c._id)
                .putBoolean("has_address", hasAddress)
                .putBoolean("has_cards", hasCards).apply()
        }
        return c
    }

    private suspend fun loadShopSettingsInt(scope: CoroutineScope) {
        // Each async is awaited at once, so the customer and country loads run one after another,
        // not in parallel.
        val c = scope.async { loadAndStoreCustomer() }.await()
        // then load countries
        scope.async { buildCountryMap() }.await()
        // notify caller
        runUi(callback, c)
    }

    /**
     * Loads only customer data from back end and saves it in shared prefs
     */
    fun asCustomerOnly(): LoadShopSettingsJob {
        customerOnly = true
        return this
    }

    fun withCallback(callback: ((Customer?) -> Unit)?): LoadShopSettingsJob {
        this.callback = callback
        return this
    }

    override suspend fun execute(scope: CoroutineScope): ShopSettings? {
        // The customer-only flag wins over a callback; only the payment-settings branch returns a
        // value.
        if (customerOnly) {
            loadAndStoreCustomer()
            return null
        }
        // if no callback is supplied, treat this job as if it is for shop settings
        else if (callback == null) {
            return api.loadShopPaymentSettings(settings)
        }
        loadShopSettingsInt(scope)
        return null
    }
}
