/*
 * Gson-mapped fee and original fee of a membership, compared by value inside Membership.equals and
 * hashCode.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;

public class MembershipCosts {

    @SerializedName("fee")
    public float fee;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MembershipCosts that = (MembershipCosts) o;

        // Float.compare treats -0.0f and +0.0f as different and NaN as equal to itself.
        if (Float.compare(that.fee, fee) != 0) {
            return false;
        }
        return Float.compare(that.original_fee, original_fee) == 0;
    }

    @Override
    public int hashCode() {
        // Both zeros hash to 0 because -0.0f != +0.0f is false; this stays consistent with equals,
        // which only separates more cases.
        int result = (fee != +0.0f ? Float.floatToIntBits(fee) : 0);
        result = 31 * result + (original_fee != +0.0f ? Float.floatToIntBits(original_fee) : 0);
        return result;
    }

    @SerializedName("original_fee")
    public float original_fee;
}
