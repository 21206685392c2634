package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

/**
 * Fills the service of the coupon stream job (profile.StreamJob), which loads the coupons.
 */
public final class CouponStreamJobInjector {
    public static void injectApi(StreamJob instance, ProfileService api) {
        instance.api = api;
    }
}
