/*
 * Lets code in the same package assign the coupon worker's repository field directly.
 */
package de.lorletec.api.job;

import data.UserRepository;

/**
 * Setters for the ActivateCouponQrWorkerJob class.
 */
public final class ActivateCouponQrWorkerJobSetters {
    public static void injectCouponApi(ActivateCouponQrWorkerJob job, UserRepository param) {
        job.couponApi = param;
    }
}
