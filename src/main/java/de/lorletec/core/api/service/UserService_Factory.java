/*
 * Builds UserService instances for dependency injection from three providers: the UserApi, the
 * PreferenceStore and the AuthDataStore.
 */
package de.lorletec.core.api.service;

import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;

import javax.inject.Provider;

import de.lorletec.core.api.interfaces.UserApi;

import di.Factory;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  public UserService_Factory(Provider<UserApi> apiProvider, Provider<PreferenceStore> prefsProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public UserService get() {
    // Each call asks all three providers again and makes a new UserService, which shares whatever
    // store objects the providers return.
    return newInstance(apiProvider.get(), prefsProvider.get(), authDataStoreProvider.get());
  }

  public static UserService_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferenceStore> prefsProvider, Provider<AuthDataStore> authDataStoreProvider) {
    // Because the providers are stored without being called, lookup of the api and stores waits
    // until the first get.
    return new UserService_Factory(apiProvider, prefsProvider, authDataStoreProvider);
  }

  public static UserService newInstance(UserApi api, PreferenceStore prefs,
      AuthDataStore authDataStore) {
    return new UserService(api, prefs, authDataStore);
  }
}
