package app.model3;

import app.util.EmptyUtils;

import java.util.Date;

public class Subscription {

    @B5.c_2("id")
    public String id;

    @B5.c_2("rateName")
    public String rateName;

    @B5.c_2("price")
    public float price;

    @B5.c_2("endDate")
    public Date endDate;

    @B5.c_2("cancelationDate")
    public Date cancelationDate;

    @B5.c_2("cancelationStatus")
    public String cancelationStatus;

    @B5.c_2("startDate")
    public Date startDate;

    /**
     * These getters return the stored mutable Date itself, so changes made by callers affect this
     * object.
     */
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
     * Requires the exact, case-sensitive "CANCELED" and a non-empty cancelation date; either one
     * alone gives false.
     */
    public boolean isCanceled() {
        return "CANCELED".equals(cancelationStatus) && !EmptyUtils.isEmptyDate(cancelationDate);
    }
}
