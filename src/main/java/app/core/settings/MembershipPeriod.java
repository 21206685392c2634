/*
 * One Gson-mapped membership period: its order reference and payment date, both read by
 * Membership.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MembershipPeriod {

    @SerializedName("order")
    public String order;

    @SerializedName("payment_date")
    public Date payment_date;
}
