package app.model3;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentProfile {

    @SerializedName("_id")
    public String id;

    @SerializedName("bank_accounts")
    public List<BankAccount> bankAccounts;

    @SerializedName("passport_number")
    public String passport_number;

    /**
     * return default bank account from {@link #bankAccounts}
     *
     * @return default account, the first account if none is default, or null if there are no accounts
     */
    public BankAccount getDefaultBankAccount() {
        // A null or empty list returns null. The first account flagged default wins, else the
        // first account is used; either way its revision is overwritten with its list index.
        if (!EmptyUtils.isEmptyCollection(bankAccounts)) {
            for (int i = 0, bankAccountsSize = bankAccounts.size(); i < bankAccountsSize; i++) {
                BankAccount bankAccount = bankAccounts.get(i);
                if (bankAccount.isDefault) {
                    bankAccount.revision = i;
                    return bankAccount;
                }
            }

            BankAccount bankAccount = bankAccounts.get(0);
            bankAccount.revision = 0;
            return bankAccount;
        }
        return null;
    }
}
