/*
 * Creates AdService objects on demand: get() takes a fresh AdApi and AppConfig from the two
 * Providers and hands them to newInstance, which can also be called directly when both
 * dependencies are already at hand. create is a static shortcut for the constructor.
 */
package de.lorletec.core.api.service;

import app.contract.AppConfig;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.AdApi;

import di.Factory;

public final class AdService_Factory implements Factory<AdService> {
    private final Provider<AdApi> apiProvider;

    private final Provider<AppConfig> settingsProvider;

    public AdService_Factory(Provider<AdApi> apiProvider, Provider<AppConfig> settingsProvider) {
        this.apiProvider = apiProvider;

        this.settingsProvider = settingsProvider;
    }

    public static AdService_Factory create(Provider<AdApi> apiProvider,
                                           Provider<AppConfig> settingsProvider) {
        return new AdService_Factory(apiProvider, settingsProvider);
    }

    public static AdService newInstance(AdApi api, AppConfig settings) {
        return new AdService(api, settings);
    }

    @Override
    public AdService get() {
        return newInstance(apiProvider.get(), settingsProvider.get());
    }
}
