/*
 * A dependency-injection factory that assembles ServiceClient instances from four javax.inject
 * providers. newInstance and the constructor only store the providers; no dependency is resolved
 * until get() runs. provideServiceClient is the static path that performs the actual construction
 * from ready values.
 */
package app.image;

import app.contract.AppConfig;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import proxy.MethodDispatchProxy;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() builds a new ServiceClient on every call. Settings, session and profile are taken from
 * their providers at that moment, while the api provider goes through DoubleCheck.a instead of being
 * fetched here.
 */
public final class ServiceClientFactory implements Factory<ServiceClient> {
    /**
     * Wrapped in a Lazy on each get(), so the proxy is not obtained when a client is created.
     */
    private final Provider<MethodDispatchProxy> apiProvider;

    private final Provider<AuthDataStore> settingsProvider;

    private final Provider<PreferenceStore> sessionProvider;

    private final Provider<AppConfig> profileProvider;

    public ServiceClientFactory(Provider<MethodDispatchProxy> apiProvider, Provider<AuthDataStore> settingsProvider, Provider<PreferenceStore> sessionProvider, Provider<AppConfig> profileProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public ServiceClient get() {
        // Every call resolves settings, session and profile immediately, so each client holds the
        // values the providers return at that moment.
        return provideServiceClient(DoubleCheck.lazy(apiProvider), settingsProvider.get(), sessionProvider.get(), profileProvider.get());
    }

    public static ServiceClientFactory newInstance(Provider<MethodDispatchProxy> apiProvider, Provider<AuthDataStore> settingsProvider, Provider<PreferenceStore> sessionProvider, Provider<AppConfig> profileProvider) {
        return new ServiceClientFactory(apiProvider, settingsProvider, sessionProvider, profileProvider);
    }

    /**
     * Does no caching, so each call returns a separate client.
     */
    public static ServiceClient provideServiceClient(Lazy<MethodDispatchProxy> api, AuthDataStore settings, PreferenceStore session, AppConfig profile) {
        return new ServiceClient(api, settings, session, profile);
    }
}
