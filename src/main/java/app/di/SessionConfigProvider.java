/*
 * Supplies an AuthInterceptor built by ApiModule.createSessionConfig from a PreferenceStore and a
 * Language taken from its two providers.
 */
package app.di;

import api.AuthInterceptor;
import app.core.ui.Language;
import app.prefs.PreferenceStore;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class SessionConfigProvider implements Factory<AuthInterceptor> {
  private final ApiModule module;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Language> languageProvider;

  public SessionConfigProvider(ApiModule module,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.languageProvider = languageProvider;
  }

  /**
   * Both providers and the preference store are read on every call, so each interceptor is built
   * from the token, project and language present at that moment.
   */
  @Override
  public AuthInterceptor get() {
    return provideSessionConfig(module, preferenceStoreProvider.get(), languageProvider.get());
  }

  public static SessionConfigProvider create(ApiModule module,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Language> languageProvider) {
    return new SessionConfigProvider(module, preferenceStoreProvider, languageProvider);
  }

  /**
   * An empty stored project is replaced by the module's default project before the interceptor is
   * created.
   */
  public static AuthInterceptor provideSessionConfig(ApiModule instance, PreferenceStore sp,
      Language language) {
    return Preconditions.checkProvidesNotNull(instance.createSessionConfig(sp, language));
  }
}
