/*
 * Holds a subscription's rate, price and date range for Gson, with camelCase JSON keys, and
 * decides whether the subscription counts as canceled.
 */
package app.model3;

import app.util.EmptyUtils;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Subscription {

    @SerializedName("id")
    public String id;

    @SerializedName("rateName")
    public String rateName;

    @SerializedName("price")
    public float price;

    @SerializedName("endDate")
    public Date endDate;

    @SerializedName("cancelationDate")
    public Date cancelationDate;

    @SerializedName("cancelationStatus")
    public String cancelationStatus;

    @SerializedName("startDate")
    public Date startDate;

    public Date getCancelationDate() {
        return cancelationDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Requires both the exact status "CANCELED" and a cancelation date that EmptyUtils.isEmptyDate
     * does not flag; the status alone is not enough.
     */
    public boolean isCanceled() {
        return "CANCELED".equals(cancelationStatus) && !EmptyUtils.isEmptyDate(cancelationDate);
    }
}
