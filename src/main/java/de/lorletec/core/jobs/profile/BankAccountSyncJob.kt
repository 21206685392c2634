/*
 * Makes sure a shop customer with stored payment cards also has a default bank account cleared for
 * gym purchases in the profile's private info. The customer is looked up by the project key. The
 * private info is then created with one such account, patched to add one at bank_accounts/0, or
 * patched to set allow_in_gym_purchases on the existing default account. Whichever call ran, its
 * returned PaymentProfile goes to authService for storage.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import app.json.PatchOperation
import app.model3.BankAccount
import app.model3.PaymentProfile
import api.RequestBodies
import com.google.gson.Gson
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.ShopApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.ProfileService
import kotlinx.coroutines.CoroutineScope

class BankAccountSyncJob(lifecycleOwner: LifecycleOwner) : CoroutineUiJob<Unit>(lifecycleOwner) {

    /**
     * All five lateinit fields must be assigned before execute runs; reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileService: ProfileService

    lateinit var shopApi: ShopApi

    lateinit var settings: AppConfig

    lateinit var gson: Gson

    lateinit var authService: AuthService

    override suspend fun execute(scope: CoroutineScope) {
        val customerId = settings.getProfileSettings().getProjectKey()

        val customer =
            shopApi.getCustomer("payment_details.payment_cards", customerId, null, null).data.firstOrNull()

        // nothing to do without stored payment cards
        if (customer?.payment_details?.payment_cards.isNullOrEmpty()) {
            // A missing customer also returns here, because the safe-call chain gives null and
            // isNullOrEmpty treats null as empty.
            return
        }

        val paymentData = profileService.getPrivateInfo(settings.getProfileId(), "_id,bank_accounts")
        val paymentProfile: PaymentProfile

        if (paymentData == null) {
            val createPayment = PaymentProfile()
            createPayment.bankAccounts = listOf(createDefaultBankAccount())

            paymentProfile = profileService
                .createPrivateInfo(RequestBodies.toRequestBody(gson, createPayment), settings.getProfileSettings().getProjectKey())

        } else {
            val firstBankAccount = paymentData.defaultBankAccount
            // With no default account, a new one is added at index 0; otherwise only its flag is
            // set to true, under a path built from its revision.
            val operations =
                if (firstBankAccount == null) listOf(
                    PatchOperation.add(
                        "bank_accounts/0",
                        createDefaultBankAccount()
                    )
                )
                else listOf(
                    PatchOperation.replace(
                        "bank_accounts/${firstBankAccount.revision}/allow_in_gym_purchases",
                        true
                    )
                )

            paymentProfile = profileService
                .updatePrivateInfo(paymentData.id, RequestBodies.toRequestBody(gson, operations))
        }

        authService.storePrivateData(paymentProfile, true, true)
    }

    private fun createDefaultBankAccount(): BankAccount {
        val bankAccount = BankAccount()
        bankAccount.isDefault = true
        bankAccount.allow_in_gym_purchases = true
        return bankAccount
    }
}
