/*
 * Supplies a HealthApi for injection. Each get() reads the AuthSession from its provider and calls
 * provideHealthApi, which creates the API through the ApiModule's createHealthApi and returns it
 * through Preconditions.checkProvidesNotNull. The session is whatever the provider returns at that
 * moment, not at construction.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.HealthApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class HealthApiFactory implements Factory<HealthApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public HealthApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HealthApi get() {
    return provideHealthApi(component, sessionProvider.get());
  }

  public static HealthApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new HealthApiFactory(component, sessionProvider);
  }

  public static HealthApi provideHealthApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createHealthApi(session));
  }
}
