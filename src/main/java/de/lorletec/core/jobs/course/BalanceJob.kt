/*
 * Loads either the Magicline referral code or the Magicline account balance for the profile, and
 * passes the result to the matching callback through runUi. A set referral callback takes
 * precedence, so one job instance performs only one of the two loads.
 */
package de.lorletec.core.jobs.course

import androidx.lifecycle.LifecycleOwner
import magicline.AccountInfo
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.util.EqualityUtils

class BalanceJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<Unit>(lifecycleOwner) {

    @Inject
    lateinit var api: ProfileApi

    @Inject
    lateinit var settings: AppConfig

    private var balanceUiCallback: ((AccountInfo?) -> Unit)? = null
    private var referralUiCallback: ((String?) -> Unit)? = null

    fun setBalanceUiCallback(uiCallback: (AccountInfo?) -> Unit): BalanceJob {
        this.balanceUiCallback = uiCallback
        return this
    }

    fun setReferralUiCallback(uiCallback: (String?) -> Unit): BalanceJob {
        this.referralUiCallback = uiCallback
        return this
    }

    override suspend fun execute(scope: CoroutineScope) {
        if (referralUiCallback != null) {
            val r = api.loadMagiclineReferralCodes().data
            val c = r?.code
            // store the referral code locally when it changed
            if (!EqualityUtils.stringsEqual(c, settings.getProfileInfo().getMagiclineReferralCode())) {
                settings.getProfileInfo().setMagiclineReferralCode(c)
                settings.saveProfile()
            }
            runUi(referralUiCallback, c)
        } else {
            // Runs only when no referral callback was set. The balance callback may be unset, in
            // which case it stays null here.
            val balance = api.loadMagiclineBalance().data
            runUi(balanceUiCallback, balance)
        }
    }

}
