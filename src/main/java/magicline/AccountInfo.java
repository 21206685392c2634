package magicline;

import com.google.gson.annotations.SerializedName;

/**
 * The member's account at Magicline: balance, consumption credit and dunning level.
 */
public class AccountInfo {

    @SerializedName("accountBalance")
    public Double accountBalance;

    @SerializedName("consumptionCredit")
    public Double consumptionCredit;

    @SerializedName("dunningLevel")
    public String dunningLevel;
}
