/*
 * Supplies AuthServiceFitness objects from four Providers: AuthApi, ProfileApi, AppConfig and
 * Gson. get() resolves every provider at call time, in that order, and forwards the values to
 * newInstance, which calls the four-argument constructor directly. The static create method only
 * wraps the constructor, so the factory holds no state beyond the providers.
 */
package de.lorletec.core.api.service;

import app.contract.AppConfig;

import javax.inject.Provider;

import com.google.gson.Gson;

import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ProfileApi;

import di.Factory;

public final class AuthServiceFitness_Factory implements Factory<AuthServiceFitness> {
    private final Provider<AuthApi> authApiProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<AppConfig> settingsProvider;
    private final Provider<Gson> gsonProvider;

    public AuthServiceFitness_Factory(Provider<AuthApi> authApiProvider,
                                      Provider<ProfileApi> profileApiProvider,
                                      Provider<AppConfig> settingsProvider,
                                      Provider<Gson> gsonProvider) {
        this.authApiProvider = authApiProvider;
        this.profileApiProvider = profileApiProvider;
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AuthServiceFitness_Factory create(Provider<AuthApi> authApiProvider,
                                                    Provider<ProfileApi> profileApiProvider,
                                                    Provider<AppConfig> settingsProvider,
                                                    Provider<Gson> gsonProvider) {
        return new AuthServiceFitness_Factory(authApiProvider, profileApiProvider, settingsProvider, gsonProvider);
    }

    /**
     * Arguments reach the constructor in the same order as declared here; since all four types
     * differ, a misordered call fails to compile.
     */
    public static AuthServiceFitness newInstance(AuthApi authApi, ProfileApi profileApi, AppConfig settings, Gson gson) {
        return new AuthServiceFitness(authApi, profileApi, settings, gson);
    }

    @Override
    public AuthServiceFitness get() {
        // Nothing is cached, so each get() builds a new service unless the providers themselves
        // return shared objects.
        return newInstance(authApiProvider.get(), profileApiProvider.get(), settingsProvider.get(), gsonProvider.get());
    }
}
