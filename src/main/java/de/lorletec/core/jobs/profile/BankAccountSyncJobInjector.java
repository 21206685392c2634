/*
 * Static setters that each write one dependency straight into the matching field of a
 * BankAccountSyncJob from within its package. Each is a bare assignment with no null check, so the
 * calls can come in any order and a repeated call replaces the earlier value.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ProfileService;

import com.google.gson.Gson;

public final class BankAccountSyncJobInjector {
    public static void setAuthService(BankAccountSyncJob obj, AuthService v) {
        obj.authService = v;
    }

    public static void setGson(BankAccountSyncJob obj, Gson v) {
        obj.gson = v;
    }

    public static void setProfileService(BankAccountSyncJob obj, ProfileService v) {
        obj.profileService = v;
    }

    public static void setSettings(BankAccountSyncJob obj, AppConfig v) {
        obj.settings = v;
    }

    public static void setShopApi(BankAccountSyncJob obj, ShopApi v) {
        obj.shopApi = v;
    }
}
