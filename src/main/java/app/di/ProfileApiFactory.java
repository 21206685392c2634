/*
 * Supplies a ProfileApi for injection. On every get() the AuthSession is read from the provider
 * and passed, with the ApiModule, to provideProfileApi, which builds the API through
 * createProfileApi and returns it through Preconditions.checkProvidesNotNull. The factory keeps no
 * instance between calls.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.ProfileApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class ProfileApiFactory implements Factory<ProfileApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public ProfileApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(component, sessionProvider.get());
  }

  public static ProfileApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new ProfileApiFactory(component, sessionProvider);
  }

  public static ProfileApi provideProfileApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createProfileApi(session));
  }
}
