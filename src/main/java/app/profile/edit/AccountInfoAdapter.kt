/*
 * Shows the member's account balance, consumption credit and dunning level as three read-only text
 * rows; setAccountInfo only stores the data and onBindText reads it each time a row is bound, so
 * new values appear once the caller refreshes the rows.
 */
package app.profile.edit

import androidx.activity.ComponentActivity
import app.contract.ThemeView
import magicline.AccountInfo
import app.profile.field.EditItem
import app.profile.field.ProfileField
import de.lorletec.ui.profile.edit.ProfileEditAdapter

/**
 * Adapter for the account balance, the consumption credit and the dunning level.
 */
class AccountInfoAdapter(activity: ComponentActivity?, themeView: ThemeView?) : ProfileEditAdapter(activity, themeView, null, null) {

    private var accountInfo: AccountInfo? = null

    /**
     * Builds the rows in the constructor so the list is filled before the first bind.
     */
    init {
        onInitItems()
    }

    fun setAccountInfo(accountInfo: AccountInfo?) {
        this.accountInfo = accountInfo
    }

    public override fun onInitItems() {
        items = ArrayList()

        addItem(ProfileField.account_balance)
        addItem(ProfileField.account_consumption_credit)
        addItem(ProfileField.account_dunning_level)
    }

    override fun onBindText(holder: TextHolder, item: EditItem<Any>, position: Int) {
        when (item.item) {
            // A null accountInfo or a null field shows "---" instead of a value.
            ProfileField.account_balance -> holder.setPlainText(accountInfo?.accountBalance?.toString() ?: "---")

            ProfileField.account_consumption_credit -> holder.setPlainText(accountInfo?.consumptionCredit?.toString() ?: "---")

            ProfileField.account_dunning_level -> holder.setPlainText(accountInfo?.dunningLevel ?: "---")
            else -> {}
        }
    }
}
