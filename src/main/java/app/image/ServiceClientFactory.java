package app.image;

import app.contract.AppConfig;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import proxy.MethodDispatchProxy;

/**
 * get() builds a new ServiceClient on every call. Settings, session and profile are taken from
 * their providers at that moment, while the api provider goes through g7.a_2.a instead of being
 * fetched here.
 */
public final class ServiceClientFactory implements g7.b_2<ServiceClient> {
    private final Xb.a_2<MethodDispatchProxy> apiProvider;

    private final Xb.a_2<AuthDataStore> settingsProvider;

    private final Xb.a_2<PreferenceStore> sessionProvider;

    private final Xb.a_2<AppConfig> profileProvider;

    public ServiceClientFactory(Xb.a_2<MethodDispatchProxy> apiProvider, Xb.a_2<AuthDataStore> settingsProvider, Xb.a_2<PreferenceStore> sessionProvider, Xb.a_2<AppConfig> profileProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public ServiceClient get() {
        return provideServiceClient(g7.a_2.a(apiProvider), settingsProvider.get(), sessionProvider.get(), profileProvider.get());
    }

    public static ServiceClientFactory newInstance(Xb.a_2<MethodDispatchProxy> apiProvider, Xb.a_2<AuthDataStore> settingsProvider, Xb.a_2<PreferenceStore> sessionProvider, Xb.a_2<AppConfig> profileProvider) {
        return new ServiceClientFactory(apiProvider, settingsProvider, sessionProvider, profileProvider);
    }

    public static ServiceClient provideServiceClient(f7.a_2<MethodDispatchProxy> api, AuthDataStore settings, PreferenceStore session, AppConfig profile) {
        return new ServiceClient(api, settings, session, profile);
    }
}
