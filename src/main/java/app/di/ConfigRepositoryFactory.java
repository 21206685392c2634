/*
 * Supplies a ConfigRepository for injection: get() reads the current AuthSession from its provider
 * and passes it, with the ApiModule, to the static provideConfigRepository. That method builds the
 * repository through the module's createBasicApi and returns the result through
 * Preconditions.checkProvidesNotNull. Nothing is cached here, so every get() repeats both steps.
 */
package app.di;

import remote.AuthSession;
import data.ConfigRepository;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public ConfigRepositoryFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(component, sessionProvider.get());
  }

  public static ConfigRepositoryFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new ConfigRepositoryFactory(component, sessionProvider);
  }

  public static ConfigRepository provideConfigRepository(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createBasicApi(session));
  }
}
