/*
 * Assembles a ProfileService from nine dependencies: three remote API interfaces, a Gson instance,
 * a PoiService, the auth and preference stores, the current language and an AuthService. The
 * factory keeps one provider per dependency. get resolves all nine in constructor order and passes
 * them to newInstance, so each call yields a new service built from whatever the providers return
 * at that moment. create and newInstance are static shortcuts that build the factory or the
 * service without going through get.
 */
package de.lorletec.core.api.service;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.core.ui.Language;

import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;

import di.Factory;

public final class ProfileService_Factory implements Factory<ProfileService> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SportrickApi> sportrickApiProvider;

  /**
   * Like the APIs, the two service dependencies arrive as providers, so this factory never
   * constructs them itself.
   */
  private final Provider<PoiService> poiServiceProvider;

  private final Provider<ProjectApi> projectApiProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<Language> languageProvider;

  private final Provider<AuthService> authServiceProvider;

  public ProfileService_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<Gson> gsonProvider, Provider<SportrickApi> sportrickApiProvider,
      Provider<PoiService> poiServiceProvider, Provider<ProjectApi> projectApiProvider,
      Provider<AuthDataStore> authDataStoreProvider, Provider<PreferenceStore> prefsProvider,
      Provider<Language> languageProvider, Provider<AuthService> authServiceProvider) {
    this.profileApiProvider = profileApiProvider;
    this.gsonProvider = gsonProvider;
    this.sportrickApiProvider = sportrickApiProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.projectApiProvider = projectApiProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.prefsProvider = prefsProvider;
    this.languageProvider = languageProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ProfileService get() {
    // Providers are resolved left to right in the same order as the ProfileService constructor
    // parameters, and since all nine types differ, a misordered argument fails to compile.
    return newInstance(profileApiProvider.get(), gsonProvider.get(), sportrickApiProvider.get(), poiServiceProvider.get(), projectApiProvider.get(), authDataStoreProvider.get(), prefsProvider.get(), languageProvider.get(), authServiceProvider.get());
  }

  /**
   * Only stores the providers, and none of them is called until get runs.
   */
  public static ProfileService_Factory create(Provider<ProfileApi> profileApiProvider,
      Provider<Gson> gsonProvider, Provider<SportrickApi> sportrickApiProvider,
      Provider<PoiService> poiServiceProvider, Provider<ProjectApi> projectApiProvider,
      Provider<AuthDataStore> authDataStoreProvider, Provider<PreferenceStore> prefsProvider,
      Provider<Language> languageProvider, Provider<AuthService> authServiceProvider) {
    return new ProfileService_Factory(profileApiProvider, gsonProvider, sportrickApiProvider, poiServiceProvider, projectApiProvider, authDataStoreProvider, prefsProvider, languageProvider, authServiceProvider);
  }

  public static ProfileService newInstance(ProfileApi profileApi, Gson gson,
      SportrickApi sportrickApi, PoiService poiService, ProjectApi projectApi,
      AuthDataStore authDataStore, PreferenceStore prefs, Language language,
      AuthService authService) {
    return new ProfileService(profileApi, gson, sportrickApi, poiService, projectApi, authDataStore, prefs, language, authService);
  }
}
