package magicline;

import com.google.gson.annotations.SerializedName;

/**
 * The member's referral code at Magicline.
 */
public class ReferralCodesResponse {

    @SerializedName("code")
    public String code;
}
