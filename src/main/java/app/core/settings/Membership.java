/*
 * Gson-mapped membership with status, dates, costs, periods and suspensions, plus helpers that
 * derive values from them. findFirstPaymentDate scans the periods, and getFee and setFee read the
 * costs object, with setFee creating it on first use. suspensionKeys turns each SuspensionPeriod
 * into its toKey string, the "---" layout that SuspensionPeriod.parse splits. isFinished tests the
 * status against the STATUS_ constants. equals and hashCode use the same eight fields, so equal
 * objects share a hash.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;
import app.util.EmptyUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Membership {
    @SerializedName("_id")
    public String _id;

    @SerializedName("cancellation_date")
    public Date cancellation_date;

    @SerializedName("pay_in_advance")
    public boolean pay_in_advance;

    @SerializedName("currency")
    public String currency;

    @SerializedName("membership_case")
    public String membership_case;

    @SerializedName("membership_periods")
    public List<MembershipPeriod> membership_periods;

    /**
     * Read from the "temp_costs" key and may be null, which getFee and setFee both handle.
     */
    @SerializedName("temp_costs")
    public MembershipCosts membershipCosts;

    @SerializedName("cancellation_request")
    public String cancellation_request;

    @SerializedName("status")
    public String status;

    @SerializedName("validity_type")
    public String validity_type;

    @SerializedName("total_periods")
    public int total_periods;

    /**
     * endDate and startDate are filled from "expiration_date" and "start_date", not from their
     * field names.
     */
    @SerializedName("expiration_date")
    public Date endDate;

    @SerializedName("start_date")
    public Date startDate;

    @SerializedName("suspensions")
    public List<SuspensionPeriod> suspensions;

    @SerializedName("is_multimember")
    public boolean is_multimember;

    @SerializedName("multi_limit")
    public int multi_limit;

    @SerializedName("profile")
    public String profile;

    /**
     * Has no annotation, so a default Gson setup maps it by its field name.
     */
    public String referenceCode;

    @SerializedName("created")
    public Date created;

    public Date findFirstPaymentDate() {
        // No periods gives null; otherwise the first period whose order is empty supplies the
        // date, e.g. periods with orders "o1" then "" return the second one's payment_date.
        if (EmptyUtils.isEmptyCollection(membership_periods)) {
            return null;
        }

        for (MembershipPeriod p : membership_periods) {
            if (EmptyUtils.isEmptyString(p.order)) {
                return p.payment_date;
            }
        }

        return null;
    }

    public float getFee() {
        // A missing costs object reads as a fee of 0.
        if (membershipCosts == null) {
            return 0;
        }

        return membershipCosts.fee;
    }

    //keys of the suspension periods, or null if there are none
    public Set<String> suspensionKeys() {
        // Callers must null-check the result instead of testing for an empty set.
        if (EmptyUtils.isEmptyCollection(suspensions)) {
            return null;
        }

        Set<String> rv = new HashSet<>();

        for (SuspensionPeriod spd : suspensions) {
            // Null entries and periods whose toKey is null (neither start nor end set) are
            // skipped; identical keys collapse into one set entry.
            if (spd == null) {
                continue;
            }

            String randomKey = spd.toKey();
            if (randomKey == null) {
                continue;
            }

            rv.add(randomKey);
        }

        return rv;
    }

    public boolean isFinished() {
        // The constants are on the left, so a null status returns false instead of throwing.
        return Membership.STATUS_DECLINED_BY_ADMIN.equals(status)
                || Membership.STATUS_PAYMENT_DECLINED.equals(status)
                || Membership.STATUS_CANCELED.equals(status)
                || Membership.STATUS_FINISHED.equals(status);
    }

    public boolean isPayInAdvance() {
        return pay_in_advance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Membership that = (Membership) o;

        // Only these eight fields take part, so periods, suspensions, flags and counts are
        // ignored; the getClass check means a subclass instance never equals a plain Membership.
        if (!Objects.equals(this._id, that._id)) {
            return false;
        }
        if (!Objects.equals(this.status, that.status)) {
            return false;
        }
        if (!Objects.equals(this.currency, that.currency)) {
            return false;
        }
        if (!Objects.equals(this.startDate, that.startDate)) {
            return false;
        }
        if (!Objects.equals(this.endDate, that.endDate)) {
            return false;
        }
        if (!Objects.equals(this.membershipCosts, that.membershipCosts)) {
            return false;
        }
        if (!Objects.equals(this.cancellation_date, that.cancellation_date)) {
            return false;
        }
        return Objects.equals(this.referenceCode, that.referenceCode);
    }

    public void setFee(Float fee) {
        // The costs object is created on first set; its original_fee then stays 0.
        if (membershipCosts == null) {
            membershipCosts = new MembershipCosts();
        }

        // A null fee is stored as 0.
        membershipCosts.fee = fee == null ? 0 : fee;
    }

    @Override
    public int hashCode() {
        // Same fields in the same order as equals, combined with the factor 31; a null field
        // counts as 0.
        int result = (_id != null ? _id.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (membershipCosts != null ? membershipCosts.hashCode() : 0);
        result = 31 * result + (cancellation_date != null ? cancellation_date.hashCode() : 0);
        result = 31 * result + (referenceCode != null ? referenceCode.hashCode() : 0);
        return result;
    }

    /**
     * Status values for which isFinished returns true.
     */
    public static final String STATUS_DECLINED_BY_ADMIN = "declined_by_admin";
    public static final String STATUS_PAYMENT_DECLINED = "payment_declined";
    public static final String STATUS_CANCELED = "canceled";
    public static final String STATUS_FINISHED = "finished";
}
