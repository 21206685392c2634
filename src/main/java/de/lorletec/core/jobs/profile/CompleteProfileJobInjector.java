/*
 * Static setters that write a profile service, settings and ShopApi into a CompleteProfileJob's
 * fields from the same package. Each is a bare assignment, so any order works and a later call
 * overwrites.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ProfileService;

public final class CompleteProfileJobInjector {
    public static void setProfileService(CompleteProfileJob obj, ProfileService v) {
        obj.profileService = v;
    }

    public static void setSettings(CompleteProfileJob obj, AppConfig v) {
        obj.settings = v;
    }

    public static void setShopApi(CompleteProfileJob obj, ShopApi v) {
        obj.shopApi = v;
    }
}
