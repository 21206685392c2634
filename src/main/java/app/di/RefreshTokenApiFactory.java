/*
 * Supplies a RefreshTokenApi for injection. Each get() reads the AuthSession from the session
 * provider and calls the static provideRefreshTokenApi, which builds the API through the
 * ApiModule's createRefreshTokenApi and returns it through Preconditions.checkProvidesNotNull. The
 * static create and provide methods can also be called without a factory instance.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.RefreshTokenApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class RefreshTokenApiFactory implements Factory<RefreshTokenApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public RefreshTokenApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RefreshTokenApi get() {
    return provideRefreshTokenApi(component, sessionProvider.get());
  }

  public static RefreshTokenApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new RefreshTokenApiFactory(component, sessionProvider);
  }

  public static RefreshTokenApi provideRefreshTokenApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createRefreshTokenApi(session));
  }
}
