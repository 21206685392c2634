/*
 * Assembles AuthService from twenty Providers, covering api interfaces, stores, the interceptor,
 * language, config and the AdService and PoiService objects. The constructor and the static create
 * only keep the providers; nothing is resolved until get(), which pulls one value from each
 * provider and passes them through newInstance to the AuthService constructor. The same
 * twenty-argument order has to be kept across the constructor, create, newInstance and get, so
 * adding a dependency means changing all four together.
 */
package de.lorletec.core.api.service;

import api.AuthInterceptor;

import app.contract.AppConfig;

import app.core.ui.Language;

import app.image.ContextHelper;

import app.pusher.PusherService;

import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;

import data.DeviceRepository;

import javax.inject.Provider;

import android.content.Context;

import core.ads.PopupManager;

import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.interfaces.SportrickApi;

import di.Factory;

public final class AuthService_Factory implements Factory<AuthService> {
    /**
     * Each field holds one Provider and is named after the matching newInstance parameter, not
     * after its type; for example authApiSimpleProvider supplies an AuthServiceFitness and
     * adUtilsProvider supplies a PopupManager.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<AuthServiceFitness> authApiSimpleProvider;
    private final Provider<ShopApi> shopApiProvider;
    /**
     * AdService and PoiService come from providers as well, so obtaining an AuthService also
     * builds those services through whatever their providers do, such as AdService_Factory.
     */
    private final Provider<AdService> adServiceProvider;
    private final Provider<PopupManager> adUtilsProvider;
    private final Provider<ProjectApi> projectApiProvider;
    private final Provider<RefreshTokenApi> refreshTokenApiProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<DeviceRepository> deviceApiProvider;
    private final Provider<PusherService> pusherClientProvider;
    private final Provider<AuthDataStore> authDataStoreProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;
    private final Provider<PreferenceStore> prefsProvider;
    private final Provider<Language> languageProvider;
    private final Provider<ContextHelper> deviceUuidFactoryProvider;
    private final Provider<AppConfig> settingsProvider;
    private final Provider<PoiService> poiServiceProvider;
    private final Provider<SportrickApi> sportrickApiProvider;
    private final Provider<HealthApi> healthApiProvider;

    /**
     * Stores the providers without calling them, so building this factory does not yet construct
     * any dependency.
     */
    public AuthService_Factory(Provider<Context> contextProvider, Provider<AuthApi> authApiProvider,
                               Provider<AuthServiceFitness> authApiSimpleProvider, Provider<ShopApi> shopApiProvider,
                               Provider<AdService> adServiceProvider, Provider<PopupManager> adUtilsProvider,
                               Provider<ProjectApi> projectApiProvider, Provider<RefreshTokenApi> refreshTokenApiProvider,
                               Provider<ProfileApi> profileApiProvider, Provider<DeviceRepository> deviceApiProvider,
                               Provider<PusherService> pusherClientProvider, Provider<AuthDataStore> authDataStoreProvider,
                               Provider<AuthInterceptor> authInterceptorProvider, Provider<PreferenceStore> prefsProvider,
                               Provider<Language> languageProvider, Provider<ContextHelper> deviceUuidFactoryProvider,
                               Provider<AppConfig> settingsProvider, Provider<PoiService> poiServiceProvider,
                               Provider<SportrickApi> sportrickApiProvider, Provider<HealthApi> healthApiProvider) {
        this.contextProvider = contextProvider;
        this.authApiProvider = authApiProvider;
        this.authApiSimpleProvider = authApiSimpleProvider;
        this.shopApiProvider = shopApiProvider;
        this.adServiceProvider = adServiceProvider;
        this.adUtilsProvider = adUtilsProvider;
        this.projectApiProvider = projectApiProvider;
        this.refreshTokenApiProvider = refreshTokenApiProvider;
        this.profileApiProvider = profileApiProvider;
        this.deviceApiProvider = deviceApiProvider;
        this.pusherClientProvider = pusherClientProvider;
        this.authDataStoreProvider = authDataStoreProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.prefsProvider = prefsProvider;
        this.languageProvider = languageProvider;
        this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.poiServiceProvider = poiServiceProvider;
        this.sportrickApiProvider = sportrickApiProvider;
        this.healthApiProvider = healthApiProvider;
    }

    public static AuthService_Factory create(Provider<Context> contextProvider, Provider<AuthApi> authApiProvider,
                                             Provider<AuthServiceFitness> authApiSimpleProvider, Provider<ShopApi> shopApiProvider,
                                             Provider<AdService> adServiceProvider, Provider<PopupManager> adUtilsProvider,
                                             Provider<ProjectApi> projectApiProvider, Provider<RefreshTokenApi> refreshTokenApiProvider,
                                             Provider<ProfileApi> profileApiProvider, Provider<DeviceRepository> deviceApiProvider,
                                             Provider<PusherService> pusherClientProvider, Provider<AuthDataStore> authDataStoreProvider,
                                             Provider<AuthInterceptor> authInterceptorProvider, Provider<PreferenceStore> prefsProvider,
                                             Provider<Language> languageProvider, Provider<ContextHelper> deviceUuidFactoryProvider,
                                             Provider<AppConfig> settingsProvider, Provider<PoiService> poiServiceProvider,
                                             Provider<SportrickApi> sportrickApiProvider, Provider<HealthApi> healthApiProvider) {
        // Static shortcut that passes the twenty providers to the constructor in unchanged order.
        return new AuthService_Factory(contextProvider, authApiProvider, authApiSimpleProvider, shopApiProvider,
                adServiceProvider, adUtilsProvider, projectApiProvider, refreshTokenApiProvider,
                profileApiProvider, deviceApiProvider, pusherClientProvider, authDataStoreProvider,
                authInterceptorProvider, prefsProvider, languageProvider, deviceUuidFactoryProvider, settingsProvider,
                poiServiceProvider, sportrickApiProvider, healthApiProvider);
    }

    public static AuthService newInstance(Context context, AuthApi authApi, AuthServiceFitness authApiSimple,
                                          ShopApi shopApi, AdService adService, PopupManager adUtils,
                                          ProjectApi projectApi, RefreshTokenApi refreshTokenApi,
                                          ProfileApi profileApi, DeviceRepository deviceApi, PusherService pusherClient,
                                          AuthDataStore authDataStore, AuthInterceptor authInterceptor,
                                          PreferenceStore prefs, Language language,
                                          ContextHelper deviceUuidFactory,
                                          AppConfig settings, PoiService poiService, SportrickApi sportrickApi, HealthApi healthApi) {
        // Every parameter type here is distinct, so a value passed in the wrong slot fails to
        // compile instead of silently swapping dependencies.
        return new AuthService(context, authApi, authApiSimple, shopApi,
                adService, adUtils, projectApi, refreshTokenApi,
                profileApi, deviceApi, pusherClient, authDataStore, authInterceptor,
                prefs, language, deviceUuidFactory,
                settings, poiService, sportrickApi, healthApi);
    }

    @Override
    public AuthService get() {
        // Providers are read in parameter order, one get() each, on every call; no AuthService is
        // cached here, so each call returns a new instance built from whatever the providers
        // return at that moment.
        return newInstance(contextProvider.get(), authApiProvider.get(), authApiSimpleProvider.get(),
                shopApiProvider.get(), adServiceProvider.get(), adUtilsProvider.get(), projectApiProvider.get(),
                refreshTokenApiProvider.get(), profileApiProvider.get(), deviceApiProvider.get(), pusherClientProvider.get(),
                authDataStoreProvider.get(), authInterceptorProvider.get(), prefsProvider.get(),
                languageProvider.get(), deviceUuidFactoryProvider.get(),
                settingsProvider.get(), poiServiceProvider.get(), sportrickApiProvider.get(),
                healthApiProvider.get());
    }
}
