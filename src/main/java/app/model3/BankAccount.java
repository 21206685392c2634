/*
 * Holds one bank account as Gson exchanges it, with SerializedName mapping the JSON keys, plus a
 * local revision counter that transient keeps out of serialization. clone produces copies and
 * equals compares them, and both carry revision, so two accounts with identical bank data but
 * different revisions are unequal.
 */
package app.model3;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class BankAccount implements Cloneable {

    @SerializedName("bank_account_owner")
    public String bankAccountOwner;

    @SerializedName("iban")
    public String iban;

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("bic")
    public String bic;

    @SerializedName("is_default")
    public boolean isDefault;

    @SerializedName("allow_in_gym_purchases")
    public boolean allow_in_gym_purchases;

    public transient int revision;

    public BankAccount() {
    }

    @Override
    public BankAccount clone() {
        try {
            // super.clone gives a shallow field-by-field copy; the String references are shared
            // with the original, and Strings cannot change.
            return (BankAccount) super.clone();
        } catch (CloneNotSupportedException e) {

            // Fallback that copies all seven fields by hand, reached only if Object.clone refuses
            // the copy.
            BankAccount clone = new BankAccount();
            clone.bankAccountOwner = this.bankAccountOwner;
            clone.iban = this.iban;
            clone.bankName = this.bankName;
            clone.bic = this.bic;
            clone.isDefault = this.isDefault;
            clone.allow_in_gym_purchases = this.allow_in_gym_purchases;
            clone.revision = this.revision;

            return clone;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankAccount that = (BankAccount) o;
        // The booleans pass through Objects.equals by autoboxing, which gives the same result as
        // ==; any String field may be null on either side.
        return isDefault == that.isDefault && revision == that.revision && Objects.equals(bankAccountOwner, that.bankAccountOwner) && Objects.equals(iban, that.iban) && Objects.equals(bankName, that.bankName) && Objects.equals(allow_in_gym_purchases, that.allow_in_gym_purchases) && Objects.equals(bic, that.bic);
    }
}
